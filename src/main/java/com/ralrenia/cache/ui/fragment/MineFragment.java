package com.ralrenia.cache.ui.fragment;

import android.widget.TextView;

import com.hbmomoyf.uaxgfabcdzcajfzbgrfzajdazscurmebodxdx.R;
import com.ralrenia.cache.base.AppFragment;

/**
 * The mine tab.
 */
public class MineFragment extends AppFragment {
    @Override
    public int getLayoutId() {
        return R.layout.fragment_tab;
    }

    @Override
    public void initViews() {
        ((TextView) findViewById(R.id.tv_tab_title)).setText(R.string.tab_mine);
    }
}
