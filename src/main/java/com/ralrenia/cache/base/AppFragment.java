/*
 * Base fragment that builds a shared frame around the subclass layout, optionally with a toolbar
 * and a LoadSir status layer, and turns visibility signals into a one-time first-load callback.
 * Lifecycle hooks run in a fixed order: onFragmentCreate in onCreate, the frame in onCreateView,
 * then initViews, the toolbar hooks, initListeners, status registration and loadData in
 * onViewCreated. Hidden changes, visibility hints, resume and pause all feed onUserVisibleChanged,
 * and onFirstLoad fires once, the first time the view exists while visible. showLoading,
 * showEmpty, showError and showContent share one posted runnable, so the last request made before
 * the frame's queue runs wins.
 */
package com.ralrenia.cache.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.status.EmptyCallback;
import app.status.ErrorCallback;
import app.status.LoadingCallback;
import app.ui.popup.LoadingDialog;

import com.hbmomoyf.uaxgfabcdzcajfzbgrfzajdazscurmebodxdx.R;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.ralrenia.cache.ui.ai.main.activity.AIActivityFragment;
import com.ralrenia.cache.ui.ai.main.imagine.RenvaVanFragment;

import java.util.LinkedHashMap;

import listeners.ReloadCallbackListener;

public abstract class AppFragment extends BaseImmersionFragment implements Callback.OnReloadListener {
    public Toolbar toolbar;
    public TextView tvTitle;
    public TextView tvRight;

    public LoadingDialog loadingDialog;
    public FrameLayout flContent;//内容页面 状态页面
    public LoadService<?> loadService;

    public View getContainer() {
        return flContent;
    }

    /**
     * Only AIActivityFragment gets a status layer; for others loadService stays null and the show*
     * calls post a runnable that does nothing.
     */
    public boolean isStateful() {
        return this instanceof AIActivityFragment;
    }

    public boolean hasToolbar() {
        // Decides both the base layout in onCreateView and whether toolbar views are looked up in
        // onViewCreated; only RenvaVanFragment has a toolbar.
        return this instanceof RenvaVanFragment;
    }

    /**
     * False by default, so even a toolbar fragment skips initImmersionBar(toolbar) in
     * onViewCreated unless it overrides this.
     */
    public boolean isImmersionEnabled() {
        return false;
    }

    @Override
    public final void initImmersionBar() {
        initImmersionBar(toolbar);
    }

    public final void showLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(requireContext());
        }
        if (loadingDialog != null) {
            loadingDialog.show();
        }
    }

    public abstract int getLayoutId();

    public View rootView;

    public void onFragmentCreate() {
    }

    public void loadData() {
    }

    public void initViews() {
    }

    public void initListeners() {
    }

    /**
     * Starts true, so a fragment added without any hint or hide call counts as visible.
     */
    public boolean userVisible = true;
    /**
     * Cleared once onFirstLoad fires and never set again, so a recreated view does not get a
     * second first load.
     */
    public boolean firstLoadPending = true;

    @Override
    public final void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // A fragment the host shows again after hiding it is reported visible at once, before any
        // resume.
        userVisible = !hidden;
        dispatchUserVisible();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resume reports the stored visibility rather than true, so a hidden fragment stays not
        // visible on resume.
        dispatchUserVisible();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pause reports hidden without changing userVisible, so the next resume restores the
        // earlier value.
        onUserVisibleChanged(false);
    }

    @SuppressWarnings("deprecation")
    @Override
    public final void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        userVisible = isVisibleToUser;
        dispatchUserVisible();
    }

    public void onUserVisibleChanged(boolean visible) {
    }

    public void onFirstLoad() {
    }

    public final void dispatchUserVisible() {
        // Called on every dispatch, even when visibility did not change, so overrides may see the
        // same value twice in a row.
        onUserVisibleChanged(userVisible);
        // All conditions must hold: for example, a hint of true before onViewCreated only records
        // visibility, and the first load happens when onViewCreated later dispatches.
        if (userVisible && firstLoadPending && viewCreated && userVisible) {
            firstLoadPending = false;
            onFirstLoad();
        }
    }

    public boolean viewCreated;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Reset on each view creation so that the flag set at the end of onViewCreated tracks the
        // current view.
        viewCreated = false;
        rootView = inflater.inflate(hasToolbar() ? R.layout.app_fragment_base : R.layout.app_fragment_base_no_title, container, false);
        // These lookups go through rootView, which must be assigned on the line above first.
        LinearLayout llContent = findViewById(R.id.ll_fragment_base_content);
        flContent = findViewById(R.id.fl_fragment_container);
        View contentView = getLayoutInflater().inflate(getLayoutId(), flContent, false);
        flContent.addView(contentView);
        return rootView;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
        if (hasToolbar()) {
            toolbar = findViewById(R.id.toolbar);
            tvTitle = findViewById(R.id.tvTitle);
            tvRight = findViewById(R.id.tvRight);
            if (isImmersionEnabled()) initImmersionBar(toolbar);
            onToolbarReady(toolbar, tvTitle);
            initToolbar();
        }
        initListeners();
        if (isStateful()) {
            // Registered after initListeners and before loadData, so a loadData that calls
            // showLoading or showContent already has a status layer.
            loadService = LoadSir.getDefault().register(getContainer(), this);
            ReloadCallbackListener reloadCallbackListener = new ReloadCallbackListener(11, this);
            if (loadService != null) {
                loadService.setCallBack(ErrorCallback.class, reloadCallbackListener);
            }
            if (loadService != null) {
                loadService.setCallBack(EmptyCallback.class, reloadCallbackListener);
            }
        }
        loadData();
        // 标记视图已创建并分发可见性
        if (viewCreated) return;
        viewCreated = true;
        dispatchUserVisible();
    }

    public void initToolbar() {
    }

    public void onBackClicked() {
        requireActivity().onBackPressed();
    }

    public void onToolbarReady(Toolbar toolbar, TextView tvTitle) {
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onFragmentCreate();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes a pending state change so it does not run after destroy.
        flContent.removeCallbacks(stateRunnable);
    }

    @Override
    public void onReload(View v) {
        // Shows loading before loading again so that the error or empty view is replaced while
        // data is fetched.
        showLoading();
        loadData();
    }


    public static final int DEFAULT_STATE = 0;

    public final FragmentStateRunnable stateRunnable = new FragmentStateRunnable();

    public final class FragmentStateRunnable implements Runnable {
        public int state;

        @Override
        public void run() {

            if (loadService == null || isDetached()) {
                return;
            }

            switch (state) {
                case DEFAULT_STATE:
                    if (loadService == null) return;
                    loadService.showCallback(LoadingCallback.class);
                    break;
                case 1:
                    if (loadService != null)
                        loadService.showSuccess();
                    break;
                case 2:
                    if (loadService == null) return;
                    loadService.showCallback(EmptyCallback.class);
                    break;
                case 3:
                    if (loadService == null) return;
                    loadService.showCallback(ErrorCallback.class);
                default:
                    break;
            }
        }
    }

    public final void showLoading() {
        // Cancelling the pending post before setting state means a quick showLoading then
        // showContent leaves only the content change queued.
        flContent.removeCallbacks(stateRunnable);
        stateRunnable.state = DEFAULT_STATE;
        flContent.post(stateRunnable);
    }

    public final void showEmpty() {
        flContent.removeCallbacks(stateRunnable);
        stateRunnable.state = 2;
        flContent.post(stateRunnable);
    }

    public final void showError() {
        flContent.removeCallbacks(stateRunnable);
        stateRunnable.state = 3;
        flContent.post(stateRunnable);
    }

    public final void showContent() {
        flContent.removeCallbacks(stateRunnable);
        stateRunnable.state = 1;
        flContent.post(stateRunnable);
    }

    private final LinkedHashMap _$_findViewCache = new LinkedHashMap();

    public void _$_clearFindViewByIdCache() {
        _$_findViewCache.clear();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        _$_clearFindViewByIdCache();
    }

    @SuppressWarnings("unchecked")
    public final <V extends View> V findViewById(int id) {
        // Works only once onCreateView has assigned rootView; before the first inflation rootView
        // is null.
        return (V) rootView.findViewById(id);
    }
}
