/*
 * User ids come from one static counter, and each login registers the same user both in the
 * backend's usersById and in the app's saved user info. open follows a route and builds whatever
 * activity that route started, so the caller's type must match the screen. tapInRow first resets
 * AppState's static click time through reflection, then lays out the list so that row view holders
 * exist before a view is clicked.
 */
package com.ralrenia.cache.video;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrenia.cache.AppTestSupport;
import com.ralrenia.cache.PlayerApplication;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import backend.BackendServer;
import backend.VideoApi;
import router.RouterNavigator;

/** The videos tests' steps: a signed-in user, opening a route, tapping a row's view. */
final class Videos {
    /**
     * Static, so ids keep rising across tests in the same JVM: the first login gets 900, the next
     * 901.
     */
    private static int nextUser = 900;

    private Videos() {
    }

    static VideoApi api() throws Exception {
        return VideoApi.of(AppTestSupport.backend());
    }

    /** Signs a new user in, on the backend and in the app; returns its user id. */
    static String login() throws Exception {
        BackendServer.User user = new BackendServer.User();
        user.userId = String.valueOf(nextUser++);
        // Token and account are built from the id: id 900 gives token video-token-900 and account
        // viewer900. The same three values go into the backend map and into the app's saved JSON,
        // so both sides hold the same user.
        user.token = "video-token-" + user.userId;
        user.account = "viewer" + user.userId;
        AppTestSupport.backend().usersById.put(user.userId, user);
        PlayerApplication.instance.saveUserInfo(AppTestSupport.user(
                "{\"userId\":\"" + user.userId + "\",\"token\":\"" + user.token + "\",\"account\":\"" + user.account + "\"}"));
        return user.userId;
    }

    /** Navigates to the route and starts the screen it opens. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T open(String path, Object... extras) throws Exception {
        // The returned backend is not used here. The call is made before navigating so that
        // whatever setup it does happens first.
        AppTestSupport.backend();
        RouterNavigator.navigate(path, extras);
        Intent intent = AppTestSupport.awaitStartedActivity();
        // The class comes from the started intent, so a T that does not match that screen fails
        // with a ClassCastException at the caller's assignment.
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Lets the next tap through AppState.isFastClick (its last tap may be from another test's clock). */
    static void pastFastClick() throws Exception {
        java.lang.reflect.Field last = state.AppState.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        // Setting the static field to -500 puts the previous tap before any clock reading, so the
        // next tap is not treated as too fast.
        last.setLong(null, -500);
    }

    /** Shows the fragment in a plain screen, as the screen that holds it would. */
    static <F extends androidx.fragment.app.Fragment> F show(F fragment) throws Exception {
        AppTestSupport.backend();
        androidx.fragment.app.FragmentActivity host = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    /** Taps the view with the id in the row at the position, past the fast-click guard. */
    static void tapInRow(RecyclerView list, int position, int id) throws Exception {
        pastFastClick();
        // Measuring with 0, 0 (unspecified) and laying out at 1080 by 1920 makes the RecyclerView
        // bind its rows. Without this, findViewHolderForAdapterPosition returns null.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        // The id may be the row's own root view, as with R.id.rootView in the star list, so the
        // row is checked before its children are searched.
        View target = row.getId() == id ? row : row.findViewById(id);
        target.performClick();
        // Runs the work the click posted to the main looper, so toasts and started activities
        // exist when the caller checks.
        ShadowLooper.idleMainLooper();
    }
}
