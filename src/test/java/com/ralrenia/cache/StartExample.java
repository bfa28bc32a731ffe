/*
 * A Robolectric walk-through that renders screens to PNG files. It starts the backend and runs the
 * welcome screen, then launches the main screen with the intent the welcome screen started. It
 * taps two bottom tabs and captures each step.
 */
package com.ralrenia.cache;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.hbmomoyf.uaxgfabcdzcajfzbgrfzajdazscurmebodxdx.R;
import com.ralrenia.cache.ui.page.main.MainActivity;
import com.ralrenia.cache.ui.page.main.WelComeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The start (README): Robolectric is the host. It starts the backend stand-in, launches the
 * launcher, follows it to the main screen and writes a screenshot of each screen it reaches,
 * and of each tab, to target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xxhdpi")
public class StartExample {

    @Test
    public void start() throws Exception {
        AppTestSupport.backend();
        WelComeActivity welcome = Robolectric.buildActivity(WelComeActivity.class).setup().get();
        screenshot(welcome, "1-welcome");
        Intent next = AppTestSupport.awaitStartedActivity();
        // Main is built from the intent the welcome screen started, so it receives the same extras
        // a real launch would.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        screenshot(main, "2-main-home");
        main.findViewById(R.id.tab_short_video).performClick();
        screenshot(main, "3-main-short-video");
        main.findViewById(R.id.tab_mine).performClick();
        screenshot(main, "4-main-mine");
        AppTestSupport.backend.stop();
    }

    private static void screenshot(Activity activity, String name) throws IOException {
        // Idles first, so posted layout passes and loads settle before drawing.
        ShadowLooper.idleMainLooper();
        View root = activity.getWindow().getDecorView();
        // Size follows the 360 by 720 dp screen set in @Config. At xxhdpi's factor of 3 that is up
        // to 1080 by 2160 pixels, at 4 bytes each in ARGB_8888.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        // Under GraphicsMode NATIVE this draw produces real pixels.
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        // mkdirs returns false when the folder already exists. The result is ignored, and the
        // write below fails if the folder could not be made.
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            // PNG is lossless, so the quality value of 100 is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: target/screens/" + name + ".png");
    }
}
