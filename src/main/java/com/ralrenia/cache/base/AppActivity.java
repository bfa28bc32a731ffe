/*
 * Base screen that wraps each subclass layout in a shared frame, with or without a toolbar, and
 * offers a lazily created loading dialog. onCreate fixes the order of subclass hooks: preInit
 * before the platform onCreate, initData before any view exists, then the layout, the toolbar
 * hooks, initContent, and initListeners last. Only AIMainActivity registers a LoadSir status layer
 * over the content frame. stateRunnable switches that layer between loading, content, empty and
 * error views, and it is removed from the frame's queue on destroy.
 */
package com.ralrenia.cache.base;

import android.os.Bundle;
import android.view.View;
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
import com.ralrenia.cache.ui.ai.AIMainActivity;

import app.listener.ActionListener;

public abstract class AppActivity extends BaseActivity implements Callback.OnReloadListener {
    public FrameLayout flContent;//内容页面
    public LoadService<?> loadService;
    public Toolbar toolbar;
    public TextView rightText;

    public LoadingDialog loadingDialog;

    @Override
    public final void initImmersionBar() {
        initImmersionBar(toolbar);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate, so overrides must not touch views or anything the superclass
        // sets up.
        preInit();
        super.onCreate(savedInstanceState);
        initData();
        if (hasToolbar()) {
            setContentView(R.layout.app_activity_base);
            LinearLayout llContent = findViewById(R.id.ll_base_content);
        } else {
            setContentView(R.layout.app_activity_base_no_title);
        }
        flContent = findViewById(R.id.fl_container);
        // The frame is passed as parent only for layout params and the view is then added
        // explicitly, so the subclass layout always sits inside fl_container.
        View contentView = getLayoutInflater().inflate(getLayoutId(), flContent, false);
        flContent.addView(contentView);
        // Toolbar lookups only succeed with app_activity_base, so they share the hasToolbar check
        // used to pick the layout.
        if (hasToolbar()) {
            toolbar = findViewById(R.id.toolbar);
            tvTitle = findViewById(R.id.tvTitle);
            rightText = findViewById(R.id.tvRight);
            initImmersionBar(toolbar);
            onToolbarReady(toolbar, tvTitle);
            initToolbar();
        }
        initContent();
        // LoadSir wraps flContent, so status views cover only the content frame and not the
        // toolbar; the error and empty views share one reload listener.
        if (this instanceof AIMainActivity) {
            loadService = LoadSir.getDefault().register(flContent, this);
            ActionListener reLoadTask = new ActionListener(13, this);
            if (loadService != null) {
                loadService.setCallBack(ErrorCallback.class, reLoadTask);
            }
            if (loadService != null) {
                loadService.setCallBack(EmptyCallback.class, reLoadTask);
            }
        }
        initListeners();
    }

    public final void showLoadingDialog() {
        // Created on first use and then reused, so repeated calls show the same dialog instance.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        if (loadingDialog != null) {
            loadingDialog.show();
        }
    }

    public boolean hasToolbar() {
        return !(this instanceof AIMainActivity);
    }

    public void onToolbarReady(Toolbar toolbar, TextView tvTitle) {
    }

    public void preInit() {
    }

    public void initData() {
    }

    public void initToolbar() {
    }

    public void initContent() {
    }

    public void initListeners() {
    }

    public final void dismissLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops a state change that was posted but has not yet run, so it cannot fire after
        // destroy.
        flContent.removeCallbacks(stateRunnable);
    }

    public abstract int getLayoutId();

    @Override
    public void onReload(View v) {
    }

    public static final int DEFAULT_STATE = 0;

    public final ActivityStateRunnable stateRunnable = new ActivityStateRunnable();

    /**
     * Posted to the content frame so the status layer changes on its message queue; state picks
     * the view: 0 loading, 1 content, 2 empty, 3 error, anything else nothing.
     */
    public final class ActivityStateRunnable implements Runnable {
        public int state;

        @Override
        public void run() {

            // Skips the change when no status layer was registered, which is the case for any
            // screen other than AIMainActivity, or when the screen is going away.
            if (loadService == null || isDestroyed() || isFinishing()) {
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

}
