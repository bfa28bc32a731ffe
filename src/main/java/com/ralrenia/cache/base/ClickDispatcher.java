/*
 * Routes clicks from many screens and dialogs through one listener class. Each instance holds an
 * integer action and a target object, and onClick casts the target to the type that action expects
 * and runs that screen's handler. Handlers dismiss or finish screens, open dialogs, validate input
 * and launch network requests through ApiClient, AppFirstClient or AppAIClient. Any throwable from
 * a handler, checked or not, is rethrown unchanged by sneakyThrow.
 */
package com.ralrenia.cache.base;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import account.UpdateAccountObserver;

import kotlin.collections.CollectionsKt;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.hbmomoyf.uaxgfabcdzcajfzbgrfzajdazscurmebodxdx.R;
import com.ralrenia.cache.PlayerApplication;
import com.ralrenia.cache.apphttp.AppAIClient;
import com.ralrenia.cache.apphttp.AppFirstClient;
import com.ralrenia.cache.bean.BaseEntity;
import com.ralrenia.cache.bean.CacheMovie;
import com.ralrenia.cache.bean.MoviesTag;
import com.ralrenia.cache.bean.SheetFolder;
import com.ralrenia.cache.bean.StarDetailData;
import com.ralrenia.cache.bean.VideoTag;
import com.ralrenia.cache.ui.ai.place.AIPlaceFragment;
import com.ralrenia.cache.ui.dialog.GiftClaimCallback;
import com.ralrenia.cache.ui.fragment.collect.CollectLongVideoFragment;
import com.ralrenia.cache.ui.page.activity.WelfareCenterActivity;
import com.ralrenia.cache.ui.page.ai.AiTokenCallback;
import com.ralrenia.cache.ui.page.games.GamePurseActivity;
import com.ralrenia.cache.ui.page.games.GamesPresenter;
import com.ralrenia.cache.ui.page.juhuasuan.JuhuasuanDetailActivity;
import com.ralrenia.cache.ui.page.main.ClassifyActivity;
import com.ralrenia.cache.ui.page.main.FunctionActivity;
import com.ralrenia.cache.ui.page.main.MoviesDetailActivity;
import com.ralrenia.cache.ui.page.star.StarDetailActivity;
import com.ralrenia.cache.ui.page.main.TagActivityNew;
import com.ralrenia.cache.ui.page.main.TagResultActivity;
import com.ralrenia.cache.ui.page.main.TagSelectDialog;
import com.ralrenia.cache.ui.page.mine.AIMyShareActivity;
import com.ralrenia.cache.ui.page.mine.BrowseHistoryActivity;
import com.ralrenia.cache.ui.page.mine.LocalVideoPlayActivity;
import com.ralrenia.cache.ui.page.mine.MySheetDetailActivity;
import com.ralrenia.cache.ui.page.mine.MySheetFolderActivity;
import com.ralrenia.cache.ui.page.mine.user.UpdateAccountActivity;
import com.ralrenia.cache.ui.page.seckill.SeckillDetailActivity;
import com.ralrenia.cache.ui.page.vip.RechargeActivity;
import com.ralrenia.cache.utils.ActivityLifecycleBinder;
import com.ralrenia.cache.utils.SingleToast;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

import ui.dialog.ImageVerifyCallback;
import ui.dialog.NicknameDialog;
import ui.dialog.PlacardDialog;
import ui.dialog.ShareSaveDialog;
import ui.dialog.StarInfoDialog;
import ui.dialog.VerifyDialog;

import gift.GiftClaimDialog;

import http.RequestClient;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;

import app.listener.ActionListener;


import api.ApiClient;

import panel.PanelController;

import app.ui.popup.ConfirmDialog;

import com.ralrenia.cache.ui.page.ai.AIPresenter;
import listeners.ReloadCallbackListener;

import io.reactivex.Observable;

import router.RouterNavigator;

import kotlin.jvm.internal.Intrinsics;

import scheduler.SchedulerTransformer;

import session.SessionStore;

import sheet.SheetController;

import welfare.DateSetListener;

/**
 * Shared click listener that runs the handler selected by {@code action} on {@code target}.
 */
public final class ClickDispatcher implements View.OnClickListener {
    /**
     * Selects the case in onClick; values with no case, such as 6, 7 or anything above 27, reach
     * the default branch.
     */
    public final int action;
    /**
     * Its runtime type must match the class the chosen case casts to, or the cast throws
     * ClassCastException, which is rethrown as is.
     */
    public final Object target;

    public ClickDispatcher(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        try {
            List<SheetFolder> folders;
            int action = this.action;
            Object obj = this.target;
            // Stays 0 unless case 22 scans a non-null adapter and finds no selected item.
            int noneSelected = 0;
            // Each case returns right after its handler, so no case falls through to the next.
            switch (action) {
                case 0:
                    ((AppFragment) obj).onReload(v);
                    return;
                case 1:
                    ((NicknameDialog) obj).dismiss();
                    return;
                case 2:
                    ((PlacardDialog) obj).dismiss();
                    return;
                case 3:
                    String str = StringUtils.getString(R.string.dialog_share_copy);
                    ((ShareSaveDialog) obj).listener.onAction(str);
                    return;
                case 4:
                    VerifyDialog verifyDialog = (VerifyDialog) obj;
                    // The verification code request runs on the background scheduler, delivers on
                    // the main thread and is bound to the dialog's activity lifecycle, which needs
                    // that activity to be an RxAppCompatActivity.
                    Observable<BaseEntity<String>> verifyRequest = ApiClient.getService().requestVerifyCode();
                    Activity activity = verifyDialog.activity;
                    RxAppCompatActivity rxActivity = (RxAppCompatActivity) activity;
                    verifyRequest.subscribeOn(SchedulerTransformer.background).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).compose(rxActivity.bindToLifecycle()).subscribe(new ImageVerifyCallback(verifyDialog, activity));
                    return;
                case 5:
                    ((PanelController) obj).handleClick();
                    return;
                case 8:
                    AIPlaceFragment aIPlaceFragment = (AIPlaceFragment) obj;
                    // A user who must log in is sent to the login route, and neither the animation
                    // nor the token request runs.
                    if (PlayerApplication.Companion.needLogin()) {
                        RouterNavigator.navigate("/app/login");
                        return;
                    }
                    ImageView imageView = (ImageView) aIPlaceFragment._$_findCachedViewById(R.id.iv_refresh);
                    // The icon turns once from 0 to 360 degrees while the token request below is
                    // launched.
                    ObjectAnimator.ofFloat(imageView, ImageView.ROTATION, 0.0f, 360.0f).start();
                    AIPresenter aIPresenter = new AIPresenter(aIPlaceFragment);
                    // The token callback pairs a fresh AIPresenter for this fragment with the
                    // current session id.
                    AiTokenCallback tokenRequest = new AiTokenCallback(aIPresenter, SessionStore.currentId());
                    RequestClient.DefaultImpls.launch(AppFirstClient.INSTANCE, aIPlaceFragment, "/api/v2/ai/getToken", tokenRequest);
                    return;
                case 9:
                    ((SheetController) obj).handleClick();
                    return;
                case 10:
                    GiftClaimDialog giftDialog = (GiftClaimDialog) obj;
                    // The claiming flag is set before the request, so further clicks while it
                    // stays true do nothing and no second claim is sent.
                    if (!giftDialog.claiming) {
                        giftDialog.claiming = true;
                        Activity giftActivity = giftDialog.activity;
                        // Only an AppActivity host shows the loading dialog; other hosts still
                        // send the claim.
                        if (giftActivity instanceof AppActivity) {
                            ((AppActivity) giftActivity).showLoadingDialog();
                        }
                        GiftClaimCallback claimRequest = new GiftClaimCallback(giftDialog);
                        RequestClient.DefaultImpls.launch(AppAIClient.INSTANCE, giftDialog, "/ai/openapi/gift_package/v1/claim", claimRequest);
                        return;
                    }
                    return;
                case 11:
                    CollectLongVideoFragment collectLongVideoFragment = (CollectLongVideoFragment) obj;
                    BaseQuickAdapter baseQuickAdapter = collectLongVideoFragment.adapter;
                    // A missing adapter or data list is treated as empty, so the scan finds
                    // nothing checked and the toast shows.
                    if (baseQuickAdapter == null || (folders = baseQuickAdapter.getData()) == null) {
                        folders = new ArrayList<>();
                    }
                    boolean anyChecked = false;
                    if (!folders.isEmpty()) {
                        Iterator<SheetFolder> folderIterator = folders.iterator();
                        // Stops at the first checked folder; the loop only needs to know whether
                        // one exists.
                        while (true) {
                            if (!folderIterator.hasNext()) {
                                break;
                            } else if (folderIterator.next().isCheck()) {
                                anyChecked = true;
                                break;
                            }
                        }
                    }
                    if (!anyChecked) {
                        SingleToast.show(collectLongVideoFragment.getContext(), collectLongVideoFragment.getResources().getString(R.string.please_choose_mv));
                        return;
                    }
                    // The delete dialog is shown only if the fragment already holds one; this case
                    // never creates it.
                    Dialog dialog = collectLongVideoFragment.deleteDialog;
                    if (dialog != null) {
                        dialog.show();
                        return;
                    }
                    return;
                case 12:
                    WelfareCenterActivity welfareCenterActivity = (WelfareCenterActivity) obj;
                    Calendar calendar = Calendar.getInstance();
                    SimpleDateFormat simpleDateFormat = TimeUtils.getSafeDateFormat("yyyy-MM-dd");
                    // Text that does not parse as yyyy-MM-dd throws ParseException, which leaves
                    // this case before any picker is built.
                    Date parse = simpleDateFormat.parse(welfareCenterActivity.startDate);
                    Intrinsics.checkNotNull(parse);
                    calendar.setTime(parse);
                    // MONTH is zero-based, so a March start date gives 2, which is the form
                    // DatePickerDialog takes.
                    int year = calendar.get(Calendar.YEAR);
                    int month = calendar.get(Calendar.MONTH);
                    int day = calendar.get(Calendar.DAY_OF_MONTH);
                    // The picker opens on the parsed start date, and DateSetListener receives the
                    // chosen date for this activity.
                    DatePickerDialog datePickerDialog = new DatePickerDialog(welfareCenterActivity, new DateSetListener(welfareCenterActivity), year, month, day);
                    datePickerDialog.show();
                    return;
                case 13:
                    // Opens the user page with the privilege key and its title text through the
                    // shared GamesPresenter instance.
                    GamesPresenter.instance.toUserPage((GamePurseActivity) obj, "privilege", "VIP特权");
                    return;
                case 14:
                    JuhuasuanDetailActivity.setDefaultIndex((JuhuasuanDetailActivity) obj, v);
                    return;
                case 15:
                    ((ClassifyActivity) obj).finish();
                    return;
                case 16:
                    FragmentActivity fragmentActivity = (FunctionActivity) obj;
                    // A new TagSelectDialog is created on each click and shown under the fragment
                    // tag "tag".
                    new TagSelectDialog().show(fragmentActivity.getSupportFragmentManager(), "tag");
                    return;
                case 17:
                    MoviesDetailActivity moviesDetailActivity = (MoviesDetailActivity) obj;
                    moviesDetailActivity.finish();
                    return;
                case 18:
                    StarDetailActivity starDetailActivity = (StarDetailActivity) obj;
                    StarDetailData starDetailData = starDetailActivity.starDetail;
                    StarInfoDialog starInfoDialog = new StarInfoDialog();
                    Bundle bundle = new Bundle();
                    // The star details go in the arguments under the key info; a null starDetail
                    // is stored as null.
                    bundle.putSerializable("info", starDetailData);
                    starInfoDialog.setArguments(bundle);
                    starInfoDialog.show(starDetailActivity.getSupportFragmentManager(), "BottomStarInfoDialog");
                    return;
                case 19:
                    TagActivityNew tagActivityNew = (TagActivityNew) obj;
                    // LinkedHashSets keep the iteration order of selectedTags and drop duplicate
                    // ids or titles; null ids or titles are skipped.
                    LinkedHashSet tagIds = new LinkedHashSet();
                    LinkedHashSet tagTitles = new LinkedHashSet();
                    Iterator tagIterator = tagActivityNew.selectedTags.iterator();
                    while (tagIterator.hasNext()) {
                        VideoTag videoTag = (VideoTag) tagIterator.next();
                        String id = videoTag.getId();
                        if (id != null) {
                            tagIds.add(id);
                        }
                        String title = videoTag.getTitle();
                        if (title != null) {
                            tagTitles.add(title);
                        }
                    }
                    // If no selected tag has a title, CollectionsKt.first throws
                    // NoSuchElementException while the title is built, so no activity starts.
                    Intent intent = new Intent();
                    // more than one tag: show the first title followed by a suffix
                    intent.putExtra("title", tagIds.size() > 1 ? (String) CollectionsKt.first(tagTitles) + " 等标签" : (String) CollectionsKt.first(tagTitles));
                    // For selected tags with ids 7 and 9 and titles A and B, the result gets title
                    // "A 等标签" and ids "7,9"; the limit of -1 means no id is cut off.
                    intent.putExtra("ids", CollectionsKt.joinToString(tagIds, ",", "", "", -1, "...", null));
                    intent.setClass(tagActivityNew, TagResultActivity.class);
                    tagActivityNew.startActivity(intent);
                    return;
                case 20:
                    TagSelectDialog tagSelectDialog = (TagSelectDialog) obj;
                    // Resets the dialog to no selection: the set is cleared, the commit button
                    // text reset, all groups expanded, every VideoTag unselected and every
                    // MoviesTag count set to 0 before one full refresh.
                    tagSelectDialog.selectedTags.clear();
                    ((Button) tagSelectDialog._$_findCachedViewById(R.id.btnCommit)).setText("确认");
                    BaseQuickAdapter tagAdapter = tagSelectDialog.adapter;
                    if (tagAdapter != null) {
                        tagAdapter.expandAll();
                        BaseQuickAdapter currentAdapter = tagSelectDialog.adapter;
                        if (currentAdapter != null) {
                            List<MultiItemEntity> list = (List) currentAdapter.getData();
                            if (list != null) {
                                for (MultiItemEntity multiItemEntity : list) {
                                    if (multiItemEntity instanceof VideoTag) {
                                        ((VideoTag) multiItemEntity).setSelected(false);
                                    }
                                    if (multiItemEntity instanceof MoviesTag) {
                                        ((MoviesTag) multiItemEntity).setSelectedCount(0);
                                    }
                                }
                            }
                        }
                        RecyclerView.Adapter recyclerAdapter = tagSelectDialog.adapter;
                        if (recyclerAdapter != null) {
                            // notifyDataSetChanged redraws every row, since many items may have
                            // changed at once.
                            recyclerAdapter.notifyDataSetChanged();
                            return;
                        }
                        return;
                    }
                    return;
                case 21:
                    ((AIMyShareActivity) obj).onActionClick();
                    return;
                case 22:
                    BrowseHistoryActivity browseHistoryActivity = (BrowseHistoryActivity) obj;
                    BaseQuickAdapter historyAdapter = browseHistoryActivity.adapter;
                    if (historyAdapter != null) {
                        // noneSelected becomes 1 only when the scan ends without a selected movie,
                        // including on an empty list; a null adapter skips the scan and leaves it
                        // 0, so the dialog path runs.
                        Iterator movieIterator = historyAdapter.getData().iterator();
                        while (true) {
                            if (!movieIterator.hasNext()) {
                                noneSelected = 1;
                                break;
                            } else if (((CacheMovie) movieIterator.next()).isSelected()) {
                                break;
                            }
                        }
                    }
                    if (noneSelected != 0) {
                        SingleToast.show(browseHistoryActivity, browseHistoryActivity.getResources().getString(R.string.please_choose_mv));
                        return;
                    }
                    // The confirm dialog is built once and cached on the activity; its confirm
                    // action is ReloadCallbackListener with action 15 on this activity.
                    if (browseHistoryActivity.deleteDialog == null) {
                        String string = browseHistoryActivity.getString(R.string.sure_delete_video);
                        ConfirmDialog confirmDialog = new ConfirmDialog(browseHistoryActivity, string);
                        browseHistoryActivity.deleteDialog = confirmDialog;
                        confirmDialog.confirmListener = new ReloadCallbackListener(15, browseHistoryActivity);
                    }
                    Dialog deleteDialog = browseHistoryActivity.deleteDialog;
                    if (deleteDialog != null) {
                        deleteDialog.show();
                        return;
                    }
                    return;
                case 23:
                    LocalVideoPlayActivity localVideoPlayActivity = (LocalVideoPlayActivity) obj;
                    localVideoPlayActivity.orientationUtils.resolveByClick();
                    localVideoPlayActivity.videoPlayer.startWindowFullscreen(localVideoPlayActivity, false, true);
                    return;
                case 24:
                    ((MySheetDetailActivity) obj).onActionClick();
                    return;
                case 25:
                    ((MySheetFolderActivity) obj).onActionClick();
                    return;
                case 26:
                    UpdateAccountActivity updateAccountActivity = (UpdateAccountActivity) obj;
                    // Checks run in order, and the first failure toasts and returns: empty old
                    // name, old name not equal to the stored account, empty new name, then new
                    // name equal to the old one.
                    String an_tag = ((EditText) updateAccountActivity._$_findCachedViewById(R.id.et_account_old)).getText().toString();
                    String newName = ((EditText) updateAccountActivity._$_findCachedViewById(R.id.et_account_new)).getText().toString();
                    if (TextUtils.isEmpty(an_tag)) {
                        ToastUtils.showShort("请输入原用户名");
                        return;
                    } else if (!Intrinsics.areEqual(an_tag, PlayerApplication.instance.getAccountInfo().getAccount())) {
                        ToastUtils.showShort("原用户名输入有误");
                        return;
                    } else if (TextUtils.isEmpty(newName)) {
                        ToastUtils.showShort("请输入新用户名");
                        return;
                    } else if (Intrinsics.areEqual(an_tag, newName)) {
                        ToastUtils.showShort("两次输入用户名一致，不需要修改！");
                        return;
                    } else {
                        // Only input that passes all four checks reaches updateAccount, whose
                        // result UpdateAccountObserver handles with the new name, tied to the
                        // activity through ActivityLifecycleBinder.
                        ApiClient.getService().updateAccount(newName).compose(new ActivityLifecycleBinder(updateAccountActivity)).subscribe(new UpdateAccountObserver(updateAccountActivity, newName));
                        return;
                    }
                case 27:
                    SeckillDetailActivity.setDefaultIndex((SeckillDetailActivity) obj, v);
                    return;
                default:
                    // Every action without its own case lands here, so its target must be a
                    // RechargeActivity.
                    RechargeActivity rechargeActivity = (RechargeActivity) obj;
                    rechargeActivity.finish();
                    return;
            }
        } catch (Throwable thrown) {
            // sneakyThrow rethrows the same throwable, so a ParseException from case 12 or a
            // ClassCastException escapes onClick without being wrapped.
            throw sneakyThrow(thrown);
        }
    }

    /** Rethrows any throwable, including checked ones, without declaring it. */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generic type erasure makes the cast to T unchecked at run time, so the original
        // throwable is thrown as is and onClick needs no throws clause.
        throw (T) thrown;
    }
}
