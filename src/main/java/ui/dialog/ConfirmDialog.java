/*
 * Plain Dialog that shows message above cancel and confirm buttons. Cancel dismisses it. Confirm
 * is handled by a ViewClicks listener built with case 3 and this dialog.
 */
package ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.google.android.material.search.ViewClicks;
import com.hbmomoyf.uaxgfabcdzcajfzbgrfzajdazscurmebodxdx.R;

/** A question with cancel and confirm; confirm tells the listener and leaves closing to it. */
public class ConfirmDialog extends Dialog {
    public interface ConfirmListener {
        void onConfirm();
    }

    /**
     * The constructor leaves this null; the caller sets it after construction.
     */
    public ConfirmListener listener;
    public final CharSequence message;

    public ConfirmDialog(Context context, CharSequence message) {
        super(context, R.style.update_dialog);
        this.message = message;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come before any findViewById, or the lookups return null.
        setContentView(R.layout.dialog_confirm);
        ((TextView) findViewById(R.id.tvTitle)).setText(message);
        findViewById(R.id.btn_cancel).setOnClickListener(v -> dismiss());
        findViewById(R.id.btn_confirm).setOnClickListener(new ViewClicks(3, this));
    }
}
