/*
 * ApiObserver whose success handler does nothing, leaving errors to the base class's handling.
 */
package ui.dialog;

import android.app.Activity;

import api.ApiObserver;

/** Callback that ignores a successful response. */
public final class NoOpCallback extends ApiObserver<Object> {
    public NoOpCallback(Activity activity) {
        super(activity, false);
    }

    @Override
    public final void onHandleSuccess(Object data) {
    }
}
