/*
 * A float-menu controller for a web page that spins the logo while it animates and restores it to
 * a plain state when reset. bindActions gives the refresh, back and recharge items their click
 * handlers, each built with this controller. The menu listener passed in is kept in a field.
 */
package app.ui.popup;

import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.variant.app.R;
import com.ralrenia.cache.ui.fragment.web.AppWebFragment;
import com.yw.game.floatmenu.FloatMenuView;

import click.IndexedClickListener;

import kotlin.jvm.internal.Intrinsics;

public final class LogoFloatMenuController extends FloatMenuController {
    public final FloatMenuView.OnMenuClickListener listener;

    public LogoFloatMenuController(FragmentActivity fragmentActivity, AppWebFragment.FloatMenuListener m) {
        super(fragmentActivity);
        this.listener = m;
    }

    /**
     * Must be given the inflated menu view that holds tv_refresh, tv_back and tv_recharge.
     * Otherwise findViewById returns null and this throws.
     */
    public final void bindActions(View view) {
        view.findViewById(R.id.tv_refresh).setOnClickListener(new IndexedClickListener(7, this));
        view.findViewById(R.id.tv_back).setOnClickListener(new com.google.android.material.search.ViewClicks(29, this));
        view.findViewById(R.id.tv_recharge).setOnClickListener(new com.google.android.material.datepicker.PopupClicks(27, this));
    }

    @Override
    public final void animateLogo(View view, boolean z, float f) {
        Intrinsics.checkNotNull(view, "logoView");
        // The rotation grows by 720 degrees per unit of the fraction, so a fraction of 0.25 gives
        // 180 degrees.
        view.setRotation(f * 720);
    }

    @Override
    public final void resetLogo(int side, View view) {
        Intrinsics.checkNotNull(view, "logoView");
        // Undoes any running animation, edge offset and scaling before the icon is chosen. Side 0
        // then gets the right-pointing menu icon, and any other side gets the left one.
        view.clearAnimation();
        view.setTranslationX(0.0f);
        view.setScaleX(1.0f);
        view.setScaleY(1.0f);
        ((ImageView) view.findViewById(R.id.logo)).setImageResource(side == 0 ? R.drawable.ic_menu_right : R.drawable.ic_menu_left);
    }
}
