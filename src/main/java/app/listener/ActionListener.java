/*
 * A LoadSir Transport that acts on the state view it is handed according to kind. Only kind 13
 * changes anything; every other kind leaves the view as it was.
 */
package app.listener;

import android.content.Context;
import android.view.View;

import com.kingja.loadsir.core.Transport;
import com.ralrenia.cache.base.AppActivity;

/**
 * The app's page-state transports, chosen by case. 13: a tap on the page reloads the activity.
 */
public final class ActionListener implements Transport {
    /**
     * Picks the branch in order; it is fixed at construction.
     */
    public final int kind;
    public final Object target;

    public ActionListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void order(Context context, View view) {
        switch (kind) {
            case 13:
                // The click listener gets case 2 and target, so what the tap runs is decided by
                // that case together with the caller's object.
                view.setOnClickListener(new com.google.android.material.search.ViewClicks(2, target));
                break;
            default:
                break;
        }
    }
}
