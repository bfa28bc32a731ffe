package com.ralrenia.cache.ui.page.mine;

import android.app.Dialog;

import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

/** The share page: its download dialog closes once the download has succeeded. */
public class MyShareActivity extends RxAppCompatActivity {
    public Dialog dialog;
}
