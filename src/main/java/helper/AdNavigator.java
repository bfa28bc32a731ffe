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

    /** Opens search for the keyword, with the suggested words and hot tags. */
    public static void openSearch(Activity activity, String keyword, com.ralrenia.cache.bean.ListEntity<com.ralrenia.cache.bean.KeyWords> keyWords,
                                  com.ralrenia.cache.bean.ListEntity<com.ralrenia.cache.bean.VideoTag> tags) {
        com.google.gson.Gson gson = new com.google.gson.Gson();
        activity.startActivity(new Intent(activity, com.ralrenia.cache.ui.page.search.SearchActivity.class)
                .putExtra("keyword", keyword).putExtra("keyWords", gson.toJson(keyWords)).putExtra("tags", gson.toJson(tags)));
    }
}
