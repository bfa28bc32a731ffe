/*
 * One object plays two roles chosen by kind. As a LoadSir Transport it wires up a page-state view,
 * and as a ConfirmDialog listener it acts when confirm is tapped. payload is cast to whatever type
 * each case needs.
 */
package listeners;

import android.content.Context;
import android.view.View;

import com.kingja.loadsir.core.Transport;
import com.ralrenia.cache.base.AppFragment;

/**
 * The fragments' page-state transports, chosen by case. 11: a tap on the page reloads the
 * fragment. 15: the history's delete confirm deletes the selected movies and closes.
 */
public final class ReloadCallbackListener implements Transport, app.ui.popup.ConfirmDialog.OnConfirmListener {
    public final int kind;
    public final Object payload;

    public ReloadCallbackListener(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    /** The confirm of a delete dialog (case 15: BrowseHistoryActivity). */
    @Override
    public void onConfirm() {
        // The delete runs before the dialog closes, so deleteDialog must already be set on the
        // activity.
        if (kind == 15) {
            ((com.ralrenia.cache.ui.page.mine.BrowseHistoryActivity) payload).delete();
            ((com.ralrenia.cache.ui.page.mine.BrowseHistoryActivity) payload).deleteDialog.dismiss();
        }
    }

    @Override
    public void order(Context context, View view) {
        switch (kind) {
            case 11:
                // Case 11 sets a click on the state view that calls the fragment's onReload with
                // the tapped view; any other kind leaves the view untouched.
                view.setOnClickListener(v -> ((AppFragment) payload).onReload(v));
                break;
            default:
                break;
        }
    }
}
