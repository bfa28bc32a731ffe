/*
 * Shows the producer list by adding ProductListFragment into frameLayout, under a toolbar whose
 * right text gets a help label and a click handler. The help dialog is built once in onCreate,
 * with a message and a single button that only closes it. It is kept in the dialog field so it can
 * be shown later without being rebuilt.
 */
package com.ralrenia.cache.ui.page.main;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import com.google.android.material.search.ScreenClicks;
import com.hbmomoyf.uaxgfabcdzcajfzbgrfzajdazscurmebodxdx.R;
import com.ralrenia.cache.base.BaseActivity;
import com.ralrenia.cache.ui.fragment.ProductListFragment;

/** The producers; the right text explains subscribing to them. */
public class ProductListActivity extends BaseActivity {
    public Dialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_frame);
        initToolbarStatus();
        setToolBarTitle(getString(R.string.product_list_title));
        // A null listener on the positive button means pressing it just dismisses the dialog.
        dialog = new AlertDialog.Builder(this).setMessage(R.string.product_list_tips).setPositiveButton(R.string.complete, null).create();
        getRightText().setText(R.string.product_list_help);
        getRightText().setOnClickListener(new ScreenClicks(20, this));
        getSupportFragmentManager().beginTransaction().add(R.id.frameLayout, new ProductListFragment()).commit();
    }
}
