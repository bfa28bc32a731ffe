package com.ralrenia.cache.ui.page.mine;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.hbmomoyf.uaxgfabcdzcajfzbgrfzajdazscurmebodxdx.R;
import com.ralrenia.cache.base.BaseActivity;
import com.ralrenia.cache.ui.fragment.collect.CollectLongVideoFragment;

/** The user's collection folders; the right text switches edit mode. */
@Route(path = "/my/mySheetFolder")
public class MySheetFolderActivity extends BaseActivity {
    public CollectLongVideoFragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_frame);
        initToolbarStatus();
        setToolBarTitle(getString(R.string.mine_collections));
        getRightText().setText(R.string.history_edit);
        fragment = new CollectLongVideoFragment();
        getSupportFragmentManager().beginTransaction().add(R.id.frameLayout, fragment).commitNow();
        getRightText().setOnClickListener(v -> {
            if (fragment.editMode) {
                fragment.exitEditMode();
                fragment.editPanel.setVisibility(android.view.View.INVISIBLE);
            } else {
                fragment.enterEditMode();
            }
            getRightText().setText(fragment.editMode ? R.string.history_done : R.string.history_edit);
        });
    }
}
