/*
 * Callers subclass it with a concrete T. AppClient reads that T through dataType to convert the
 * reply's data, then calls onSuccess, or onError when the server refuses or the call fails.
 */
package com.ralrenia.cache.apphttp;

import com.blankj.utilcode.util.ToastUtils;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import network.RequestClient;

/**
 * Gets the data of a reply, read as the subclass's type argument T. A refusal or a failed call
 * runs onFailure, after a toast of the server's message when made with showError.
 */
public abstract class BeanCallback<T> {
    public final boolean showError;

    public BeanCallback() {
        this(false);
    }

    public BeanCallback(boolean showError) {
        this.showError = showError;
    }

    public abstract void onSuccess(T data, RequestClient client);

    public void onFailure() {
    }

    /** The server refused or could not be reached. */
    public void onError(String msg) {
        // Toasts only when showError is on and the message is not empty; onFailure runs in every
        // case.
        if (showError && msg != null && !msg.isEmpty()) ToastUtils.showShort(msg);
        onFailure();
    }

    /** T as the subclass names it. */
    public Type dataType() {
        // Climbs superclasses until one is parameterized, so a subclass of a subclass still finds
        // T; for example, new BeanCallback<User>(){} yields User.
        Type type = getClass().getGenericSuperclass();
        while (!(type instanceof ParameterizedType)) type = ((Class<?>) type).getGenericSuperclass();
        return ((ParameterizedType) type).getActualTypeArguments()[0];
    }
}
