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
public final class a_2 implements View.OnClickListener {
    public final int a;
    public final Object b;

    public a_2(int a, Object b) {
        this.a = a;
        this.b = b;
    }

    @Override
    public void onClick(View view) {
        switch (a) {
            case 25:
                RouterNavigator.navigate("/app/login");
                return;
            case 26:
                ((Activity) b).startActivity(new android.content.Intent((Activity) b, com.ralrenia.cache.ui.page.main.ProductListActivity.class));
                return;
            case 27:
                ((Activity) b).finish();
                return;
            case 6: {
                CommentDetailDialog dialog = (CommentDetailDialog) b;
                if (PlayerApplication.instance.needLogin()) {
                    RouterNavigator.navigate("/app/login");
                    return;
                }
                MoviesComment comment = dialog.comment;
                RxAppCompatActivity activity = (RxAppCompatActivity) dialog.context;
                RxLifecycleHelper.bind(activity, ApiClient.get().likeComment(comment.getId())).subscribe(new ApiObserver<Object>(activity, true) {
                    @Override
                    public void onHandleSuccess(Object data) {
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
                ((Dialog) b).dismiss();
                return;
            case 22: {
                com.ralrenia.cache.ui.page.activity.WelfareCenterActivity welfare = (com.ralrenia.cache.ui.page.activity.WelfareCenterActivity) b;
                RxLifecycleHelper.bind(welfare, ApiClient.get().receiveBackWater(welfare.startDate)).subscribe(new ApiObserver<com.ralrenia.cache.bean.GamesWallet>(welfare, true) {
                    @Override
                    public void onHandleSuccess(com.ralrenia.cache.bean.GamesWallet data) {
                        welfare.loadBackWaterRecords(welfare.startDate);
                    }
                });
                return;
            }
            case 23:
                ((com.ralrenia.cache.ui.page.games.GamePurseActivity) b).initListeners();
                return;
            case 8:
                ((ui.dialog.ShareSaveDialog) b).listener.onAction(view.getResources().getString(R.string.dialog_share_save_qr));
                return;
            default:
        }
    }
}
