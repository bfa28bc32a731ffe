// Stand-in for LoadSir's SuccessCallback: the state in which the registered view itself shows.
package com.kingja.loadsir.callback;

public final class SuccessCallback extends Callback {
    @Override
    protected int onCreateView() {
        // Showing this class through showCallback fails here, since it is not in the registered
        // set unless added and 0 names no layout, unlike LoadSir, where that call shows the
        // registered view.
        return 0;
    }
}
