/*
 * Covers AI pages outside the imagine tab: the share sheet's copy and save, a finished creation
 * record's save and confirmed delete, and the common web page shown full screen with its float
 * menu. Each test registers the router's routes itself. The session is cleared after each test, so
 * one test's user never reaches the next.
 */
package com.ralrenia.cache.aiweb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.hbmomoyf.uaxgfabcdzcajfzbgrfzajdazscurmebodxdx.R;
import com.ralrenia.cache.AppTestSupport;
import com.ralrenia.cache.PlayerApplication;
import com.ralrenia.cache.bean.PromoLink;
import com.ralrenia.cache.ui.ai.main.imagine.RenvaVanFragment;
import com.ralrenia.cache.ui.page.ai.record.DralaTorActivity;
import com.ralrenia.cache.ui.page.ai.record.DralaTorItemsFragment;
import com.ralrenia.cache.ui.page.mine.AIMyShareActivity;
import com.ralrenia.cache.ui.page.web.AppWebViewActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.AiWebApi;
import backend.BackendServer;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import router.RouterNavigator;

/** The AI share sheet, a finished record's save and delete, the common page's full screen and float menu. */
@RunWith(RobolectricTestRunner.class)
public class AiWebJobsTest {
    @After
    public void logOut() {
        PlayerApplication.clearUserInfo();
    }

    @Test
    public void theAiShareSheetCopiesTheLinkAndSavesItsQrCode() throws Exception {
        AppTestSupport.registerTestRoutes();
        // The promo link set on the app is the text that the copy action must place on the
        // clipboard.
        PlayerApplication.instance.setPromoLink(new Gson().fromJson("{\"link\":\"http://share.test/ai\"}", PromoLink.class));
        RouterNavigator.navigate("/ai/app/share");
        AIMyShareActivity page = Robolectric.buildActivity(AIMyShareActivity.class, AppTestSupport.awaitStartedActivity()).setup().get();
        page.findViewById(R.id.btn_share).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.dialog_share_copy).performClick();
        assertEquals("http://share.test/ai", ((ClipboardManager) page.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText());
        // The test expects the second tap to show the same sheet object again. Saving from it
        // shows a toast and closes it.
        page.findViewById(R.id.btn_share).performClick();
        sheet.findViewById(R.id.dialog_share_save).performClick();
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertFalse(sheet.isShowing());
    }

    @Test
    public void aFinishedRecordSavesItsPictureAndIsDeletedOnceConfirmed() throws Exception {
        BackendServer backend = AppTestSupport.backend();
        AppTestSupport.registerTestRoutes();
        BackendServer.User user = new BackendServer.User();
        user.userId = "rec" + System.nanoTime();
        user.token = "tok" + user.userId;
        backend.usersById.put(user.userId, user);
        PlayerApplication.instance.saveUserInfo(AppTestSupport.user("{\"userId\":\"" + user.userId + "\",\"token\":\"" + user.token + "\"}"));
        // The order is placed straight through the backend's HTTP API with the user's token in the
        // header, so the records page has exactly one entry without going through the imagine
        // screen.
        new OkHttpClient().newCall(new Request.Builder().url(backend.url() + "ai/openapi/order/v1/create").header("token", user.token)
                .post(new FormBody.Builder().add("tag_ids", "101").add("ai_type", RenvaVanFragment.AI_TYPE).build()).build()).execute().close();
        // The order's id is kept to confirm the backend copy is gone after the delete.
        String orderId = AiWebApi.current.orders.values().stream().filter(o -> o.get("userId").equals(user.userId)).findFirst().get().get("id").toString();

        RouterNavigator.navigate("/ai/creationList", "position", 0);
        DralaTorActivity page = Robolectric.buildActivity(DralaTorActivity.class, AppTestSupport.awaitStartedActivity()).setup().get();
        // A one-slot array lets the polling lambda hand the found fragment back out.
        DralaTorItemsFragment[] done = new DralaTorItemsFragment[1];
        AppTestSupport.await(() -> {
            for (Fragment f : page.getSupportFragmentManager().findFragmentById(R.id.fl_record).getChildFragmentManager().getFragments()) {
                // Among the records page's child fragments, the one with stateId "3" holds the new
                // order. The wait ends once that fragment has loaded its single row.
                if (f instanceof DralaTorItemsFragment && "3".equals(f.requireArguments().getString("stateId"))) done[0] = (DralaTorItemsFragment) f;
            }
            return done[0] != null && done[0].adapter.getItemCount() == 1;
        });
        RecyclerView list = done[0].getRecyclerView();
        // The list is laid out at full-screen size so that position 0 has a view holder.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        row.findViewById(R.id.btn_save).performClick();
        AppTestSupport.await(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));

        row.findViewById(R.id.btn_delete).performClick();
        // Cancelling only closes the confirm dialog. The second delete tap is then confirmed.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_cancel).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        row.findViewById(R.id.btn_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        // A confirmed delete hides the row's ll_delete view and removes the order from the
        // backend.
        AppTestSupport.await(() -> row.findViewById(R.id.ll_delete).getVisibility() != View.VISIBLE);
        assertFalse(AiWebApi.current.orders.containsKey(orderId));
    }

    @Test
    public void aFullScreenPageHasNoTitleBarAndItsFloatMenuRefreshesAndGoesBack() throws Exception {
        AppTestSupport.registerTestRoutes();
        // showTitle "0" asks for the page without its toolbar, and need_top_pad "1" asks for top
        // padding on the fragment's view.
        ARouter.getInstance().build("/web/common").withString("url", "https://example.org/game")
                .withString("showTitle", "0").withString("need_top_pad", "1").navigation();
        AppWebViewActivity page = Robolectric.buildActivity(AppWebViewActivity.class, AppTestSupport.awaitStartedActivity()).setup().get();
        assertEquals(View.GONE, page.findViewById(R.id.toolbar).getVisibility());
        assertTrue(page.fragment.getView().getPaddingTop() > 0);
        // In this mode, the toolbar's right-hand action has no text.
        assertEquals("", ((android.widget.TextView) page.findViewById(R.id.tvRight)).getText().toString());

        // Tapping the small float button expands the menu. Refresh then reloads the web view
        // exactly once, and back finishes the page.
        page.fragment.floatMenu.smallView.performClick();
        assertEquals(View.VISIBLE, page.fragment.floatMenu.menuView.getVisibility());
        page.findViewById(R.id.tv_refresh).performClick();
        assertEquals(1, Shadows.shadowOf(page.fragment.web.getWebCreator().getWebView()).getReloadInvocations());
        page.findViewById(R.id.tv_back).performClick();
        assertTrue(page.isFinishing());
    }
}
