package ui.insets;

import android.view.View;

import com.google.android.material.internal.x_2;

import i1.g0_2;
import i1.v0;

/**
 * Insets listener that adds the system window insets to the view's relative padding,
 * swapping the left and right insets for right-to-left layouts.
 */
public final class PaddingInsetsListener implements x_2.b_2 {

  @Override
  public final v0 a(View view, v0 insets,
      x_2.c_2 relativePadding) {
    relativePadding.d += insets.b();

    boolean isRtl = g0_2.e_2.d(view) == View.LAYOUT_DIRECTION_RTL;
    int startInset = insets.c();
    int endInset = insets.d();
    relativePadding.a += isRtl ? endInset : startInset;
    relativePadding.c += isRtl ? startInset : endInset;
    g0_2.e_2.k(view, relativePadding.a, relativePadding.b,
        relativePadding.c, relativePadding.d);
    return insets;
  }
}
