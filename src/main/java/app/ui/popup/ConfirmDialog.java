/*
 * A modal confirmation dialog that shows a given message. Its confirm button is routed through
 * DialogClickListener kind 1 to confirmListener. While started, it is subscribed to the event bus,
 * and either a user-clear event or a local-data update event closes it on the main thread.
 */
package app.ui.popup;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.variant.app.R;
import com.ralrenia.cache.bean.UpdateUserClearInfoEvent;
import com.ralrenia.cache.bean.UpdateUserLocalDataEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class ConfirmDialog extends Dialog {
    public static final int DEFAULT_FLAG;
    public TextView confirmButton;
    /**
     * Set by the caller. If it is left null, a confirm tap does nothing.
     */
    public OnConfirmListener confirmListener;
    public final CharSequence message;

    static {
        DEFAULT_FLAG = 0;
    }

    public interface OnConfirmListener {
        void onConfirm();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_confirm);

        TextView tvTipsInfo = findViewById(R.id.tvTitle);
        TextView cancelButton = findViewById(R.id.btn_cancel);
        TextView confirmButton = findViewById(R.id.btn_confirm);
        // Kept in a field so the click wiring below, and other code, can reach the button after
        // onCreate.
        this.confirmButton = confirmButton;

        cancelButton.setOnClickListener(new com.google.android.material.datepicker.PopupClicks(26, this));
        tvTipsInfo.setText(this.message);
        // Kind 1 makes DialogClickListener treat this dialog as a ConfirmDialog, ignore taps that
        // come too quickly, and call confirmListener.
        this.confirmButton.setOnClickListener(new DialogClickListener(this, 1));
    }

    public ConfirmDialog(Context context, CharSequence charSequence) {
        super(context, R.style.update_dialog);
        this.message = charSequence;
    }

    // Registration in onStart is paired with the removal in onStop, so a dialog shown again
    // still closes itself.
    @Override
    public final void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public final void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Both subscribers share one name and differ only by event type. The isShowing check makes a
     * second event harmless.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateUserInfo(UpdateUserClearInfoEvent updateUserInfoEvent) {
        if (isShowing()) {
            dismiss();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateUserInfo(UpdateUserLocalDataEvent updateUserInfoEvent) {
        if (isShowing()) {
            dismiss();
        }
    }
}
