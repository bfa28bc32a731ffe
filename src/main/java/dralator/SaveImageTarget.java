/*
 * Receives a loaded bitmap and saves it through ImageSaver using the adapter's activity. The
 * loading dialog is dismissed whether loading succeeds or fails.
 */
package dralator;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import callback.SaveCallback;

import app.ui.popup.LoadingDialog;

import imagesave.ImageSaver;

import target.LoadTarget;

public final class SaveImageTarget extends LoadTarget<Bitmap> {
    public final RecordListAdapter adapter;
    public final Dialog dialog;

    @Override
    public final void onResourceReady(Object obj) {
        // On success the save is started first, and the dialog closes after the save call returns.
        ImageSaver.save(this.adapter.activity, (Bitmap) obj, new SaveCallback(17));
        this.dialog.dismiss();
    }

    @Override
    public final void onLoadFailed(Drawable drawable) {
        this.dialog.dismiss();
    }

    public SaveImageTarget(RecordListAdapter recordListAdapter, LoadingDialog loadingDialog) {
        super(0);
        this.adapter = recordListAdapter;
        this.dialog = loadingDialog;
    }
}
