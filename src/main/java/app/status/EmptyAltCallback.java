/*
 * LoadSir status view that inflates the second empty-state layout.
 */
package app.status;

import com.hbmomoyf.uaxgfabcdzcajfzbgrfzajdazscurmebodxdx.R;
import com.kingja.loadsir.callback.Callback;

public final class EmptyAltCallback extends Callback {
    @java.lang.Override
    public int onCreateView() {
        return R.layout.layout_empty2;
    }
}
