/*
 * Two dialog checks hosted by a real MainActivity. The first starts the backend before the
 * activity, so the main screen itself adds the ad dialog under the tag "adDialog". The test taps
 * the ad's image, expects a VIEW intent for the ad's link, then closes the dialog. The second
 * builds StarInfoDialog by hand with a StarDetailData in its "info" argument and reads the field
 * texts, including the fallbacks for fields the JSON leaves out.
 */
package com.ralrenia.cache.dialog;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.google.gson.Gson;
import com.ralrenia.cache.AppTestSupport;
import com.ralrenia.cache.R;
import com.ralrenia.cache.bean.StarDetailData;
import com.ralrenia.cache.ui.page.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ui.dialog.AdDialog;
import ui.dialog.StarInfoDialog;

@RunWith(RobolectricTestRunner.class)
public class KotlinDialogsTest {
    @Test
    public void theMainScreenShowsThePopupAdWhichOpensItsLinkAndCloses() throws Exception {
        // The backend is started before setup so the main screen's requests on creation get
        // answers; the star test below skips it and shows its dialog directly.
        AppTestSupport.backend();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The ad fragment appears only some time after setup, so the test waits for the tag lookup
        // before casting, then waits again for its Dialog.
        AppTestSupport.await(() -> main.getSupportFragmentManager().findFragmentByTag("adDialog") != null);
        AdDialog ad = (AdDialog) main.getSupportFragmentManager().findFragmentByTag("adDialog");
        AppTestSupport.await(() -> ad.getDialog() != null);
        ad.getDialog().findViewById(R.id.iv_img).performClick();
        Intent opened = AppTestSupport.awaitStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("http://localhost:8787/ad1", opened.getDataString());
        ad.getDialog().findViewById(R.id.iv_close).performClick();
        AppTestSupport.await(() -> !ad.isAdded());
    }

    @Test
    public void theStarProfileShowsItsFieldsWithDefaultsForTheMissingOnes() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // As the star page's "intro" does with its star.
        StarInfoDialog dialog = new StarInfoDialog();
        Bundle args = new Bundle();
        // The JSON has no country, so tvCountry must read the fallback 未知. Height 165 becomes
        // "165厘米", and the detail's <i> markup must not appear in tvLife, which reads "经历：出道".
        args.putSerializable("info", new Gson().fromJson("{\"uname\":\"小美\",\"height\":165,\"bwh\":\"85-60-88\",\"job\":\"演员\",\"detail\":\"<i>出道</i>\"}", StarDetailData.class));
        dialog.setArguments(args);
        dialog.show(main.getSupportFragmentManager(), "BottomStarInfoDialog");
        AppTestSupport.await(() -> dialog.getView() != null);
        assertEquals("小美", ((TextView) dialog.getView().findViewById(R.id.tvPopName)).getText().toString());
        assertEquals("未知", ((TextView) dialog.getView().findViewById(R.id.tvCountry)).getText().toString());
        assertEquals("165厘米", ((TextView) dialog.getView().findViewById(R.id.tvHeight)).getText().toString());
        assertEquals("经历：出道", ((TextView) dialog.getView().findViewById(R.id.tvLife)).getText().toString());
        // The dialog is closed through its own button, and the wait ends once the fragment has
        // been removed from the manager.
        dialog.getView().findViewById(R.id.btnPopClose).performClick();
        AppTestSupport.await(() -> !dialog.isAdded());
    }
}
