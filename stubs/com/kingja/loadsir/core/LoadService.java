// Stand-in for LoadSir's LoadService: the target view is moved into a frame that shows either
// it (success) or one of the added state pages on top of it.
package com.kingja.loadsir.core;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.callback.SuccessCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * Page instances are built by reflection from their class with the no-argument constructor, so a
 * page class without one fails here with IllegalStateException, and nothing set on the instance
 * given to addCallback carries over; LoadSir instead copies that added instance.
 */
public final class LoadService<T> {
    private final LoadSir loadSir;
    private final FrameLayout loadLayout;
    private final View successView;
    private final Callback.OnReloadListener listener;
    private final Map<Class<? extends Callback>, Callback> pages = new HashMap<>();
    private Class<? extends Callback> current = SuccessCallback.class;

    LoadService(LoadSir loadSir, View target, Callback.OnReloadListener listener) {
        this.loadSir = loadSir;
        this.successView = target;
        this.listener = listener;
        loadLayout = new FrameLayout(target.getContext());
        ViewGroup parent = (ViewGroup) target.getParent();
        if (parent != null) {
            int index = parent.indexOfChild(target);
            ViewGroup.LayoutParams params = target.getLayoutParams();
            parent.removeViewAt(index);
            parent.addView(loadLayout, index, params);
        }
        loadLayout.addView(target, new FrameLayout.LayoutParams(-1, -1));
        if (loadSir.defaultCallback != null) {
            showCallback(loadSir.defaultCallback);
        }
    }

    private Callback page(Class<? extends Callback> type) {
        if (!loadSir.callbacks.contains(type)) {
            throw new IllegalArgumentException("The Callback (" + type.getName() + ") is nonexistent.");
        }
        Callback callback = pages.get(type);
        if (callback == null) {
            try {
                callback = type.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            pages.put(type, callback);
        }
        return callback;
    }

    public void showCallback(Class<? extends Callback> type) {
        View view = page(type).getRootView(loadLayout, listener);
        for (int i = loadLayout.getChildCount() - 1; i >= 0; i--) {
            View child = loadLayout.getChildAt(i);
            if (child != successView && child != view) loadLayout.removeViewAt(i);
        }
        if (view.getParent() == null) loadLayout.addView(view, new FrameLayout.LayoutParams(-1, -1));
        // The target view is always hidden behind a state page here, whereas LoadSir leaves it
        // visible for a page whose success-visible flag is set.
        successView.setVisibility(View.INVISIBLE);
        current = type;
    }

    public void showSuccess() {
        for (int i = loadLayout.getChildCount() - 1; i >= 0; i--) {
            if (loadLayout.getChildAt(i) != successView) loadLayout.removeViewAt(i);
        }
        successView.setVisibility(View.VISIBLE);
        current = SuccessCallback.class;
    }

    public Class<? extends Callback> getCurrentCallback() {
        return current;
    }

    public FrameLayout getLoadLayout() {
        return loadLayout;
    }

    public LoadService<T> setCallBack(Class<? extends Callback> type, Transport transport) {
        transport.order(loadLayout.getContext(), page(type).getRootView(loadLayout, listener));
        return this;
    }
}
