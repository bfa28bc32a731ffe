/*
 * Extends MyShareActivity by swapping in a ShareSaveAiDialog as its shareDialog, with this
 * activity's onShareAction as its listener, and adding a copy action on the right text.
 * onActionClick copies whatever tv_share_link shows at click time and confirms with a short toast.
 */
package com.ralrenia.cache.ui.page.mine;

import android.os.Bundle;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.hbmomoyf.uaxgfabcdzcajfzbgrfzajdazscurmebodxdx.R;
import com.ralrenia.cache.base.ClickDispatcher;

import state.AppState;

/** The AI corner's share page: the share link; the right text copies it, the share button opens the AI sheet. */
@com.alibaba.android.arouter.facade.annotation.Route(path = "/ai/app/share")
public class AIMyShareActivity extends MyShareActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ui.dialog.ShareSaveAiDialog sheet = new ui.dialog.ShareSaveAiDialog(this);
        sheet.listener = this::onShareAction;
        // Assigned after super.onCreate, so it replaces any value the parent put in shareDialog.
        shareDialog = sheet;
        getRightText().setText(R.string.my_share_copy);
        getRightText().setOnClickListener(new ClickDispatcher(21, this));
    }

    public void onActionClick() {
        AppState.copyText(this, ((TextView) findViewById(R.id.tv_share_link)).getText().toString());
        ToastUtils.showShort(R.string.my_share_copied);
    }
}
