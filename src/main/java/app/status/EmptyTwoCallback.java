/*
 * LoadSir status view that inflates the empty_activity_two_ai layout.
 */
package app.status;

import com.hbmomoyf.uaxgfabcdzcajfzbgrfzajdazscurmebodxdx.R;
import com.kingja.loadsir.callback.Callback;

public final class EmptyTwoCallback extends Callback {

    @java.lang.Override
    public int onCreateView() {
        return R.layout.empty_activity_two_ai;
    }

}
