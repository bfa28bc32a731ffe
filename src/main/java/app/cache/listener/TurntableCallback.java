/*
 * Kotlin function object that applies Turntable settings to HomeFragment's turntable button. When
 * the turntable is open it shows the button, sets its click handler and loads the turntable image
 * with Glide. Otherwise it hides the button. It returns Unit for every input.
 */
package app.cache.listener;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.hbmomoyf.uaxgfabcdzcajfzbgrfzajdazscurmebodxdx.R;
import com.ralrenia.cache.bean.Turntable;
import com.ralrenia.cache.ui.fragment.HomeFragment;
import com.ralrenia.cache.ui.widget.DragFrameLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class TurntableCallback extends Lambda<Unit> implements Function1<Turntable, Unit> {

    public final HomeFragment fragment;

    public TurntableCallback(HomeFragment fragment) {
        // 1 is the function's arity and matches the single Turntable argument.
        super(1);
        this.fragment = fragment;
    }
    @Override
    public final Unit invoke(Turntable it) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
        View turntableView;{
            // With no root view, or no view with that id, turntableView stays null and every step
            // below is skipped.
            View rootView = fragment.rootView;
            if (rootView != null) {
                turntableView = (DragFrameLayout)rootView.findViewById(R.id.btn_turntable);
            }
            else {
                turntableView = null;
            }
        }
        if (it.isOpenTurntable()) {
            if(turntableView != null) {
                turntableView.setVisibility(View.VISIBLE);
            }
            if(turntableView != null) {
                // The click handler is given this Turntable object, so it acts on the settings
                // passed to this call.
                turntableView.setOnClickListener(new com.google.android.material.search.ScreenClicks(14, it));
            }
            if(turntableView != null) {
                ImageView iv = (ImageView)turntableView.findViewById(R.id.iv_turntable);
                if (iv != null) {
                    Glide.with(iv).load(R.drawable.ic_turntable).into(iv);
                }
            }
        } else  if(turntableView != null) {
            turntableView.setVisibility(View.GONE);
        }
        return Unit.INSTANCE;
    }
}
