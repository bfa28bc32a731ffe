/*
 * Shows the given message as soon as the dialog is created, then asks the server for the user's
 * VIP info in the same onCreate. The answer goes to VipInfoCallback, which is given this dialog
 * and the owner; showVipInfo lets such text replace the message. The request is composed with
 * ActivityLifecycleBinder on the owner, so the owner must be an RxAppCompatActivity or the cast
 * fails.
 */
package com.ralrenia.cache.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.google.android.material.search.ScreenClicks;
import com.hbmomoyf.uaxgfabcdzcajfzbgrfzajdazscurmebodxdx.R;
import com.ralrenia.cache.utils.ActivityLifecycleBinder;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

import api.ApiClient;
import ui.dialog.VipInfoCallback;

/** Tells that the content needs VIP, then the user's VIP state from the server; confirm goes to
 * the listener, or else to buying VIP. The context must be an RxAppCompatActivity. */
public class VipPayTipsDialog extends Dialog {
    public interface OnConfirmListener {
        void onConfirm();
    }

    public OnConfirmListener listener;
    public CharSequence message;
    /**
     * Kept as given, because the VIP request needs it as an activity for the lifecycle binder and
     * for VipInfoCallback.
     */
    private final Context owner;

    public VipPayTipsDialog(Context context, CharSequence message) {
        super(context, R.style.update_dialog);
        this.message = message;
        this.owner = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before the findViewById calls below, or they return null
        // and the casts and listener calls fail.
        setContentView(R.layout.dialog_confirm);
        ((TextView) findViewById(R.id.tvTitle)).setText(message);
        findViewById(R.id.btn_cancel).setOnClickListener(v -> dismiss());
        findViewById(R.id.btn_confirm).setOnClickListener(new ScreenClicks(5, this));
        // Sent every time onCreate runs; it throws ClassCastException if owner is not an
        // RxAppCompatActivity.
        ApiClient.get().getMyVip().compose(new ActivityLifecycleBinder<>((RxAppCompatActivity) owner))
                .subscribe(new VipInfoCallback(this, owner));
    }

    /** The server's VIP text replaces the message. */
    public void showVipInfo(String info) {
        // The new text is kept even if the view is not found, so message always holds the latest
        // text.
        message = info;
        TextView text = findViewById(R.id.tvTitle);
        // The null check keeps a call from failing when the title view is not found.
        if (text != null) text.setText(info);
    }
}
