// Stand-in for LoadSir (com.kingja.loadsir, not served): the app-wide set of page states and the
// registration that wraps a view so that those states can be shown in its place.
package com.kingja.loadsir.core;

import android.app.Activity;
import android.view.View;

import com.kingja.loadsir.callback.Callback;

import java.util.ArrayList;
import java.util.List;

public final class LoadSir {
    private static volatile LoadSir defaultInstance = new LoadSir(new Builder());
    final List<Class<? extends Callback>> callbacks;
    final Class<? extends Callback> defaultCallback;

    private LoadSir(Builder builder) {
        callbacks = builder.callbacks;
        defaultCallback = builder.defaultCallback;
    }

    public static LoadSir getDefault() {
        return defaultInstance;
    }

    public static Builder beginBuilder() {
        return new Builder();
    }

    public LoadService<?> register(Object target, Callback.OnReloadListener listener) {
        View view = target instanceof Activity
                ? ((Activity) target).findViewById(android.R.id.content) : (View) target;
        return new LoadService<>(this, view, listener);
    }

    public static final class Builder {
        final List<Class<? extends Callback>> callbacks = new ArrayList<>();
        Class<? extends Callback> defaultCallback;

        public Builder addCallback(Callback callback) {
            // Only the class is kept and the instance passed in is dropped; LoadSir keeps the
            // instance itself.
            callbacks.add(callback.getClass());
            return this;
        }

        public Builder setDefaultCallback(Class<? extends Callback> callback) {
            defaultCallback = callback;
            return this;
        }

        public void commit() {
            defaultInstance = new LoadSir(this);
        }

        public LoadSir build() {
            return new LoadSir(this);
        }
    }
}
