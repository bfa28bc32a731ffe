/*
 * A dialog with a title, an optional message, and confirm and cancel buttons. The confirm button
 * goes to a handler built from this dialog, and the cancel button goes to
 * DialogDismissClickListener kind 1.
 */
package app.ui.popup;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.variant.app.R;

import click.IndexedClickListener;

/**
 * A two-button dialog. Cancel dismisses the dialog and then calls cancelAction, which must be
 * set before the button is pressed.
 */
public final class TwoButtonDialog extends Dialog {
    public static final int DEFAULT_FLAG;
    public TextView cancelButton;
    public kotlin.jvm.functions.Function0<kotlin.Unit> cancelAction;
    public final String content;
    public TextView confirmButton;
    /**
     * Set by the caller and not read by this class itself.
     */
    public kotlin.jvm.functions.Function0<kotlin.Unit> confirmAction;
    public final String title;

    static {
        DEFAULT_FLAG = 0;
    }

    public interface OnButtonClickListener {
        void onCancel();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_tips_2_btn);

        TextView tvTitle = findViewById(R.id.tvTitle);
        TextView tvContent = findViewById(R.id.tvContent);
        this.confirmButton = findViewById(R.id.btn_confirm);
        this.cancelButton = findViewById(R.id.btn_cancel);

        tvTitle.setText(title);
        String str = content;
        // Empty or null content leaves the content view as the layout sets it.
        if (!TextUtils.isEmpty(str)) {
            tvContent.setVisibility(View.VISIBLE);
            tvContent.setText(str);
        }

        this.confirmButton.setOnClickListener(new IndexedClickListener(8, this));

        // Kind 1 casts the target back to TwoButtonDialog, so this pairing must stay in step with
        // that listener's switch.
        this.cancelButton.setOnClickListener(new DialogDismissClickListener(this, 1));
    }

    public TwoButtonDialog(Context context, String title, String content) {
        super(context, R.style.update_dialog);
        this.title = title;
        this.content = content;
    }
}
