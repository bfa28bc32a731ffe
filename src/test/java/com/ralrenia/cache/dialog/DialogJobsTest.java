/*
 * Drives three flows through real activities: the share sheet's copy, save and close actions, the
 * popup ad's app list on the main page, and the search page's follow button for a guest and then a
 * signed-in user. Each test builds its own activity, and the saved user is cleared after each one.
 * tapInRow and clipboard are helpers shared by the tests. searchFor reopens search from scratch on
 * every call.
 */
package com.ralrenia.cache.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.routes.ARouter$$Group$$app;

import com.google.gson.Gson;
import com.ralrenia.cache.AppTestSupport;
import com.ralrenia.cache.PlayerApplication;
import com.ralrenia.cache.R;
import com.ralrenia.cache.bean.ProductData;
import com.ralrenia.cache.bean.PromoLink;
import com.ralrenia.cache.ui.page.main.MainActivity;
import com.ralrenia.cache.ui.page.mine.MyShareActivity;
import com.ralrenia.cache.ui.page.search.SearchActivity;

import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.VideoApi;
import ui.dialog.AdDialog;

/** The share sheet, the popup ad's app list and the search page's follow button. */
@RunWith(RobolectricTestRunner.class)
public class DialogJobsTest {
    @After
    public void logOut() {
        PlayerApplication.clearUserInfo();
    }

    /** Taps the view of that id in the list's row. */
    static void tapInRow(RecyclerView list, int position, int id) {
        // A fixed 1080x1920 layout makes the list bind its visible rows; without it,
        // findViewHolderForAdapterPosition finds no holder.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(id).performClick();
    }

    static String clipboard(Context context) {
        // Reads the first clip item as text; it assumes something was copied, because a missing
        // clip would throw here.
        return ((ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString();
    }

    @Test
    public void theShareSheetCopiesTheLinkAndSavesItsQrCode() throws Exception {
        // The tests' own "app" group stands in for the app's: the page is opened as its route says.
        Map<String, RouteMeta> app = new HashMap<>();
        // Loads the route table into the map, so the test can check that /app/share leads to the
        // share page before opening that page directly.
        new ARouter$$Group$$app().loadInto(app);
        assertEquals(MyShareActivity.class, app.get("/app/share").getDestination());
        // The copy action must place exactly this promo link on the clipboard.
        PlayerApplication.instance.setPromoLink(new Gson().fromJson("{\"link\":\"http://share.test/u1\"}", PromoLink.class));
        MyShareActivity page = Robolectric.buildActivity(MyShareActivity.class).setup().get();
        page.findViewById(R.id.btn_share).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.dialog_share_copy).performClick();
        assertEquals("http://share.test/u1", clipboard(page));
        assertEquals("已复制", ShadowToast.getTextOfLatestToast());
        // The share button is pressed again before each action, on the same sheet object; the last
        // action, on tv_name, must leave it closed.
        page.findViewById(R.id.btn_share).performClick();
        sheet.findViewById(R.id.dialog_share_save).performClick();
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        page.findViewById(R.id.btn_share).performClick();
        sheet.findViewById(R.id.tv_name).performClick();
        assertTrue(!sheet.isShowing());
    }

    @Test
    public void thePopupAdListsTheAppAdsAndInstallOpensOne() throws Exception {
        AppTestSupport.backend();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The main page shows the ad dialog on its own, so the test waits for the adDialog tag,
        // then for its dialog and adapter, before reading the list.
        AppTestSupport.await(() -> main.getSupportFragmentManager().findFragmentByTag("adDialog") != null);
        AdDialog ad = (AdDialog) main.getSupportFragmentManager().findFragmentByTag("adDialog");
        AppTestSupport.await(() -> ad.getDialog() != null && ad.adapter != null);
        assertEquals(1, ad.adapter.getItemCount());
        tapInRow(ad.getDialog().findViewById(R.id.rv_apps), 0, R.id.tv_install);
        Intent opened = AppTestSupport.awaitStartedActivity();
        // Install must start an intent whose data is the ad's address.
        assertEquals("http://localhost:8787/app2", opened.getDataString());
    }

    @Test
    public void theSearchKeySubmitsAndAProducerIsFollowedFromTheResultsAGuestIsSentToLogIn() throws Exception {
        AppTestSupport.registerTestRoutes();
        SearchActivity search = searchFor("星河");
        // As a guest, tapping follow in the first result starts the login screen instead.
        tapInRow((RecyclerView) search.productFragment.getView(), 0, R.id.tv_follow);
        assertEquals(AppTestSupport.LoginTarget.class.getName(), AppTestSupport.awaitStartedActivity().getComponent().getClassName());

        // A unique id keeps this user's producer subscriptions separate from those of earlier
        // runs.
        DialogTestSupport.signIn("follow" + System.nanoTime(), "粉丝");
        search = searchFor("星河");
        RecyclerView list = (RecyclerView) search.productFragment.getView();
        tapInRow(list, 0, R.id.tv_follow);
        ProductData product = search.productFragment.adapter.getData().get(0);
        AppTestSupport.await(() -> product.getIs_subscrib() == 1);
        // The row is laid out again so it shows the changed state before its label is read.
        list.layout(0, 0, 1080, 1920);
        assertEquals("已订阅", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_follow)).getText().toString());
        String id = product.getId();
        // The backend's subscriptions for the signed-in user must now include this producer's id.
        assertTrue(VideoApi.of(AppTestSupport.backend).producerSubscriptions.get(PlayerApplication.instance.getAccountInfo().getUserId()).contains(id));
    }

    /** The search page opened on a keyword with no producer, then the keyword typed and submitted. */
    private static SearchActivity searchFor(String keyword) throws Exception {
        AppTestSupport.backend();
        androidx.fragment.app.FragmentActivity from = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).setup().get();
        // Search is opened through AdNavigator with a producer name; the started intent is taken
        // from the host and built into the page.
        helper.AdNavigator.openSearch(from, "林远", null, null);
        Intent intent = org.robolectric.Shadows.shadowOf(from).getNextStartedActivity();
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
        AppTestSupport.await(() -> search.adapter.getData().size() > 0);
        // A keyword containing an emoji must be refused with a toast before the real keyword is
        // submitted.
        search.searchInput.setText("好看\uD83D\uDE00");
        search.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("不能包含表情", ShadowToast.getTextOfLatestToast());
        search.searchInput.setText(keyword);
        search.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Waits for exactly one producer result, the one tapInRow then taps at position 0.
        AppTestSupport.await(() -> search.productFragment.adapter.getData().size() == 1);
        return search;
    }
}
