/*
 * Click listener that opens a route chosen by kind; a tap with any kind other than 1 does nothing.
 */
package app.cache.listener;

import android.view.View;

import router.RouterNavigator;

/** Shortcut routes by case; 1: my downloads (the movie cache page). */
public final class NavigateClickListener implements View.OnClickListener {
    public final int kind;

    public NavigateClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 1:
                RouterNavigator.navigate("/my/myMovieCache");
                return;
            default:
        }
    }
}
