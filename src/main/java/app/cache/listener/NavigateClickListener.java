package app.cache.listener;

import android.view.View;

import router.RouterNavigator;

/** Shortcut routes by case; 1: my downloads (the movie cache page). */
public final class NavigateClickListener implements View.OnClickListener {
    public final int a;

    public NavigateClickListener(int a) {
        this.a = a;
    }

    @Override
    public void onClick(View view) {
        switch (a) {
            case 1:
                RouterNavigator.navigate("/my/myMovieCache");
                return;
            default:
        }
    }
}
