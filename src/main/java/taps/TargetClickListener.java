/*
 * Click listener that closes the DialogFragment passed as payload, whatever kind holds.
 */
package taps;

import android.view.View;

import androidx.fragment.app.DialogFragment;

/** Merged click handler; case 1: the gift dialog's close icon. */
public final class TargetClickListener implements View.OnClickListener {
    public final int kind;
    public final Object payload;

    public TargetClickListener(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    /**
     * kind is never read. payload must be a DialogFragment, or the cast throws ClassCastException.
     */
    @Override
    public void onClick(View view) {
        ((DialogFragment) payload).dismiss();
    }
}
