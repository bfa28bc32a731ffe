/*
 * Logs in, opens the welfare centre through its route, and taps its total to reach the welfare
 * detail screen. It then waits for the detail's total to load from the backend and checks that the
 * back button finishes that screen.
 */
package com.ralrenia.cache.money;

import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.hbmomoyf.uaxgfabcdzcajfzbgrfzajdazscurmebodxdx.R;
import com.ralrenia.cache.AppTestSupport;
import com.ralrenia.cache.ui.page.activity.WelfareDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WelfareDetailTest {
    @Test
    public void theWelfareCentresTotalOpensTheDetailWhichShowsTheRebatesAndItsBackButtonCloses() throws Exception {
        MoneyTestSupport.logIn();
        MoneyTestSupport.open("/activity/welfareCenter", com.ralrenia.cache.ui.page.activity.WelfareCenterActivity.class).findViewById(R.id.tv_total).performClick();
        WelfareDetailActivity page = MoneyTestSupport.started(WelfareDetailActivity.class);
        TextView total = page.findViewById(R.id.tv_total);
        // The total is filled asynchronously, and a text ending in 元 marks that it has arrived.
        AppTestSupport.await(() -> total.getText().toString().endsWith("元"));
        page.findViewById(R.id.iv_back).performClick();
        assertTrue(page.isFinishing());
    }
}
