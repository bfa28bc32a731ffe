/*
 * Applies the system window insets as extra relative padding, so the view's content clears the
 * system bars.
 */
package ui.insets;

import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.internal.ViewUtils;

/**
 * Insets listener that adds the system window insets to the view's relative padding,
 * swapping the left and right insets for right-to-left layouts.
 */
public final class PaddingInsetsListener implements ViewUtils.OnApplyWindowInsetsListener {

  @Override
  public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets,
      ViewUtils.RelativePadding relativePadding) {
    // Only bottom, start and end grow; top keeps its recorded value.
    relativePadding.bottom += insets.getSystemWindowInsetBottom();

    boolean isRtl = ViewCompat.getLayoutDirection(view) == View.LAYOUT_DIRECTION_RTL;
    int startInset = insets.getSystemWindowInsetLeft();
    int endInset = insets.getSystemWindowInsetRight();
    // In right-to-left layouts the right inset is on the start side: with left 10 and right 30,
    // start grows by 30 and end by 10.
    relativePadding.start += isRtl ? endInset : startInset;
    relativePadding.end += isRtl ? startInset : endInset;
    ViewCompat.setPaddingRelative(view, relativePadding.start, relativePadding.top,
        relativePadding.end, relativePadding.bottom);
    // The insets are returned without being consumed.
    return insets;
  }
}
