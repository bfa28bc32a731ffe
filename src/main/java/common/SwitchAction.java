/*
 * A Kotlin no-argument function object whose action is chosen by which; target is cast to whatever
 * type that case needs.
 */
package common;

import app.ui.popup.TwoButtonDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/** Dialog actions by case: 21 = close the two-button dialog. */
public final class SwitchAction extends Lambda<Unit> implements Function0<Unit> {
    private final int which;
    private final Object target;

    public SwitchAction(int which, Object target) {
        // Passes arity 0 to Kotlin's Lambda, to match Function0.
        super(0);
        this.which = which;
        this.target = target;
    }

    @Override
    public Unit invoke() {
        // Any other value of which does nothing, and the call still returns Unit.
        if (which == 21) {
            ((TwoButtonDialog) target).dismiss();
        }
        return Unit.INSTANCE;
    }
}
