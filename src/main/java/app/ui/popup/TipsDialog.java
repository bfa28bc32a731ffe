/*
 * A tip dialog with a fixed title and message. Its confirm and official buttons are wired in
 * onCreate to handlers built from this dialog. The confirm text and the official button's
 * visibility can be set before the dialog is created, and they are applied there.
 */
package app.ui.popup;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.variant.app.R;

import click.IndexedClickListener;

public final class TipsDialog extends Dialog {
    public static final int DEFAULT_FLAG;
    public final String content;
    public TextView confirmButton;
    public String confirmText;
    /**
     * OnTipsActionListener declares no methods, and this field is not read in this class.
     */
    public OnTipsActionListener listener;
    /**
     * Read only in onCreate. Setting it after creation does not show the button from this class.
     */
    public boolean officialVisible;
    public TextView officialButton;
    public final String title;

    static {
        DEFAULT_FLAG = 0;
    }

    public interface OnTipsActionListener {
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_tips_ai);

        TextView tvTitle = findViewById(R.id.tvTitle);
        TextView tvContent = findViewById(R.id.tvContent);
        officialButton = findViewById(R.id.btn_official);
        confirmButton = findViewById(R.id.btn_confirm);

        tvTitle.setText(title);
        String str = content;
        // content is a fixed, non-empty text here, so the content view is always made visible.
        if (!TextUtils.isEmpty(str)) {
            tvContent.setVisibility(View.VISIBLE);
            tvContent.setText(str);
        }

        confirmButton.setOnClickListener(new IndexedClickListener(6, this));
        officialButton.setOnClickListener(new com.google.android.material.search.ViewClicks(28, this));

        // Applies any text stored before onCreate, now that confirmButton exists.
        setConfirmText(confirmText);

        if (officialVisible) {
            officialVisible = true;
            View view = officialButton;
            if (view != null) {
                view.setVisibility(View.VISIBLE);
            }
        }
    }

    public TipsDialog(FragmentActivity activity) {
        super(activity, R.style.update_dialog);
        this.title = "温馨提示";
        this.content = "充值成功后，金币将在5分钟内到账，请勿重复充值！";
        this.officialVisible = false;
    }

    /**
     * Before onCreate the button is null, so the text is only stored. A null or empty text leaves
     * the layout's own label in place.
     */
    public final void setConfirmText(String str) {
        this.confirmText = str;
        TextView textView = this.confirmButton;
        if (textView != null && !TextUtils.isEmpty(str)) {
            textView.setText(str);
        }
    }
}
