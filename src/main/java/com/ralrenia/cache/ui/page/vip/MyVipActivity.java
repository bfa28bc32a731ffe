package com.ralrenia.cache.ui.page.vip;

import com.ralrenia.cache.base.BaseActivity;

/** The VIP page; needRefresh asks it to reload after an order was placed. */
public class MyVipActivity extends BaseActivity {
    public static boolean needRefresh;
}
