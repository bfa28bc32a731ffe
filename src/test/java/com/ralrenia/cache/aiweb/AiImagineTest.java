/*
 * Exercises the AI corner: the imagine tab's category tabs, tag groups and scene lists, picking
 * and deleting tags, ordering a picture, the AI VIP lock with its recharge page, and the routes to
 * records and sharing. The backend starts once per class. Before each test, a fresh user is put
 * into the backend and saved as the app's session, and the shared SelectedTagsStore picks are
 * cleared. Tests either tap the real tag lists or write picks into SelectedTagsStore directly,
 * then read the fragment's lists and the orders held by AiWebApi.current.
 */
package com.ralrenia.cache.aiweb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hbmomoyf.uaxgfabcdzcajfzbgrfzajdazscurmebodxdx.R;
import com.ralrenia.cache.AppTestSupport;
import com.ralrenia.cache.PlayerApplication;
import com.ralrenia.cache.bean.imagine.Tags;
import com.ralrenia.cache.ui.ai.AIMainActivity;
import com.ralrenia.cache.ui.ai.main.activity.AIActivityFragment;
import com.ralrenia.cache.ui.ai.main.imagine.RenvaVanFragment;
import com.ralrenia.cache.ui.ai.place.AiRechargeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import backend.AiWebApi;
import backend.BackendServer;
import router.RouterNavigator;
import session.SessionStore;
import store.SelectedTagsStore;

@RunWith(RobolectricTestRunner.class)
public class AiImagineTest {
    /**
     * This is the current test's user. Its id filters the backend's orders and AI tokens.
     */
    private BackendServer.User user;

    @BeforeClass
    public static void startBackend() throws Exception {
        AppTestSupport.backend();
    }

    @Before
    public void logIn() throws Exception {
        AppTestSupport.registerTestRoutes();
        user = new BackendServer.User();
        // nanoTime keeps ids distinct across tests that share the one backend, and the token is
        // derived from the id.
        user.userId = "ai" + System.nanoTime();
        user.token = "tok" + user.userId;
        AppTestSupport.backend.usersById.put(user.userId, user);
        PlayerApplication.instance.saveUserInfo(AppTestSupport.user("{\"userId\":\"" + user.userId + "\",\"token\":\"" + user.token + "\"}"));
        // SelectedTagsStore is static and outlives a test, so an earlier test's picks are dropped
        // before the screen opens.
        SelectedTagsStore.selectedTags.setValue(null);
    }

    @After
    public void logOut() {
        PlayerApplication.clearUserInfo();
    }

    private AIMainActivity openAiCorner() {
        RouterNavigator.navigate("/ai/creation");
        Intent intent = AppTestSupport.awaitStartedActivity();
        AIMainActivity activity = Robolectric.buildActivity(AIMainActivity.class, intent).setup().get();
        RenvaVanFragment imagine = (RenvaVanFragment) activity.fragments[0];
        // Tag data arrives asynchronously, so the helper returns only after the imagine fragment
        // has filled its tag list.
        AppTestSupport.await(() -> !imagine.tags.isEmpty());
        return activity;
    }

    private static List<String> names(List<Tags> rows) {
        List<String> names = new ArrayList<>();
        // Rows of item type 1 are group headers and get a "#" prefix, so a list reads like [#风格,
        // 写实, 动漫, 油画] with its header first.
        for (Tags row : rows) names.add(row.getItemType() == 1 ? "#" + row.getName() : row.getName());
        return names;
    }

    @Test
    public void aiCornerOpensOnTheImagineTabAndSwitchesTabs() {
        AIMainActivity activity = openAiCorner();
        // Only one tab fragment is visible at a time; switching tabs hides the previous fragment
        // rather than removing it.
        assertFalse(activity.fragments[0].isHidden());
        assertTrue(activity.fragments[1].isHidden());
        assertEquals("AI绘画", ((TextView) activity.fragments[0].getView().findViewById(R.id.tvTitle)).getText().toString());
        activity.findViewById(R.id.tv_tab_activity).performClick();
        assertTrue(activity.fragments[0].isHidden());
        assertTrue(activity.fragments[1] instanceof AIActivityFragment);
        assertFalse(activity.fragments[1].isHidden());
    }

    @Test
    public void categoriesAreTabsAndEachShowsItsGroupsAndSearchNarrowsThem() {
        RenvaVanFragment imagine = (RenvaVanFragment) openAiCorner().fragments[0];
        LinearLayout tabs = imagine.getView().findViewById(R.id.ll_tabs);
        assertEquals("人物", ((TextView) tabs.getChildAt(0)).getText().toString());
        assertEquals(List.of("#风格", "写实", "动漫", "油画"), names(imagine.tags));
        assertEquals(List.of("#场景", "海边", "城市"), names(imagine.scenes));
        ((EditText) imagine.getView().findViewById(R.id.et_search)).setText("夜景");
        // Searching for 夜景 empties the tag list and keeps only 城市 under its header in the scene
        // list, while 海边 drops out.
        imagine.getView().findViewById(R.id.tv_search).performClick();
        AppTestSupport.await(() -> imagine.tags.isEmpty());
        assertEquals(List.of("#场景", "城市"), names(imagine.scenes));
        ((EditText) imagine.getView().findViewById(R.id.et_search)).setText("");
        // The search is cleared before the tab switch, and the second category then shows its full
        // group of 季节 rows.
        imagine.getView().findViewById(R.id.tv_search).performClick();
        tabs.getChildAt(1).performClick();
        AppTestSupport.await(() -> names(imagine.tags).equals(List.of("#季节", "春天", "冬天")));
    }

    /** The text of the last toast, as the app's toasts (utilcode's ToastUtils) show it. */
    static String toast() {
        // Toasts are posted to the main looper, so the looper is idled before the latest toast is
        // read.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        android.widget.Toast toast = ShadowToast.getLatestToast();
        if (toast == null) return null;
        // Three shapes are handled: the toast's view is itself a TextView, the view holds a
        // TextView with android.R.id.message, or there is no view and the shadow's stored text is
        // used. With no toast at all, the result is null.
        if (toast.getView() instanceof TextView) return ((TextView) toast.getView()).getText().toString();
        if (toast.getView() != null) return String.valueOf(((TextView) toast.getView().findViewById(android.R.id.message)).getText());
        return ShadowToast.getTextOfLatestToast();
    }

    private static Tags row(RenvaVanFragment imagine, String name) {
        // Tags are searched before scenes. A missing name fails the test with that name as the
        // message.
        for (Tags tag : imagine.tags) if (name.equals(tag.getName())) return tag;
        for (Tags tag : imagine.scenes) if (name.equals(tag.getName())) return tag;
        throw new AssertionError(name);
    }

    @Test
    public void submittingThePickedTagsOrdersAPictureThatIsMadeAndTheChildOfATypeTwoTagIsSent() {
        RenvaVanFragment imagine = (RenvaVanFragment) openAiCorner().fragments[0];
        imagine.getView().findViewById(R.id.btn_submit).performClick();
        // Nothing is picked yet, so submit only shows the pick-a-tag toast.
        assertEquals("请选择标签", toast());
        // The picks set in the store as the tag grid makes them.
        Tags city = row(imagine, "城市");
        // The picks are written in by hand, as the tag grid would set them: the scene row is
        // marked selected, with its first child as the chosen tag.
        city.setSelected(true);
        city.setSelectTag(city.getChildTags().get(0));
        List<Tags> picked = new ArrayList<>(List.of(row(imagine, "写实"), city));
        SelectedTagsStore.selectedTags.setValue(picked);
        imagine.getView().findViewById(R.id.btn_submit).performClick();
        // An emptied store marks the order as placed. Submitting also clears the selected flag on
        // the picked rows.
        AppTestSupport.await(() -> SelectedTagsStore.selectedTags.getValue().isEmpty());
        assertFalse(city.getSelected());
        Map<String, Object> order = AiWebApi.current.orders.values().stream()
                .filter(o -> o.get("userId").equals(user.userId)).findFirst().get();
        // 写实 is sent under its own name, while 城市 is replaced by its chosen child, giving "写实,夜景"
        // in pick order. Status "3" matches the stateId of the list where AiWebJobsTest finds a
        // finished record.
        assertEquals("写实,夜景", order.get("drawTags"));
        assertEquals("3", order.get("status"));
        assertEquals(RenvaVanFragment.AI_TYPE, order.get("aiType"));
    }

    private static void tapTag(RenvaVanFragment imagine, String name) {
        // Scene rows live in rv_scene and all others in rvTags, so membership in scenes picks the
        // list.
        boolean scene = imagine.scenes.contains(row(imagine, name));
        RecyclerView list = scene ? imagine.getView().findViewById(R.id.rv_scene) : imagine.rvTags;
        // A RecyclerView under Robolectric has no view holders until it is measured and laid out,
        // so it is given a full-screen size before the position lookup.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition((scene ? imagine.scenes : imagine.tags).indexOf(row(imagine, name))).itemView.performClick();
        // Idling runs the click's posted work, such as store updates and the popup, before the
        // caller asserts.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
    }

    private static List<String> strip() {
        List<String> names = new ArrayList<>();
        // Each entry reads as its chosen child's name when one is set, matching what an order
        // would send.
        for (Tags tag : SelectedTagsStore.selectedTags.getValue()) names.add(tag.getSelectTag() != null ? tag.getSelectTag().getName() : tag.getName());
        return names;
    }

    /** TagItemClickListener: one tag a group; ExpandClickListener 2 and TagSelectHandler: a scene's child from the popup;
     * the strip's delete, also after the category shows again, leaves nothing to order. */
    @Test
    public void pickingTagsKeepsOneAGroupTakesAChildFromThePopupAndTheStripDeletes() {
        RenvaVanFragment imagine = (RenvaVanFragment) openAiCorner().fragments[0];
        // Tapping a second tag from the same group drops the first, so only 动漫 stays picked.
        tapTag(imagine, "写实");
        tapTag(imagine, "动漫");
        assertFalse(row(imagine, "写实").getSelected());
        assertEquals(List.of("动漫"), strip());
        tapTag(imagine, "城市");
        // Tapping a scene opens a popup of its children. Child view 2 of the popup gives 雨天, which
        // enters the strip in place of 城市 and closes the popup.
        android.widget.PopupWindow popup = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        ((LinearLayout) popup.getContentView()).getChildAt(2).performClick();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        assertFalse(popup.isShowing());
        assertEquals(List.of("动漫", "雨天"), strip());
        assertEquals(2, imagine.selectedAdapter.getItemCount());
        imagine.rvSelected.measure(0, 0);
        imagine.rvSelected.layout(0, 0, 1080, 200);
        // Deleting strip position 0 removes 动漫 and also clears its selected flag in the grid.
        imagine.rvSelected.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_delete).performClick();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        assertFalse(row(imagine, "动漫").getSelected());
        assertEquals(List.of("雨天"), strip());
        assertEquals(1, imagine.selectedAdapter.getItemCount());
        LinearLayout tabs = imagine.getView().findViewById(R.id.ll_tabs);
        // Switching categories empties the scene list, and switching back reloads it. The reloaded
        // 城市 row comes back selected, matching the pick still held in the store.
        tabs.getChildAt(1).performClick();
        AppTestSupport.await(() -> imagine.scenes.isEmpty());
        tabs.getChildAt(0).performClick();
        AppTestSupport.await(() -> !imagine.scenes.isEmpty());
        assertTrue(row(imagine, "城市").getSelected());
        // After the strip is laid out again, deleting its last pick leaves nothing to order, so
        // submit falls back to the pick-a-tag toast.
        imagine.rvSelected.measure(0, 0);
        imagine.rvSelected.layout(0, 0, 1080, 200);
        imagine.rvSelected.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_delete).performClick();
        assertFalse(row(imagine, "城市").getSelected());
        imagine.getView().findViewById(R.id.btn_submit).performClick();
        assertEquals("请选择标签", toast());
    }

    /** A locked tag asks for AI VIP; the dialog's "去开通" opens the AI recharge, whose refresh (ScreenClicks 12) renews the AI token. */
    @Test
    public void aLockedTagOpensTheAiVipDialogAndItsOpenTheRecharge() {
        RenvaVanFragment imagine = (RenvaVanFragment) openAiCorner().fragments[0];
        // 油画 is locked for a user without AI VIP: the tap selects nothing, the row shows its VIP
        // badge, and a dialog appears.
        tapTag(imagine, "油画");
        assertFalse(row(imagine, "油画").getSelected());
        assertEquals(android.view.View.VISIBLE, imagine.rvTags.findViewHolderForAdapterPosition(imagine.tags.indexOf(row(imagine, "油画"))).itemView.findViewById(R.id.iv_vip).getVisibility());
        androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        AiRechargeActivity page = Robolectric.buildActivity(AiRechargeActivity.class, AppTestSupport.awaitStartedActivity()).setup().get();
        assertEquals(page.getString(R.string.ai_recharge_title), page.getTitleText().getText().toString());
        assertEquals(android.view.View.GONE, page.findViewById(R.id.tv_share).getVisibility());
        // The AI token is blanked first, so the wait can only succeed once the refresh has stored
        // the token the backend issued for this user.
        SessionStore.aiToken = "";
        page.fragment.ivRefresh.performClick();
        AppTestSupport.await(() -> SessionStore.aiToken.equals(AiWebApi.current.aiTokens.get(user.userId)));
    }

    @Test
    public void aLockedTagIsRefusedUntilTheUserHasAiVip() {
        RenvaVanFragment imagine = (RenvaVanFragment) openAiCorner().fragments[0];
        Tags locked = row(imagine, "油画");
        assertFalse(locked.isAIVip());
        // The locked tag goes into the store directly, skipping the grid, so the refusal seen is
        // the one made on submit.
        SelectedTagsStore.selectedTags.setValue(new ArrayList<>(List.of(locked)));
        imagine.getView().findViewById(R.id.btn_submit).performClick();
        AppTestSupport.await(() -> "您还不是AI VIP，立即开通AI VIP！".equals(toast()));
        // The refused pick stays in the store.
        assertEquals(1, SelectedTagsStore.selectedTags.getValue().size());
        AiWebApi.current.aiVipUsers.add(user.userId);
        // Adding the user to aiVipUsers takes effect only after a reload. The row is looked up
        // again on each poll.
        imagine.reload();
        AppTestSupport.await(() -> row(imagine, "油画").isAIVip());
        imagine.getView().findViewById(R.id.btn_submit).performClick();
        AppTestSupport.await(() -> SelectedTagsStore.selectedTags.getValue().isEmpty());
    }

    /** The place tab: "my creations" opens the records (ScreenClicks 11), share the AI share page (RouteClickListener 2). */
    @Test
    public void thePlaceTabOpensTheRecordsAndTheSharePage() {
        AIMainActivity activity = openAiCorner();
        // Index 2 is the place tab's fragment. Each tap is checked by the class named in the start
        // intent it yields.
        activity.findViewById(R.id.tv_tab_place).performClick();
        assertFalse(activity.fragments[2].isHidden());
        activity.fragments[2].getView().findViewById(R.id.tv_my_creation).performClick();
        assertEquals(com.ralrenia.cache.ui.page.ai.record.DralaTorActivity.class.getName(), AppTestSupport.awaitStartedActivity().getComponent().getClassName());
        activity.fragments[2].getView().findViewById(R.id.tv_share).performClick();
        assertEquals(com.ralrenia.cache.ui.page.mine.AIMyShareActivity.class.getName(), AppTestSupport.awaitStartedActivity().getComponent().getClassName());
    }

    /** RouteClickListener 1: the imagine page's share opens the AI share page. */
    @Test
    public void theShareOpensTheAiSharePage() {
        RenvaVanFragment imagine = (RenvaVanFragment) openAiCorner().fragments[0];
        imagine.getView().findViewById(R.id.tvRight).performClick();
        assertEquals(com.ralrenia.cache.ui.page.mine.AIMyShareActivity.class.getName(), AppTestSupport.awaitStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aRechargeRequestOpensTheAiRecharge() {
        openAiCorner();
        // Setting the shared flag to true is enough to open the recharge page, and afterwards the
        // flag reads FALSE.
        SelectedTagsStore.rechargeEvent.setValue(true);
        Intent intent = AppTestSupport.awaitStartedActivity();
        assertEquals(AiRechargeActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(Boolean.FALSE, SelectedTagsStore.rechargeEvent.getValue());
    }
}
