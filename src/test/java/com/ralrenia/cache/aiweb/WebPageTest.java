/*
 * Opens the app's web fragment inside a bare FragmentActivity and checks several things: the URL
 * it loads, its user agent, back navigation, the JavaScript bridge registered as "android", and
 * that a page download is written to disk. The backend starts once for the class because the
 * download test fetches a real response from it.
 */
package com.ralrenia.cache.aiweb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;

import com.ralrenia.cache.AppTestSupport;
import com.ralrenia.cache.PlayerApplication;
import com.ralrenia.cache.ui.fragment.web.AppWebFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.nio.file.Files;

import app.web.WebJsBridge;
import display.DisplayUtils;

@RunWith(RobolectricTestRunner.class)
public class WebPageTest {
    @BeforeClass
    public static void startBackend() throws Exception {
        AppTestSupport.backend();
    }

    /**
     * commitNow makes the fragment's view, and with it the WebView, exist by the time this
     * returns; a plain commit would leave the fragment pending on the looper.
     */
    private static AppWebFragment open(String url) {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        AppWebFragment fragment = new AppWebFragment(url, false, true);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    @Test
    public void pageLoadsWithTheAppAgentAndGoesBackThroughItsHistory() {
        AppWebFragment fragment = open("https://example.org/page");
        WebView webView = fragment.web.getWebCreator().getWebView();
        ShadowWebView shadow = Shadows.shadowOf(webView);
        assertEquals("https://example.org/page", shadow.getLastLoadedUrl());
        assertTrue(webView.getSettings().getUserAgentString().endsWith("kk_app_hybrid"));
        // ShadowWebView answers canGoBack here, so back() steps back once while history is
        // reported and returns false once it is not.
        shadow.setCanGoBack(true);
        assertTrue(fragment.web.back());
        assertEquals(1, shadow.getGoBackInvocations());
        shadow.setCanGoBack(false);
        assertFalse("no history left: the page may close", fragment.web.back());
    }

    @Test
    public void jsBridgeGivesTheDeviceIdAndTheUserIdOrEmptyWithNoUser() {
        AppWebFragment fragment = open("https://example.org/");
        WebJsBridge bridge = (WebJsBridge) Shadows.shadowOf(fragment.web.getWebCreator().getWebView()).getJavascriptInterface("android");
        assertEquals(DisplayUtils.getDeviceId(), bridge.getDeviceId());
        // With no saved user, the bridge answers an empty string rather than null.
        PlayerApplication.clearUserInfo();
        assertEquals("", bridge.getUserId());
        PlayerApplication.instance.saveUserInfo(AppTestSupport.user("{\"userId\":\"77\",\"token\":\"t77\"}"));
        // The finally clears the user again, so a failing assertion does not leave user 77 signed
        // in for later tests.
        try {
            assertEquals("77", bridge.getUserId());
        } finally {
            PlayerApplication.clearUserInfo();
        }
    }

    @Test
    public void aDownloadFromThePageIsSavedWithWhatTheServerSent() throws Exception {
        AppWebFragment fragment = open("https://example.org/");
        // The download points at the live backend's config endpoint, so the saved file can be
        // checked for a key that this response contains.
        String url = AppTestSupport.backend.url() + "api/app/config";
        Shadows.shadowOf(fragment.web.getWebCreator().getWebView()).getDownloadListener()
                .onDownloadStart(url, "", "attachment; filename=config.json", "application/json", 0);
        // The app's callback only hands on; the file lands in the download folder.
        File dir = new File(fragment.requireContext().getFilesDir(), "download");
        // The file is written off the test thread, so this polls until exactly one file exists and
        // holds that key; a read error on a half-written file just counts as not yet.
        AppTestSupport.await(() -> {
            try {
                File[] files = dir.listFiles();
                return files != null && files.length == 1
                        && new String(Files.readAllBytes(files[0].toPath())).contains("web_site_address");
            } catch (Exception e) {
                return false;
            }
        });
    }
}
