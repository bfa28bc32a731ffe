/*
 * Builds a reply callback that opens a loading dialog on the given activity as soon as it is
 * constructed; the reply handling closes it through dismiss.
 */
package com.ralrenia.cache.apphttp;

import android.app.Activity;

import app.ui.popup.LoadingDialog;

/** A BeanCallback that shows the loading dialog on the activity until the reply comes. */
public abstract class DialogCallback<T> extends BeanCallback<T> {
    public final Activity activity;
    public final LoadingDialog dialog;

    public DialogCallback(Activity activity) {
        super(true);
        this.activity = activity;
        this.dialog = new LoadingDialog(activity);
        // The dialog is shown during construction, so it is up before the request is sent, and
        // each callback owns its own dialog.
        dialog.show();
    }

    /** Closes the loading dialog before the reply is handed on. */
    public void dismiss() {
        // The isShowing check makes a second dismiss call harmless.
        if (dialog.isShowing()) dialog.dismiss();
    }
}
