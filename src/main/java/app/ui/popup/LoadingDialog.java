/*
 * A plain Dialog whose only content is an indeterminate ProgressBar.
 */
package app.ui.popup;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.ProgressBar;

/**
 * A spinner over the page while a request runs.
 */
public final class LoadingDialog extends Dialog {
    public LoadingDialog(Context context) {
        super(context);
        setContentView(new ProgressBar(context));
        // Back presses cannot close it, so the owner must dismiss it when the request ends.
        setCancelable(false);
        // getWindow can be null, hence the check. When the window exists, a transparent background
        // leaves only the spinner visible.
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }
}
