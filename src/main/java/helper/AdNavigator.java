package helper;

import android.app.Activity;
import android.content.Intent;

import com.ralrenia.cache.ui.page.main.MainActivity;

/**
 * Where the app's pages, links and ads lead.
 */
public final class AdNavigator {
    private AdNavigator() {
    }

    public static void openMain(Activity activity) {
        activity.startActivity(new Intent(activity, MainActivity.class));
    }

    /** Opens an ad's link. */
    public static void openAd(Activity activity, com.ralrenia.cache.bean.AdDataItem item) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, android.net.Uri.parse(item.getUrl())));
    }
}
