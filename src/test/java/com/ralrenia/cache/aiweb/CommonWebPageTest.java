/*
 * Opens the shared web page through the router with a link and a title. It checks that the title
 * shows, that the web view loads that link, that the right-hand action hands the link to an
 * external viewer, and that back closes the page when the web view has no history. The backend
 * starts once per class, and routes are registered before each test.
 */
package com.ralrenia.cache.aiweb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.hbmomoyf.uaxgfabcdzcajfzbgrfzajdazscurmebodxdx.R;
import com.ralrenia.cache.AppTestSupport;
import com.ralrenia.cache.ui.page.web.AppWebViewActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class CommonWebPageTest {
    @BeforeClass
    public static void startBackend() throws Exception {
        AppTestSupport.backend();
    }

    @Before
    public void pointTheRouterAtThisApp() throws Exception {
        AppTestSupport.registerTestRoutes();
    }

    @Test
    public void commonPageShowsTheLinkUnderItsTitleOpensItInTheBrowserAndBackCloses() {
        ARouter.getInstance().build("/web/common").withString("url", "https://example.org/help")
                .withString("title", "帮助").navigation();
        Intent intent = AppTestSupport.awaitStartedActivity();
        assertEquals(AppWebViewActivity.class.getName(), intent.getComponent().getClassName());
        AppWebViewActivity page = Robolectric.buildActivity(AppWebViewActivity.class, intent).setup().get();
        assertEquals("帮助", ((TextView) page.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals("https://example.org/help",
                Shadows.shadowOf(page.fragment.web.getWebCreator().getWebView()).getLastLoadedUrl());

        page.findViewById(R.id.tvRight).performClick();
        // The right-hand tap sends out a plain ACTION_VIEW intent that carries the page's link as
        // its data.
        Intent browser = Shadows.shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://example.org/help", browser.getDataString());

        page.onBackPressed();
        assertTrue("no web history: back closes the page", page.isFinishing());
    }
}
