package click;

import android.view.View;

import app.ui.popup.TwoButtonDialog;

/** Merged click handler; case 8: the two-button dialog's confirm closes it, then runs its confirm action. */
public final class IndexedClickListener implements View.OnClickListener {
    public final int a;
    public final Object b;

    public IndexedClickListener(int a, Object b) {
        this.a = a;
        this.b = b;
    }

    @Override
    public void onClick(View view) {
        switch (a) {
            case 8:
                TwoButtonDialog dialog = (TwoButtonDialog) b;
                dialog.dismiss();
                dialog.confirmAction.invoke();
                return;
            default:
        }
    }
}
