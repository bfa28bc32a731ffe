package app.ui.listener;

import com.hbmomoyf.uaxgfabcdzcajfzbgrfzajdazscurmebodxdx.R;

/** The view ids DispatchClickListener reads under their Kotlin synthetic class name. */
public final class R$id {
    public static final int motionLayout = R.id.motionLayout;
    public static final int numberBtn = R.id.numberBtn;

    private R$id() {
    }
}
