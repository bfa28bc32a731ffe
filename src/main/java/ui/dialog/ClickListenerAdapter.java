/*
 * One OnClickListener class that serves several screens. kind chooses the case, and target is cast
 * to whatever that case needs.
 */
package ui.dialog;

import android.app.Activity;
import android.view.View;

/** Merged click handler; case 3: the AI share sheet's copy, 19: the exchange records' way to the points shop, 20 and 25: the
 * welfare detail page's back button and the SMS login's way back to the password login, 23 the game wallet's cash-out page. */
public final class ClickListenerAdapter implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ClickListenerAdapter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        // A kind not listed reaches default and does nothing.
        switch (kind) {
            case 3:
                ShareSaveAiDialog dialog = (ShareSaveAiDialog) target;
                // The copy label is read from resources and handed to the dialog's listener; this
                // class copies nothing itself.
                dialog.listener.onSelected(view.getResources().getString(com.player.app.R.string.dialog_share_copy));
                return;
            case 19:
                router.RouterNavigator.navigate("/activity/integral");
                return;
            case 20:
            // Both cases need target to be the Activity to close.
            case 25:
                ((Activity) target).finish();
                return;
            case 23:
                // target must be an Activity; the page is opened through the shared GamesPresenter
                // instance.
                com.ralrenia.cache.ui.page.games.GamesPresenter.instance.toUserPage((Activity) target, "withDraw", "提现");
                return;
            default:
        }
    }
}
