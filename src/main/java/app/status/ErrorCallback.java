/*
 * LoadSir status view that inflates the error layout.
 */
package app.status;

import com.hbmomoyf.uaxgfabcdzcajfzbgrfzajdazscurmebodxdx.R;
import com.kingja.loadsir.callback.Callback;

public final class ErrorCallback extends Callback {

    @java.lang.Override
    public int onCreateView() {
        return R.layout.layout_error;
    }

}
