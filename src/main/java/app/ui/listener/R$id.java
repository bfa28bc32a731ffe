package app.ui.listener;

import com.hbmomoyf.uaxgfabcdzcajfzbgrfzajdazscurmebodxdx.R;

/** The view ids DispatchClickListener and the password toggle read under their Kotlin synthetic class name. */
public final class R$id {
    public static final int motionLayout = R.id.motionLayout;
    public static final int numberBtn = R.id.numberBtn;
    public static final int iv_set_account_pwd_new = R.id.iv_set_account_pwd_new;
    public static final int et_set_account_pwd_new = R.id.et_set_account_pwd_new;

    private R$id() {
    }
}
