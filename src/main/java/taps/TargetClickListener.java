package taps;

import android.view.View;

import androidx.fragment.app.DialogFragment;

/** Merged click handler; case 1: the gift dialog's close icon. */
public final class TargetClickListener implements View.OnClickListener {
    public final int a;
    public final Object b;

    public TargetClickListener(int a, Object b) {
        this.a = a;
        this.b = b;
    }

    @Override
    public void onClick(View view) {
        ((DialogFragment) b).dismiss();
    }
}
