/*
 * Turns clicks on many screens into one of their actions: each listener pairs a fixed kind with a
 * host object, and onClick casts the host to the type that kind expects before calling into it.
 * The actions fall into a few groups. They close an activity or dialog, forward to a listener the
 * host holds, toggle edit or select-all state on list screens and refresh their adapters, open
 * other pages, or start requests that check login first. Listeners share no state with each other.
 * Whatever a handler reads, such as adapters, flags or stored credentials, is taken from the host
 * or from app-wide stores at the moment of the click.
 */
package com.google.android.material.search;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.player.app.R;
import com.ralrenia.cache.PlayerApplication;
import com.ralrenia.cache.adapter.HistoryMvListAdapter;
import com.ralrenia.cache.apphttp.AppFirstClient;
import com.ralrenia.cache.base.AccountStore;
import com.ralrenia.cache.base.AppActivity;
import com.ralrenia.cache.bean.ConfigEntity;
import com.ralrenia.cache.bean.SheetDetail;
import com.ralrenia.cache.bean.SheetFolder;
import com.ralrenia.cache.ui.fragment.HomeFragment;
import com.ralrenia.cache.ui.fragment.RechargeHistoryFragment;
import com.ralrenia.cache.ui.page.activity.RechargeGiftActivity;
import com.ralrenia.cache.ui.page.games.GamePurseActivity;
import com.ralrenia.cache.ui.page.games.GamesPresenter;
import com.ralrenia.cache.ui.page.games.HomeGamesFragment;
import com.ralrenia.cache.ui.page.integral.IntegralActivity;
import com.ralrenia.cache.ui.page.main.FunctionActivity;
import com.ralrenia.cache.ui.page.main.StarFollowObserver;
import com.ralrenia.cache.ui.page.star.StarDetailActivity;
import com.ralrenia.cache.ui.page.main.TagSelectDialog;
import com.ralrenia.cache.ui.page.main.UserMangerActivity;
import com.ralrenia.cache.ui.page.main.LogoutCallback;
import com.ralrenia.cache.ui.page.main.WelComeActivity;
import com.ralrenia.cache.ui.page.mine.BrowseHistoryActivity;
import com.ralrenia.cache.ui.page.mine.LocalVideoPlayActivity;
import com.ralrenia.cache.ui.page.mine.MySheetDetailActivity;
import com.ralrenia.cache.ui.page.mine.MySheetFolderActivity;
import com.ralrenia.cache.ui.page.mine.SettingsActivity;
import com.ralrenia.cache.ui.page.mine.user.BindPhoneActivity;
import com.ralrenia.cache.ui.widget.CommonFooterView;
import com.ralrenia.cache.utils.ActivityLifecycleBinder;

import java.util.Iterator;
import java.util.Objects;

import router.RouterNavigator;

import ui.dialog.AccountDialog;
import ui.dialog.ConfirmDialog;
import ui.dialog.ContentBottomSheet;
import ui.dialog.InviteCodeDialog;
import ui.dialog.ShareSaveAiDialog;

import app.listener.DialogCancelListener;
import app.ui.popup.LogoFloatMenuController;
import app.ui.popup.TipsDialog;

import api.ApiClient;
import collection.ParamMap;
import state.AppState;
import helper.AdNavigator;
import helper.ConfigHolder;
import http.HttpClient;
import sandbox.SandboxFileEngine;
import display.DisplayUtils;

/**
 * Click listener that runs one of several handlers, chosen by {@link #kind}, on the object held in {@link #host}.
 */
public final class ViewClicks implements View.OnClickListener {
    /**
     * Selects the branch in onClick. Values 0 to 28 each have their own handler, and any other
     * value falls to the LogoFloatMenuController branch.
     */
    public final int kind;
    /**
     * Must be an instance of the type the chosen branch casts to, or every click throws
     * ClassCastException.
     */
    public final Object host;

    /**
     * Nothing is checked here: a host of the wrong type for kind fails, with ClassCastException,
     * only when the view is clicked.
     */
    public ViewClicks(int kind, Object host) {
        this.kind = kind;
        // host is stored as Object, and each branch casts it to the type it needs.
        this.host = host;
    }

    @Override
    public final void onClick(View v) {
        // Kinds with no case of their own, such as 0, 1 and 7 to 9, reach the default branch, as
        // do negative values and anything above 28, so their host must be a
        // LogoFloatMenuController.
        switch (this.kind) {
            // Passes the clicked view on to the activity's own onReload.
            case 2: {
                ((AppActivity) this.host).onReload(v);
                break;
            }
            case 3: {
                // With no listener set, the click does nothing. This branch never dismisses the
                // dialog itself.
                ConfirmDialog.ConfirmListener confirmListener = ((ConfirmDialog) this.host).listener;
                if (confirmListener != null) {
                    confirmListener.onConfirm();
                }
                break;
            }
            // Cases 4, 5 and 18 close the host dialog or sheet and do nothing else.
            case 4: {
                ((InviteCodeDialog) this.host).dismiss();
                break;
            }
            case 5: {
                ((ContentBottomSheet) this.host).dismiss();
                break;
            }
            case 6: {
                // The listener is called without a null check, so the dialog must have one set
                // before it can be clicked.
                ShareSaveAiDialog.ShareListener shareListener = ((ShareSaveAiDialog) this.host).listener;
                // The text is resolved through StringUtils from the app's resources, not through
                // the clicked view.
                String text = StringUtils.getString(R.string.dialog_share_save_qr);
                shareListener.onSelected(text);
                break;
            }
            case 10: {
                // The config is fetched again below and null-checked a second time, so a null on
                // that read passes null as the contact value instead of failing.
                if (ConfigHolder.getConfig() != null && AppState.isClickAllowed()) {
                    // The fragment's context is read at click time, only after the config and
                    // click-allowed checks have passed.
                    Context context = ((HomeFragment) this.host).getContext();
                    ConfigEntity entity = ConfigHolder.getConfig();
                    AdNavigator.openContact(context, entity != null ? entity.getPayqq() : null, "100");
                }
                break;
            }
            // Reloads the recharge history in place, without leaving the fragment.
            case 11: {
                ((RechargeHistoryFragment) this.host).reload();
                break;
            }
            // Cases 12, 15, 22 and 26 finish their activity, returning to whatever is below it.
            case 12: {
                ((RechargeGiftActivity) this.host).finish();
                break;
            }
            case 13: {
                // Same call as case 14 with a different page key ("bet") and label. The label is
                // the Chinese text for bet records.
                GamesPresenter.INSTANCE.toUserPage((GamePurseActivity) this.host, "bet", "投注记录");
                break;
            }
            case 14: {
                GamesPresenter instance = GamesPresenter.INSTANCE;
                // requireActivity throws IllegalStateException when the fragment is not attached,
                // so this click must come while it is.
                FragmentActivity requireActivity = ((HomeGamesFragment) this.host).requireActivity();
                // Same call as case 13, here with the withdraw page key and its Chinese label.
                instance.toUserPage(requireActivity, "withDraw", "提现");
                break;
            }
            case 15: {
                ((IntegralActivity) this.host).finish();
                break;
            }
            case 16: {
                // Search opens with an empty keyword and carries the activity's keyword and tag
                // lists as they are at click time.
                AdNavigator.openSearch((FunctionActivity) this.host, "", ((FunctionActivity) this.host).keyWordsList, ((FunctionActivity) this.host).videoTagList);
                break;
            }
            case 17: {
                // Users who must log in are sent to the login route and no request is made.
                if (PlayerApplication.Companion.needLogin()) {
                    // This is the same route string that ButtonClicks uses for its login cases.
                    RouterNavigator.navigate("/app/login");
                } else {
                    // The lifecycle binder and the observer are both built on the same
                    // StarDetailActivity that supplied starId.
                    ApiClient.get()
                            .queryStarCollection(((StarDetailActivity) this.host).starId)
                            .compose(new ActivityLifecycleBinder((StarDetailActivity) this.host))
                            .subscribe(new StarFollowObserver((StarDetailActivity) this.host));
                }
                break;
            }
            case 18: {
                ((TagSelectDialog) this.host).dismiss();
                break;
            }
            case 19: {
                // Which branch runs depends on the login state, the stored account and this
                // activity's accountDialogShown flag.
                UserMangerActivity activity = (UserMangerActivity) this.host;
                if (PlayerApplication.Companion.needLogin()) {
                    // Login goes through the activity's own toLogin, unlike case 17, which uses
                    // the router.
                    activity.toLogin();
                } else {
                    // TextUtils.isEmpty treats null and empty alike, so a missing phone or
                    // password sends the click to the refresh below.
                    String phone = AccountStore.getPhone();
                    String pwd = AccountStore.getPassword();
                    // The account dialog opens at most once per activity instance, because the
                    // flag is set right after show. It also needs both a stored phone and a stored
                    // password. Every other click posts init_userinfo instead.
                    if (!activity.accountDialogShown && !TextUtils.isEmpty(phone) && !TextUtils.isEmpty(pwd)) {
                        AccountDialog accountDialog = new AccountDialog();
                        accountDialog.show(activity.getSupportFragmentManager(), "accountDialog");
                        activity.accountDialogShown = true;
                    } else {
                        // Request the user info for this device again
                        LogoutCallback callback = new LogoutCallback(activity);
                        // The sign is derived from this exact time string, and both go in the same
                        // request, so they must come from one call.
                        String time = AppState.timestamp();
                        String sign = AppState.sign(time);
                        // The request carries exactly three fields: device_id, time and sign.
                        ParamMap params = new ParamMap<>();
                        params.put("device_id", DisplayUtils.getDeviceId());
                        params.put("time", time);
                        params.put("sign", sign);
                        AppFirstClient client = AppFirstClient.INSTANCE;
                        // The post uses HttpClient's default implementation with AppFirstClient as
                        // the client and the activity as context, and LogoutCallback handles the
                        // reply.
                        HttpClient.DefaultImpls.post(client, activity, "/api/app/init_userinfo", params, callback);
                    }
                }
                break;
            }
            case 20: {
                // Main opens first and then the welcome page finishes, so Back from main does not
                // come back here.
                AdNavigator.openMain((WelComeActivity) this.host);
                ((WelComeActivity) this.host).finish();
                break;
            }
            case 21: {
                // The right-hand text doubles as the mode flag. Reading "edit" enters edit mode:
                // the bottom bar becomes VISIBLE (0) and the text changes to "complete". Otherwise
                // the bar becomes GONE (8) and the text changes back to "edit".
                if (Objects.equals(((BrowseHistoryActivity) this.host).getRightText().getText(), ((BrowseHistoryActivity) this.host).getString(R.string.edit))) {
                    ((LinearLayout) ((BrowseHistoryActivity) this.host)._$_findCachedViewById(com.ralrenia.cache.R.id.lltBottom)).setVisibility(View.VISIBLE);
                    ((BrowseHistoryActivity) this.host).getRightText().setText(((BrowseHistoryActivity) this.host).getResources().getString(R.string.complete));
                    HistoryMvListAdapter historyMvListAdapter = ((BrowseHistoryActivity) this.host).adapter;
                    if (historyMvListAdapter != null) {
                        // A null adapter still lets the bar and the label toggle, but no rows are
                        // redrawn.
                        historyMvListAdapter.editMode = true;
                        // notifyDataSetChanged rebinds every row so that each one redraws for the
                        // new editMode.
                        historyMvListAdapter.notifyDataSetChanged();
                    }
                } else {
                    ((LinearLayout) ((BrowseHistoryActivity) this.host)._$_findCachedViewById(com.ralrenia.cache.R.id.lltBottom)).setVisibility(View.GONE);
                    ((BrowseHistoryActivity) this.host).getRightText().setText(((BrowseHistoryActivity) this.host).getResources().getString(R.string.edit));
                    HistoryMvListAdapter historyAdapter = ((BrowseHistoryActivity) this.host).adapter;
                    if (historyAdapter != null) {
                        historyAdapter.editMode = false;
                        // Leaving edit mode mirrors the branch above, with editMode false.
                        historyAdapter.notifyDataSetChanged();
                    }
                }
                break;
            }
            case 22: {
                ((LocalVideoPlayActivity) this.host).finish();
                break;
            }
            case 23: {
                // Every item takes the current rbAll state, so one click either checks or clears
                // the whole list. An empty list only triggers the refresh.
                Iterator data = ((MySheetDetailActivity) this.host).adapter.getData().iterator();
                // rbAll is read again on each pass. For example, with rbAll checked and three
                // videos, all three get setCheck(true).
                while (data.hasNext()) {
                    ((SheetDetail.VideoSheet) data.next()).setCheck(((CheckBox) ((MySheetDetailActivity) this.host)._$_findCachedViewById(com.ralrenia.cache.R.id.rbAll)).isChecked());
                }
                // The loop above already reads adapter, so it must be set before this click; this
                // check guards only the refresh.
                if (((MySheetDetailActivity) this.host).adapter != null) {
                    ((MySheetDetailActivity) this.host).adapter.notifyDataSetChanged();
                }
                break;
            }
            case 24: {
                // Same select-all rule as case 23, applied to folders instead of videos.
                Iterator data = ((MySheetFolderActivity) this.host).adapter.getData().iterator();
                // For example, with rbAll cleared and two folders, both get setCheck(false).
                while (data.hasNext()) {
                    ((SheetFolder) data.next()).setCheck(((CheckBox) ((MySheetFolderActivity) this.host)._$_findCachedViewById(com.ralrenia.cache.R.id.rbAll)).isChecked());
                }
                if (((MySheetFolderActivity) this.host).adapter != null) {
                    ((MySheetFolderActivity) this.host).adapter.notifyDataSetChanged();
                }
                break;
            }
            case 25: {
                // Everything this branch reads, the input field and the preferences, comes from
                // this one SettingsActivity.
                SettingsActivity settingsActivity = (SettingsActivity) this.host;
                // Toast for empty input ("channel number cannot be empty"). Nothing is written in
                // that case.
                String id_card2 = "渠道号不能为空";
                // TextUtils.isEmpty rejects only a zero-length string, so input made of spaces is
                // saved as the channel.
                String channelCode = ((EditText) settingsActivity._$_findCachedViewById(com.ralrenia.cache.R.id.et_input_channel)).getText().toString();
                if (TextUtils.isEmpty(channelCode)) {
                    ToastUtils.showShort(id_card2);
                } else {
                    // The channel is saved together with the current version code. apply() writes
                    // asynchronously, and the toast tells the user the change takes effect after a
                    // restart.
                    SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(settingsActivity).edit();
                    editor.putString("channelV3", channelCode);
                    // PlayerApplication.onCreate uses channelV3 only when this stored version
                    // equals the running one, so the saved channel is dropped after an update.
                    editor.putInt("channel_version_V3", SandboxFileEngine.getVersionCode(settingsActivity));
                    // Both values go in one edit, so they are applied together.
                    editor.apply();
                    // channelCode is reused to hold the toast text once the value has been saved.
                    channelCode = "重启生效！！！";
                    ToastUtils.showShort(channelCode);
                }
                break;
            }
            case 26: {
                ((BindPhoneActivity) this.host).finish();
                break;
            }
            case 27: {
                // The scroll view wins when present. The recycler view is used only when
                // scrollView is null.
                NestedScrollView scrollView = ((CommonFooterView) this.host).scrollView;
                if (scrollView != null) {
                    // FOCUS_UP scrolls the content all the way to its top.
                    scrollView.fullScroll(View.FOCUS_UP);
                } else {
                    ((CommonFooterView) this.host).recyclerView.smoothScrollToPosition(0);
                }
                break;
            }
            case 28: {
                // The context comes from officialButton, so that button must exist when the click
                // runs.
                Context context = ((TipsDialog) this.host).officialButton.getContext();
                // The URL is read from DisplayUtils on every click rather than kept in the dialog.
                String url = DisplayUtils.getOfficialUrl();
                AdNavigator.openUrl(context, url);
                break;
            }
            // Reports menu item 0 with the label "返回" (back) to the controller's listener.
            default: {
                ((LogoFloatMenuController) this.host).listener.onMenuClick(0, "返回");
                break;
            }
        }
    }
}
