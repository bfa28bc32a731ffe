/*
 * Robolectric tests that drive the app's handlers through the real UI, using each screen's buttons
 * and keys and a list row's click. One test puts the app module's routes into ARouter's global
 * route table and puts the earlier entries back afterwards. Other tests show a dialog over
 * MainActivity, click it, and check that it is dismissed or that its callback ran. One test
 * receives the Nation that the area dialog posts on EventBus. The rest check that a toast is
 * shown, using ShadowToast. Each test starts from the fresh backend that the @Before method sets
 * up.
 */
package com.ralrenia.cache.dispatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.routes.ARouter$$Group$$app;
import com.hbmomoyf.uaxgfabcdzcajfzbgrfzajdazscurmebodxdx.R;
import com.ralrenia.cache.AppTestSupport;
import com.ralrenia.cache.base.AccountStore;
import com.ralrenia.cache.bean.Nation;
import com.ralrenia.cache.ui.page.login.LoginBYActivity;
import com.ralrenia.cache.ui.page.login.LoginKmActivity;
import com.ralrenia.cache.ui.page.login.RegisterBYActivity;
import com.ralrenia.cache.ui.page.login.RegisterKmActivity;
import com.ralrenia.cache.ui.page.main.MainActivity;
import com.ralrenia.cache.ui.page.search.SearchActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import android.view.inputmethod.EditorInfo;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.ui.popup.ConfirmDialog;
import app.ui.popup.TipsWithTitleDialog;
import ui.dialog.AccountDialog;
import ui.dialog.AreaSelectDialog;

@RunWith(RobolectricTestRunner.class)
public class HandlersTest {
    /**
     * Collects every Nation that onNation receives while this test is registered on the default
     * EventBus. JUnit creates a new test instance for each test, so the list starts empty each
     * time.
     */
    private final List<Nation> picked = new ArrayList<>();

    @Before
    public void backend() throws Exception {
        AppTestSupport.backend();
    }

    /**
     * EventBus calls this only while the object is registered, which happens only around the click
     * in pickingAnAreaHandsItBackAndCloses.
     */
    @Subscribe
    public void onNation(Nation nation) {
        picked.add(nation);
    }

    @SuppressWarnings("unchecked")
    @Test
    public void theBoyuLandingPagesLeadToLogInAndRegister() throws Exception {
        AppTestSupport.registerTestRoutes();
        // Reaches into ARouter's static Warehouse.routes map by reflection, so that the generated
        // app group can be loaded into it directly.
        Field field = Class.forName("com.alibaba.android.arouter.core.Warehouse").getDeclaredField("routes");
        field.setAccessible(true);
        Map<String, RouteMeta> routes = (Map<String, RouteMeta>) field.get(null), mine = new HashMap<>(), saved = new HashMap<>();
        new ARouter$$Group$$app().loadInto(mine);
        // Map.put returns the previous entry for each path, so saved holds the route that was
        // replaced, or null when the path was new.
        for (String path : mine.keySet()) saved.put(path, routes.put(path, mine.get(path)));
        try {
            // Navigation does not start the activity itself, so awaitStartedActivity is used to
            // collect the Intent it fires.
            ARouter.getInstance().build("/app/loginBoyu").navigation();
            Intent landing = AppTestSupport.awaitStartedActivity();
            assertEquals(LoginBYActivity.class.getName(), landing.getComponent().getClassName());
            // The landing page is built from the routed Intent, so it receives the same extras.
            // Its tv_login button must then open LoginKmActivity.
            Robolectric.buildActivity(LoginBYActivity.class, landing).setup().get().findViewById(R.id.tv_login).performClick();
            assertEquals(LoginKmActivity.class.getName(), AppTestSupport.awaitStartedActivity().getComponent().getClassName());

            ARouter.getInstance().build("/app/registerBOYU").navigation();
            Intent register = AppTestSupport.awaitStartedActivity();
            Robolectric.buildActivity(RegisterBYActivity.class, register).setup().get().findViewById(R.id.tv_register).performClick();
            assertEquals(RegisterKmActivity.class.getName(), AppTestSupport.awaitStartedActivity().getComponent().getClassName());
        } finally {
            // Restores the global table for later tests: a null saved value means the test added
            // the path, so the path is removed instead of being put back.
            for (Map.Entry<String, RouteMeta> entry : saved.entrySet()) {
                if (entry.getValue() == null) routes.remove(entry.getKey());
                else routes.put(entry.getKey(), entry.getValue());
            }
        }
    }

    @Test
    public void confirmCancelAndTipsConfirmCloseTheirDialogs() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Clicking cancel must dismiss the dialog, so isShowing is false afterwards.
        ConfirmDialog confirm = new ConfirmDialog(main, "确定删除？");
        confirm.show();
        confirm.findViewById(R.id.btn_cancel).performClick();
        assertFalse(confirm.isShowing());

        TipsWithTitleDialog tips = new TipsWithTitleDialog(main, "金币余额不足");
        // A one-element array lets the lambda count calls. The assertion expects exactly one call
        // to the listener on a single confirm click.
        int[] confirmed = {0};
        tips.listener = () -> confirmed[0]++;
        tips.show();
        tips.findViewById(R.id.btn_confirm).performClick();
        assertFalse(tips.isShowing());
        assertEquals(1, confirmed[0]);
    }

    @Test
    public void pickingAnAreaHandsItBackAndCloses() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AreaSelectDialog dialog = new AreaSelectDialog(main);
        dialog.nations.add(new Nation("中国", "86"));
        dialog.nations.add(new Nation("香港", "852"));
        dialog.show();
        RecyclerView list = dialog.findViewById(R.id.recyclerView);
        // A RecyclerView creates no view holders until it is measured and laid out. Without these
        // two calls, findViewHolderForAdapterPosition(1) would return null.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        // Registration wraps only the click, and the unregister sits in finally so the test object
        // never stays subscribed. The second row (code 852) must come back as the first Nation
        // received.
        EventBus.getDefault().register(this);
        try {
            list.findViewHolderForAdapterPosition(1).itemView.performClick();
        } finally {
            EventBus.getDefault().unregister(this);
        }
        assertEquals("852", picked.get(0).getCode());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void savingTheAccountCardToastsAndCloses() {
        // Stores the account before the dialog is shown, and the dialog's login name line is
        // expected to read from it.
        AccountStore.save("user900", "pw900");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AccountDialog dialog = new AccountDialog();
        dialog.show(main.getSupportFragmentManager(), "accountDialog");
        // The dialog's views exist only once the fragment has created its view, so the test waits
        // for saveButton before touching it.
        AppTestSupport.await(() -> dialog.saveButton != null);
        assertEquals("登录账号：user900", dialog.loginNameText.getText().toString());
        dialog.saveButton.performClick();
        AppTestSupport.await(() -> !dialog.isAdded());
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("保存"));
    }

    @Test
    public void theSearchKeyRefusesAnEmptyKeyword() {
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        EditText input = search.searchInput;
        input.setText("");
        // Fires the search action with empty input; the screen must refuse it with a toast and not
        // search.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("搜索关键字不能为空", ShadowToast.getTextOfLatestToast());
    }
}
