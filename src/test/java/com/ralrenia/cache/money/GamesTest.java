package com.ralrenia.cache.money;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.ralrenia.cache.AppTestSupport;
import com.ralrenia.cache.PlayerApplication;
import com.ralrenia.cache.ui.page.games.GamesPresenter;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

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
        GamesPresenter.instance.toUserPage(purse, "myDeposit", "充值");
        Intent browser = AppTestSupport.awaitStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(AppTestSupport.backend.url() + "game/myDeposit?uid=" + PlayerApplication.instance.getAccountInfo().getUserId(),
                browser.getDataString());
    }

    @Test
    public void aGuestAsksForAGamePageAndIsToldToLogIn() throws Exception {
        AppTestSupport.backend();
        RxAppCompatActivity purse = Robolectric.buildActivity(PayTest.Host.class).setup().get();
        GamesPresenter.instance.toUserPage(purse, "bet", "投注记录");
        AppTestSupport.await(() -> "请先登录".equals(MoneyTestSupport.toast()));
    }
}
