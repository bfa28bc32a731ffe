/*
 * Runs one of about thirty screen actions per click, chosen by kind and applied to host. Most are
 * local UI steps such as dismissing dialogs, finishing pages, toggling views or resetting filters;
 * a few navigate through ARouter, RouterNavigator or a plain Intent. Cases 6, 18 and 21 start
 * network requests whose results go to callbacks built from host, and cases 19 and 21 send
 * logged-out users to /app/login first. The listener keeps no state of its own, so any counter or
 * flag it changes lives on the host.
 */
package com.google.android.material.search;

import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ralrenia.cache.PlayerApplication;
import com.ralrenia.cache.R;
import com.ralrenia.cache.adapter.StarFilterAdapter;
import com.ralrenia.cache.apphttp.AppAIClient;
import com.ralrenia.cache.apphttp.AppClient;
import com.ralrenia.cache.bean.Turntable;
import com.ralrenia.cache.dialog.VipPayTipsDialog;
import com.ralrenia.cache.dialog.base.BaseDialog;
import com.ralrenia.cache.ui.ai.dialog.CaptchaCallback;
import com.ralrenia.cache.ui.ai.place.AIPlaceFragment;
import com.ralrenia.cache.ui.ai.place.AiRechargeCenter;
import com.ralrenia.cache.ui.fragment.MineFragment;
import com.ralrenia.cache.ui.fragment.mine.MyFootprintFragment;
import com.ralrenia.cache.ui.page.activity.ExchangeCenterActivity;
import com.ralrenia.cache.ui.page.games.GamesPresenter;
import com.ralrenia.cache.ui.page.games.HomeGamesFragment;
import com.ralrenia.cache.ui.page.games.GameRegisterCallback;
import com.ralrenia.cache.ui.page.main.FunctionActivity;
import com.ralrenia.cache.ui.page.main.ProductListActivity;
import com.ralrenia.cache.ui.page.main.StarFollowObserver;
import com.ralrenia.cache.ui.page.main.StarsActivity;
import com.ralrenia.cache.ui.page.mine.GameWalletActivity;
import com.ralrenia.cache.ui.page.mine.MyShareActivity;
import com.ralrenia.cache.ui.page.mine.MySheetFolderActivity;
import com.ralrenia.cache.ui.page.mine.SettingsActivity;
import com.ralrenia.cache.ui.page.mine.user.AccountProofActivity;
import com.ralrenia.cache.ui.page.shortVideo.ShortVideoFragment;
import com.ralrenia.cache.ui.page.vip.MyVipActivity;
import com.ralrenia.cache.utils.ActivityLifecycleBinder;
import com.umeng.commonsdk.UMConfigure;

import helper.AdNavigator;

import api.ApiClient;

import captcha.CaptchaDialog;

import capture.ViewCapture;

import ui.dialog.CommentDetailDialog;
import ui.dialog.FolderDialog;
import ui.dialog.IntegralDialog;
import ui.dialog.ShareSaveAiDialog;

import http.HttpApi;

import listener.ResultCallback;

import panel.OverlayPanel;

import prompt.PromptDialog;

import router.RouterNavigator;

// Click handler shared by many screens; the first field selects the action.
public final class ScreenClicks implements View.OnClickListener {
    /**
     * Selects the case in onClick; the values 7, 8 and 9, and anything above 28, fall to the
     * default.
     */
    public final int kind;
    /**
     * The object the chosen case casts and acts on: a dialog, fragment, activity or a Turntable
     * bean.
     */
    public final Object host;

    public ScreenClicks(int kind, Object host) {
        this.kind = kind;
        this.host = host;
    }

    /**
     * Every case ends with return, so no case falls through into the next one.
     */
    @Override
    public final void onClick(View view) {
        // Each kind expects a specific host class. A mismatched pair fails with ClassCastException
        // only when the view is clicked.
        switch (kind) {
            case 1:
                FolderDialog folderDialog = (FolderDialog) host;
                // The edit layout takes the clicked view's place.
                folderDialog.noticeView.setVisibility(View.VISIBLE);
                // The tapped view hides itself, so it stays gone until something shows it again.
                view.setVisibility(View.GONE);
                return;
            // Cases 2, 3, 4 and 10 only dismiss their host dialog, each cast to its own class.
            case 2:
                ((CommentDetailDialog) host).dismiss();
                return;
            case 3:
                ((IntegralDialog) host).dismiss();
                return;
            case 4:
                ((ShareSaveAiDialog) host).dismiss();
                return;
            case 5:
                VipPayTipsDialog vipPayTipsDialog = (VipPayTipsDialog) host;
                VipPayTipsDialog.OnConfirmListener confirmListener = vipPayTipsDialog.listener;
                // With no confirm listener set, the click falls back to the VIP purchase route.
                if (confirmListener == null) {
                    // With a null listener the tap goes to the path the pay group registers for
                    // MyVipActivity.
                    RouterNavigator.navigate("/pay/buyVip");
                } else {
                    confirmListener.onConfirm();
                }
                return;
            case 6:
                CaptchaDialog captchaDialog = (CaptchaDialog) host;
                // A new CaptchaCallback wrapping the same dialog is built on each tap; this
                // refresh goes through AppAIClient, while case 18 uses AppClient.
                CaptchaCallback getCode = new CaptchaCallback(captchaDialog);
                AppAIClient appAIClient = AppAIClient.INSTANCE;
                // The request is tied to captchaDialog.owner, and its result goes to the getCode
                // callback built above.
                HttpApi.DefaultImpls.request(appAIClient, captchaDialog.owner, "/ai/openapi/order/v1/refresh_captcha", getCode);
                return;
            case 10:
                ((PromptDialog) host).dismiss();
                return;
            case 11:
                AIPlaceFragment aiPlaceFragment = (AIPlaceFragment) host;
                // requireActivity throws if the fragment is no longer attached to an activity.
                FragmentActivity requireActivity = aiPlaceFragment.requireActivity();
                // Position 0 is put with withInt, matching the position parameter the ai group
                // declares for /ai/creationList.
                ARouter.getInstance().build("/ai/creationList").withInt("position", 0).navigation(requireActivity);
                return;
            case 12:
                AiRechargeCenter aiRechargeCenter = (AiRechargeCenter) host;
                ImageView ivRefresh = aiRechargeCenter.ivRefresh;
                // The spin is only visual. It starts alongside the refresh and does not wait for
                // it.
                ObjectAnimator.ofFloat(ivRefresh, ImageView.ROTATION, new float[]{0.0F, 360.0F}).start();
                aiRechargeCenter.refresh();
                return;
            case 13:
                OverlayPanel overlayPanel = (OverlayPanel) host;
                // Hides only while showing, so repeated clicks do nothing.
                if (overlayPanel.showing) {
                    overlayPanel.hide();
                }
                return;
            case 14:
                Turntable turntable = (Turntable) host;
                // The Turntable bean itself is the host here; its H5 URL opens with a fixed title,
                // and 8 is passed straight through to AdNavigator.openWeb.
                AdNavigator.openWeb(turntable.getTurntable_h5_url(), "\u8f6c\u76d8\u62bd\u5956", 8);
                return;
            case 15:
                // Hides the bottom image and its close icon together; nothing in this class shows
                // them again.
                MineFragment mineFragment = (MineFragment) host;
                ((ImageView) mineFragment._$_findCachedViewById(R.id.iv_bottom)).setVisibility(View.GONE);
                ((ImageView) mineFragment._$_findCachedViewById(R.id.ic_close)).setVisibility(View.GONE);
                return;
            case 16:
                MyFootprintFragment myFootprintFragment = (MyFootprintFragment) host;
                // Closes the whole activity that hosts the footprint fragment, not only the
                // fragment.
                myFootprintFragment.requireActivity().finish();
                return;
            case 17:
                ExchangeCenterActivity exchangeCenterActivity = (ExchangeCenterActivity) host;
                // Finishes the host directly, without setting a result for the caller.
                exchangeCenterActivity.finish();
                return;
            case 18:
                // The register request is sent without a login check, unlike cases 19 and 21.
                HomeGamesFragment homeGamesFragment = (HomeGamesFragment) host;
                GamesPresenter gamesPresenter = GamesPresenter.INSTANCE;
                GameRegisterCallback requestUserInfo = new GameRegisterCallback(homeGamesFragment);
                AppClient appClient = AppClient.INSTANCE;
                // gamesPresenter is passed as the request owner, and the response is handled by
                // the requestUserInfo callback for the fragment.
                HttpApi.DefaultImpls.request(appClient, gamesPresenter, "/api/v2/game/register", requestUserInfo);
                return;
            case 19:
                FunctionActivity functionActivity = (FunctionActivity) host;
                // A logged-out user is routed to login instead of the folder screen.
                if (PlayerApplication.instance.needLogin()) {
                    RouterNavigator.navigate("/app/login");
                } else {
                    // The folder page is started with a plain Intent, so neither the
                    // /my/mySheetFolder route nor ARouter's interceptors are involved.
                    functionActivity.startActivity(new Intent(functionActivity, MySheetFolderActivity.class));
                }
                return;
            case 20:
                ((ProductListActivity) host).dialog.show();
                return;
            case 21:
                com.ralrenia.cache.ui.page.star.StarDetailActivity starMoviesActivity = (com.ralrenia.cache.ui.page.star.StarDetailActivity) host;
                // Uses the same login gate as case 19; only a logged-in user sends the follow
                // request for starId.
                if (PlayerApplication.instance.needLogin()) {
                    RouterNavigator.navigate("/app/login");
                } else {
                    // The follow call is bound to the activity's lifecycle, and its result goes to
                    // StarFollowObserver.
                    ApiClient.get().followStar(starMoviesActivity.starId).compose(new ActivityLifecycleBinder(starMoviesActivity)).subscribe(new StarFollowObserver(starMoviesActivity));
                }
                return;
            case 22:
                StarsActivity starsActivity = (StarsActivity) host;
                // Each filter row is reset to its first entry. Rows whose adapter is null are
                // skipped.
                StarFilterAdapter firstAdapter = starsActivity.firstAdapter;
                if (firstAdapter != null) {
                    firstAdapter.select(0);
                }
                StarFilterAdapter secondAdapter = starsActivity.secondAdapter;
                if (secondAdapter != null) {
                    secondAdapter.select(0);
                }
                StarFilterAdapter thirdAdapter = starsActivity.thirdAdapter;
                if (thirdAdapter != null) {
                    thirdAdapter.select(0);
                }
                ((TextView) starsActivity._$_findCachedViewById(R.id.tvTitleCup)).setVisibility(View.VISIBLE);
                ((RecyclerView) starsActivity._$_findCachedViewById(R.id.rvCup)).setVisibility(View.VISIBLE);
                return;
            case 23:
                GameWalletActivity gameWalletActivity = (GameWalletActivity) host;
                AdNavigator.openPage(gameWalletActivity);
                return;
            case 24:
                MyShareActivity myShareActivity = (MyShareActivity) host;
                Dialog shareDialog = myShareActivity.shareDialog;
                // The share dialog may not exist yet, and in that case the tap does nothing.
                if (shareDialog != null) {
                    shareDialog.show();
                }
                return;
            case 25:
                MySheetFolderActivity mySheetFolderActivity = (MySheetFolderActivity) host;
                BaseDialog sheetDialog = mySheetFolderActivity.sheetDialog;
                // As in case 24, the tap does nothing while sheetDialog is null.
                if (sheetDialog != null) {
                    // "sheetDialog" is the fragment tag used for this dialog.
                    sheetDialog.show(mySheetFolderActivity.getSupportFragmentManager(), "sheetDialog");
                }
                return;
            case 26:
                SettingsActivity settingsActivity = (SettingsActivity) host;
                // Pre-increment means the text is set only on the click that brings clickCount to
                // exactly 10. Later clicks leave it as it is unless the count is reset.
                if (++settingsActivity.clickCount == 10) {
                    // The text joins PlayerApplication.channel and UMConfigure.sChannel on two
                    // lines under fixed labels; the tenth tap shows both values, while the ninth
                    // and eleventh change nothing.
                    StringBuffer buffer = new StringBuffer("\u6e20\u9053\u53f7\uff1a").append(PlayerApplication.instance.channel)
                            .append("\n\u53cb\u76df\u6e20\u9053\u53f7\uff1a").append(UMConfigure.sChannel);
                    ((TextView) settingsActivity._$_findCachedViewById(R.id.tv_info)).setText(buffer.toString());
                }
                return;
            case 27:
                AccountProofActivity accountProofActivity = (AccountProofActivity) host;
                // Saves ll_qrcode_bg to the gallery as an image, and the result goes to a
                // ResultCallback built with 13.
                ViewCapture.saveToGallery(accountProofActivity, (LinearLayout) accountProofActivity._$_findCachedViewById(R.id.ll_qrcode_bg), new ResultCallback(13));
                return;
            case 28:
                ShortVideoFragment shortVideoFragment = (ShortVideoFragment) host;
                // Paging is reset to page 1 before loading, so the list restarts from the first
                // page.
                shortVideoFragment.page = 1;
                shortVideoFragment.loadData();
                return;
            // Every kind not listed above lands here and is cast to MyVipActivity.
            default:
                // For example, kinds 7, 8, 9 and 29 all close a MyVipActivity, and any other host
                // here throws ClassCastException.
                MyVipActivity myVipActivity = (MyVipActivity) host;
                myVipActivity.finish();
                return;
        }
    }
}
