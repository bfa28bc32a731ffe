/*
 * Opens ARouter routes with typed extras, and picks the route for mine-page menu entries.
 */
package router;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Opens a route with its extras given as key, value, key, value... An Integer, Long or Boolean
 * value goes as that type, anything else as a string; a key without a value is dropped.
 */
public final class RouterNavigator {
    private RouterNavigator() {
    }

    public static Object navigate(String path, Object... pairs) {
        Postcard postcard = ARouter.getInstance().build(path);
        // Walks the pairs two at a time; i + 1 < length drops a trailing key: ("id", 5, "vip")
        // adds id as int 5 and ignores "vip".
        for (int i = 0; i + 1 < pairs.length; i += 2) {
            // A null key becomes the text "null".
            String key = String.valueOf(pairs[i]);
            Object value = pairs[i + 1];
            if (value instanceof Integer) {
                postcard.withInt(key, (Integer) value);
            } else if (value instanceof Long) {
                postcard.withLong(key, (Long) value);
            } else if (value instanceof Boolean) {
                postcard.withBoolean(key, (Boolean) value);
            } else {
                // Other types go as text, so 2.5 becomes "2.5"; a null value stays null.
                postcard.withString(key, value == null ? null : String.valueOf(value));
            }
        }
        // Returns whatever ARouter's navigation gives back.
        return postcard.navigation();
    }

    /** Opens the route of a mine-page menu entry; the entry without one signs in, after logging in. */
    public static void openMineItem(com.ralrenia.cache.bean.MineBean item, androidx.fragment.app.Fragment fragment) {
        // An entry with a path goes there; without one, a user who needs to log in goes to
        // "/app/login", and only then is the fragment, which must be a MineFragment for the cast,
        // asked to sign in.
        if (item.getPath() != null) navigate(item.getPath());
        else if (com.ralrenia.cache.PlayerApplication.instance.needLogin()) navigate("/app/login");
        else ((com.ralrenia.cache.ui.fragment.MineFragment) fragment).actions.signIn(fragment.requireActivity());
    }
}
