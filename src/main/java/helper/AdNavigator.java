/*
 * Static routes out of the current screen: browser intents for links and ads, ARouter paths for
 * the in-app web and game pages, and plain activity starts for the main and search screens. Most
 * overloads funnel into open(Context, String). That method ignores an empty url and adds
 * FLAG_ACTIVITY_NEW_TASK only when the context is not an Activity, whereas openUrl always adds the
 * flag. Search passes its lists as JSON strings, so the receiving screen has to parse them.
 */
package helper;

import android.app.Activity;
import android.content.Intent;

import com.ralrenia.cache.ui.page.main.MainActivity;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import com.ralrenia.cache.bean.AdDataItem;

/**
 * Where the app's pages, links and ads lead.
 */
public final class AdNavigator {
    private AdNavigator() {
    }

    /** Opens the link in the browser. */
    public static void openUrl(android.content.Context context, String url) {
        // There is no empty check here: a null url makes Uri.parse throw, and a url that no app
        // handles makes startActivity throw ActivityNotFoundException.
        Intent intent = new Intent(Intent.ACTION_VIEW, android.net.Uri.parse(url));
        // NEW_TASK is added every time, so a non-Activity context can start the browser too.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** "浏览器打开": opens the link in the browser. */
    public static void openLink(Activity activity, String url) {
        openUrl(activity, url);
    }

    /** Opens the link in the app's web page; mask is the caller's default-argument mask, unused. */
    public static void openPage(String url, String title, int mask) {
        // The /web/common route receives url and title as extras, and navigation() is called
        // without a context.
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/web/common")
                .withString("url", url).withString("title", title).navigation();
    }

    /** Opens the game lobby. */
    public static void open(Activity activity) {
        // Opens the /home/game route from the given activity.
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/home/game").navigation(activity);
    }

    public static void openWeb(String url, String title, int mask) {
        openPage(url, title, mask);
    }

    /** The game wallet's 进入游戏: the game page at the game's link with the player's token. */
    public static void openPage(Activity activity) {
        // Hands the activity to GamesPresenter.gameToken; no route is opened here.
        com.ralrenia.cache.ui.page.games.GamesPresenter.INSTANCE.gameToken(activity);
    }

    /** Opens a chat with the customer-service QQ number; source is the caller's channel code. */
    public static void openContact(Context context, String qq, String source) {
        // The number is put into the mqqwpa chat link without encoding and then opened through
        // open(Context, String).
        open(context, "mqqwpa://im/chat?chat_type=wpa&uin=" + qq);
    }

    public static void openMain(Activity activity) {
        // Starts MainActivity with no flags, so it goes on top of the current task.
        activity.startActivity(new Intent(activity, MainActivity.class));
    }

    // dialogs
    /** Opens a link in the browser. */
    public static void open(Context context, String url) {
        // A null or empty url is dropped without any message.
        if (TextUtils.isEmpty(url)) return;
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // A start from a non-Activity context needs NEW_TASK, while an Activity keeps its own
        // task.
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** Back to the main screen. */
    public static void navigate(Activity activity) {
        openMain(activity);
    }

    /** Opens where a banner ad leads. */
    public static void open(Activity activity, com.ralrenia.cache.bean.Advertisment ad) {
        // ad must not be null, and its url still goes through the empty check.
        open(activity, ad.getUrl());
    }

    /** Opens where an ad leads. */
    public static void openAd(Activity activity, AdDataItem ad) {
        open(activity, ad.getUrl());
    }

    /** Opens search for the keyword, with the suggested words and hot tags. */
    public static void openSearch(Activity activity, String keyword, com.ralrenia.cache.bean.ListEntity<com.ralrenia.cache.bean.KeyWords> keyWords,
                                  com.ralrenia.cache.bean.ListEntity<com.ralrenia.cache.bean.VideoTag> tags) {
        // A new Gson is made on each call, and both lists travel as JSON strings in the extras.
        com.google.gson.Gson gson = new com.google.gson.Gson();
        activity.startActivity(new Intent(activity, com.ralrenia.cache.ui.page.search.SearchActivity.class)
                .putExtra("keyword", keyword).putExtra("keyWords", gson.toJson(keyWords)).putExtra("tags", gson.toJson(tags)));
    }

    /** An AI template opens its making page. */
    public static void openTemplate(Activity activity, com.ralrenia.cache.bean.AITemplateBean template) {
        // The template's url opens in the web page with an empty title.
        openWeb(template.getUrl(), "", 0);
    }
}
