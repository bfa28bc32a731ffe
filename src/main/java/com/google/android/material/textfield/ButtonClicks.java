/*
 * Dispatches clicks for several screens through one listener: kind picks the action, and host is
 * cast to the object it acts on. Actions that call the server bind their request to the host
 * activity's lifecycle and change the screen only in onHandleSuccess.
 */
package com.google.android.material.textfield;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.hbmomoyf.uaxgfabcdzcajfzbgrfzajdazscurmebodxdx.R;
import com.ralrenia.cache.PlayerApplication;
import com.ralrenia.cache.bean.MoviesComment;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

import api.ApiClient;
import api.ApiObserver;
import app.listener.RxLifecycleHelper;
import router.RouterNavigator;
import ui.dialog.CommentDetailDialog;

/**
 * Merged click handler, by case: 6 a comment's like on its reply screen (signed-in only; the
 * like flips and the count moves by one once the server has it), 7 announcement close, 8 share
 * sheet's save, 22 the welfare centre's claim of the shown date's rebates into the game wallet,
 * 23 the purse's 一键回收 (the game wallet's amount is fetched again),
 * 25 BY log-in, 26 the function page's producers, 27 product page back.
 */
public final class ButtonClicks implements View.OnClickListener {
    /**
     * Kinds other than 6, 7, 8, 22, 23, 25, 26 and 27 reach the empty default, so such a listener
     * does nothing.
     */
    public final int kind;
    public final Object host;

    public ButtonClicks(int kind, Object host) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public void onClick(View view) {
        // Every case returns at once, so none runs into the next.
        switch (kind) {
            case 25:
                RouterNavigator.navigate("/app/login");
                return;
            case 26:
                ((Activity) host).startActivity(new android.content.Intent((Activity) host, com.ralrenia.cache.ui.page.main.ProductListActivity.class));
                return;
            case 27:
                ((Activity) host).finish();
                return;
            case 6: {
                CommentDetailDialog dialog = (CommentDetailDialog) host;
                // A signed-out user goes to login, and no like request is sent.
                if (PlayerApplication.instance.needLogin()) {
                    RouterNavigator.navigate("/app/login");
                    return;
                }
                MoviesComment comment = dialog.comment;
                // The dialog's context must be an RxAppCompatActivity, because it serves both the
                // lifecycle binding and the observer.
                RxAppCompatActivity activity = (RxAppCompatActivity) dialog.context;
                RxLifecycleHelper.bind(activity, ApiClient.get().likeComment(comment.getId())).subscribe(new ApiObserver<Object>(activity, true) {
                    @Override
                    public void onHandleSuccess(Object data) {
                        // The new state follows from is_up as it was before the reply. For
                        // example, is_up 1 with up_num 5 becomes is_up 0 and up_num 4, and the
                        // normal icon is shown.
                        boolean liked = comment.getIs_up() == 1;
                        comment.setIs_up(liked ? 0 : 1);
                        comment.setUp_num(comment.getUp_num() + (liked ? -1 : 1));
                        dialog.replyCountText.setText(String.valueOf(comment.getUp_num()));
                        dialog.likeImage.setImageResource(liked ? R.drawable.image_comment_zan_normal : R.drawable.praise_press);
                    }
                });
                return;
            }
            case 7:
                ((Dialog) host).dismiss();
                return;
            case 22: {
                com.ralrenia.cache.ui.page.activity.WelfareCenterActivity welfare = (com.ralrenia.cache.ui.page.activity.WelfareCenterActivity) host;
                // The claim is made for the activity's startDate, and success reloads the records
                // for that same date; the returned wallet is not read here.
                RxLifecycleHelper.bind(welfare, ApiClient.get().receiveBackWater(welfare.startDate)).subscribe(new ApiObserver<com.ralrenia.cache.bean.GamesWallet>(welfare, true) {
                    @Override
                    public void onHandleSuccess(com.ralrenia.cache.bean.GamesWallet data) {
                        welfare.loadBackWaterRecords(welfare.startDate);
                    }
                });
                return;
            }
            case 23:
                ((com.ralrenia.cache.ui.page.games.GamePurseActivity) host).initListeners();
                return;
            case 8:
                ((ui.dialog.ShareSaveDialog) host).listener.onAction(view.getResources().getString(R.string.dialog_share_save_qr));
                return;
            default:
        }
    }
}
