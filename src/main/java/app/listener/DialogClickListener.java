package app.listener;

import app.ui.popup.TipsWithTitleDialog;
import kotlin.jvm.functions.Function0;

/** Merged confirm listener; case 8: the "not enough gold" tips confirm runs its action (open the recharge page). */
public final class DialogClickListener implements TipsWithTitleDialog.OnTipsConfirmListener {
    public final Object a;
    public final int b;
    public final Object c;

    public DialogClickListener(Object a, int b, Object c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }

    @Override
    public void onConfirm() {
        ((Function0<?>) a).invoke();
    }
}
