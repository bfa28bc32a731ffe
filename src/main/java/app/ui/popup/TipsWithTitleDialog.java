/*
 * A dialog with a caller-given title and an optional message. Its official button goes through
 * DialogClickListener kind 0 to open the official link, while the confirm button uses a handler
 * built from this dialog. Confirm text and official-button visibility set before creation are
 * applied in onCreate.
 */
package app.ui.popup;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.variant.app.R;

public final class TipsWithTitleDialog extends Dialog {
    public static final int DEFAULT_FLAG;
    /**
     * Null when the two-argument constructor is used. In that case the content view keeps the
     * visibility the layout gives it.
     */
    public String content;
    public TextView confirmButton;
    public String confirmText;
    public OnTipsConfirmListener listener;
    public boolean officialVisible;
    public TextView officialButton;
    public final String title;

    static {
        DEFAULT_FLAG = 0;
    }

    public interface OnTipsConfirmListener {
        void onConfirm();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_tips);

        TextView tvTitle = findViewById(R.id.tvTitle);
        TextView tvContent = findViewById(R.id.tvContent);
        this.officialButton = findViewById(R.id.btn_official);
        this.confirmButton = findViewById(R.id.btn_confirm);

        tvTitle.setText(title);

        String str = content;
        if (!TextUtils.isEmpty(str)) {
            tvContent.setVisibility(View.VISIBLE);
            tvContent.setText(str);
        }

        this.confirmButton.setOnClickListener(new com.google.android.material.datepicker.PopupClicks(29, this));
        // officialButton is assigned above, before this line, and kind 0 reads it back to get a
        // context.
        this.officialButton.setOnClickListener(new DialogClickListener(this, 0));

        setConfirmText(confirmText);

        // Read only here, so setting it after the dialog is created does not show the button from
        // this class.
        if (officialVisible) {
            officialVisible = true;
            View view = officialButton;
            if (view != null) {
                view.setVisibility(View.VISIBLE);
            }
        }
    }

    public TipsWithTitleDialog(Context context, String title) {
        super(context, R.style.update_dialog);
        this.officialVisible = false;
        this.title = title;
    }

    public TipsWithTitleDialog(Context context, String title, String content) {
        super(context, R.style.update_dialog);
        this.officialVisible = false;
        this.title = title;
        this.content = content;
    }

    /**
     * Stores the text. It reaches the button only after onCreate has found the button, and only
     * when non-empty; for example, "" keeps the layout's label.
     */
    public final void setConfirmText(String str) {
        this.confirmText = str;
        TextView textView = this.confirmButton;
        if (textView != null && !TextUtils.isEmpty(str)) {
            textView.setText(str);
        }
    }
}
