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
    public final int a;
    public final Object b;

    public ReloadCallbackListener(int i, Object obj) {
        this.a = i;
        this.b = obj;
    }

    /** The confirm of a delete dialog (case 15: BrowseHistoryActivity). */
    @Override
    public void onConfirm() {
        if (a == 15) {
            ((com.ralrenia.cache.ui.page.mine.BrowseHistoryActivity) b).delete();
            ((com.ralrenia.cache.ui.page.mine.BrowseHistoryActivity) b).deleteDialog.dismiss();
        }
    }

    @Override
    public void order(Context context, View view) {
        switch (a) {
            case 11:
                view.setOnClickListener(v -> ((AppFragment) b).onReload(v));
                break;
            default:
                break;
        }
    }
}
