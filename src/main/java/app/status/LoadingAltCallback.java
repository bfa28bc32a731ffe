/*
 * LoadSir status view for the second loading layout. onReloadEvent returns true, so LoadSir treats
 * a tap on it as handled and does not reload.
 */
package app.status;

import android.content.Context;
import android.view.View;

import com.hbmomoyf.uaxgfabcdzcajfzbgrfzajdazscurmebodxdx.R;
import com.kingja.loadsir.callback.Callback;

public final class LoadingAltCallback extends Callback {

    @java.lang.Override
    public int onCreateView() {
        return R.layout.layout_loading2;
    }

    @java.lang.Override
    public boolean onReloadEvent(Context context, View view) {
        return true;
    }
}
