/*
 * Checks the image preview dialog end to end: a real MainActivity hosts the dialog fragment, and
 * the test waits for its window to show. It then finds the preview view, confirms that it is a
 * PhotoView, taps it and waits until the fragment is no longer added.
 */
package com.ralrenia.cache.dialog;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.luck.picture.lib.photoview.PhotoView;
import com.ralrenia.cache.AppTestSupport;
import com.ralrenia.cache.R;
import com.ralrenia.cache.ui.page.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ui.dialog.ImagePreviewDialog;

@RunWith(RobolectricTestRunner.class)
public class ImagePreviewTest {
    @Test
    public void thePreviewShowsTheImageAndATapClosesIt() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // As the welfare page's image does.
        ImagePreviewDialog dialog = new ImagePreviewDialog("http://localhost/welfare.png");
        dialog.show(main.getSupportFragmentManager(), "tags");
        // show() commits its transaction asynchronously, so getDialog() can still be null right
        // after it; the wait covers both that and a window not yet showing.
        AppTestSupport.await(() -> dialog.getDialog() != null && dialog.getDialog().isShowing());
        View image = dialog.getDialog().findViewById(R.id.preview_image);
        assertTrue(image instanceof PhotoView);
        image.performClick();
        AppTestSupport.await(() -> !dialog.isAdded());
        assertFalse(dialog.isAdded());
    }
}
