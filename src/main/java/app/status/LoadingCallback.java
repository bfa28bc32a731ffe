/*
 * LoadSir status view for the standard loading layout. onReloadEvent returns true, so LoadSir
 * treats a tap on it as handled and does not reload.
 */
package app.status;

import android.content.Context;
import android.view.View;

import com.hbmomoyf.uaxgfabcdzcajfzbgrfzajdazscurmebodxdx.R;
import com.kingja.loadsir.callback.Callback;

public final class LoadingCallback extends Callback {

    @java.lang.Override
    public int onCreateView() {
        return R.layout.layout_loading;
    }

    @java.lang.Override
    public boolean onReloadEvent(Context context, View view) {
        return true;
    }
}
