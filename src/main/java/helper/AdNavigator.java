package helper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.ralrenia.cache.bean.AdDataItem;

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

    // dialogs
    /** Opens a link in the browser. */
    public static void open(Context context, String url) {
        if (TextUtils.isEmpty(url)) return;
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** Opens where an ad leads. */
    public static void openAd(Activity activity, AdDataItem ad) {
        open(activity, ad.getUrl());
    }
}
