/*
 * Hosts CollectLongVideoFragment in the shared frame layout and drives its edit mode from the
 * toolbar's right text. The fragment is added with commitNow so its adapter field can be read at
 * once, and that field is read again in onPostCreate. onPostCreate also wires rbAll and tvCreate
 * and builds the FolderDialog, whose selection makes the fragment reload its data.
 */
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
    /** The fragment's folder list. */
    public com.chad.library.adapter.base.BaseQuickAdapter<com.ralrenia.cache.bean.SheetFolder, ?> adapter;
    /** The new-folder form; shown from ScreenClicks case 25. */
    public com.ralrenia.cache.dialog.base.BaseDialog sheetDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_frame);
        initToolbarStatus();
        setToolBarTitle(getString(R.string.mine_collections));
        getRightText().setText(R.string.history_edit);
        fragment = new CollectLongVideoFragment();
        // commitNow runs the transaction at once rather than queueing it, which is why
        // fragment.adapter can be read on the next line.
        getSupportFragmentManager().beginTransaction().add(R.id.frameLayout, fragment).commitNow();
        adapter = fragment.adapter;
        getRightText().setOnClickListener(new com.ralrenia.cache.base.ClickDispatcher(25, this));
    }

    /** The folder list's view exists once the activity has started: rbAll chooses every folder,
     * tvCreate opens the new-folder form, whose folder then shows in the list. */
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Read again so that this field picks up an adapter the fragment assigned while its view
        // was being created.
        adapter = fragment.adapter;
        findViewById(R.id.rbAll).setOnClickListener(new com.google.android.material.search.ViewClicks(24, this));
        ui.dialog.FolderDialog create = new ui.dialog.FolderDialog(this);
        // Whatever folder the dialog reports, the fragment reloads its whole list rather than
        // inserting that one folder.
        create.folderSelectListener = folder -> fragment.loadData();
        sheetDialog = create;
        findViewById(R.id.tvCreate).setOnClickListener(new com.google.android.material.search.ScreenClicks(25, this));
    }

    /** The right text: switch edit mode. */
    public void onActionClick() {
        if (fragment.editMode) {
            fragment.exitEditMode();
            // When edit mode ends the panel is set INVISIBLE, so it keeps its space in the layout,
            // unlike GONE.
            fragment.editPanel.setVisibility(android.view.View.INVISIBLE);
        } else {
            fragment.enterEditMode();
        }
        // The label is chosen from the fragment's editMode after the switch, so it follows the
        // fragment's state. No flag is kept here.
        getRightText().setText(fragment.editMode ? R.string.history_done : R.string.history_edit);
    }

    /**
     * Nothing is cached: every call is a plain findViewById.
     */
    public final android.view.View _$_findCachedViewById(int id) {
        return findViewById(id);
    }
}
