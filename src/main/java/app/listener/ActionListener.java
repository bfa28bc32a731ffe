package app.listener;

import android.content.Context;
import android.view.View;

import com.kingja.loadsir.core.Transport;
import com.ralrenia.cache.base.AppActivity;

/**
 * The app's page-state transports, chosen by case. 13: a tap on the page reloads the activity.
 */
public final class ActionListener implements Transport {
    public final int a;
    public final Object b;

    public ActionListener(int i, Object obj) {
        this.a = i;
        this.b = obj;
    }

    @Override
    public void order(Context context, View view) {
        switch (a) {
            case 13:
                view.setOnClickListener(new com.google.android.material.search.h_2(2, b));
                break;
            default:
                break;
        }
    }
}
