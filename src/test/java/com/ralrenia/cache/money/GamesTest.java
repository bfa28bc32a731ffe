/*
 * Robolectric tests for the game pages, run through GamesPresenter.instance and GamesRightAdapter
 * inside PayTest.Host activities against the test backend. A signed-in user's page request opens
 * an ACTION_VIEW Intent whose link is built from the backend URL, the page name and the user's id.
 * A guest gets the login toast instead. Tapping a lobby game must set the "is_nine_game"
 * preference, which the test first sets to false. The @After method logs out after every test.
 */
package com.ralrenia.cache.money;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.ralrenia.cache.AppTestSupport;
import com.ralrenia.cache.PlayerApplication;
import com.ralrenia.cache.ui.page.games.GamesPresenter;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ralrenia.cache.bean.GameItem;
import com.ralrenia.cache.ui.page.games.GamesRightAdapter;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;


@RunWith(RobolectricTestRunner.class)
public class GamesTest {
    @After
    public void logOut() {
        PlayerApplication.clearUserInfo();
    }

    @Test
    public void depositPageOfTheGameWalletOpensTheServersLinkInTheBrowser() throws Exception {
        MoneyTestSupport.logIn();
        RxAppCompatActivity purse = Robolectric.buildActivity(PayTest.Host.class).setup().get();
        // For the page "myDeposit" the expected link is backend URL + "game/myDeposit?uid=" +
        // userId, and it must open as ACTION_VIEW.
        GamesPresenter.instance.toUserPage(purse, "myDeposit", "充值");
        Intent browser = AppTestSupport.awaitStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(AppTestSupport.backend.url() + "game/myDeposit?uid=" + PlayerApplication.instance.getAccountInfo().getUserId(),
                browser.getDataString());
    }

    @Test
    public void tappingAGameOfTheLobbyGetsItsLinkAndMarksANineGame() throws Exception {
        MoneyTestSupport.logIn();
        // Starting the flag at false makes the await below prove that the tap set it.
        SPUtils.getInstance().put("is_nine_game", false);
        RxAppCompatActivity lobby = Robolectric.buildActivity(PayTest.Host.class).setup().get();
        RecyclerView list = new RecyclerView(lobby);
        list.setLayoutManager(new LinearLayoutManager(lobby));
        lobby.setContentView(list);
        GamesRightAdapter adapter = new GamesRightAdapter(lobby);
        list.setAdapter(adapter);
        // Feeds the adapter the games from the backend seed's money.games array, the same data the
        // server hands out.
        adapter.setNewData(new Gson().fromJson(AppTestSupport.backend.seed.getAsJsonObject("money").get("games"),
                new TypeToken<List<GameItem>>() { }.getType()));
        // Measuring and laying out at 480x800 makes the list create child views, so getChildAt(1),
        // the second game, exists to click.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        list.getChildAt(1).performClick();
        AppTestSupport.await(() -> SPUtils.getInstance().getBoolean("is_nine_game"));
    }

    @Test
    public void aGuestAsksForAGamePageAndIsToldToLogIn() throws Exception {
        // Only resets the backend, with no logIn, so the request is made as a guest and must end
        // in the "请先登录" toast.
        AppTestSupport.backend();
        RxAppCompatActivity purse = Robolectric.buildActivity(PayTest.Host.class).setup().get();
        GamesPresenter.instance.toUserPage(purse, "bet", "投注记录");
        AppTestSupport.await(() -> "请先登录".equals(MoneyTestSupport.toast()));
    }
}
