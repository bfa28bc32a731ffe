/*
 * Checks two text screens. The first is the announcement dialog that MainActivity opens by itself
 * once the backend answers; the test reads it from main.placardDialog and closes it with
 * iv_finish. The second is a ContentBottomSheet fragment whose "content" argument must appear in
 * tv_content before btnPopClose removes the sheet.
 */
package com.ralrenia.cache.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.os.Bundle;
import android.widget.TextView;

import com.player.app.R;
import com.ralrenia.cache.AppTestSupport;
import com.ralrenia.cache.ui.page.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ui.dialog.ContentBottomSheet;

@RunWith(RobolectricTestRunner.class)
public class SheetsTest {
    @Test
    public void theMainScreenShowsTheAnnouncementUntilItIsClosed() throws Exception {
        AppTestSupport.backend();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // placardDialog is set only after setup, so the test waits out both a null field and a
        // dialog that is not yet showing.
        AppTestSupport.await(() -> main.placardDialog != null && main.placardDialog.isShowing());
        assertEquals("公告", ((TextView) main.placardDialog.findViewById(R.id.sys_note_title_t)).getText().toString());
        main.placardDialog.findViewById(R.id.iv_finish).performClick();
        // No wait is needed here, because the plain dialog already reports not showing after
        // performClick; the fragment sheet below must instead be waited on until it is removed.
        assertFalse(main.placardDialog.isShowing());
    }

    @Test
    public void theLongTextSheetShowsTheTextAndCloses() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // As the producer page's "more" does with its description.
        ContentBottomSheet sheet = new ContentBottomSheet();
        Bundle args = new Bundle();
        args.putString("content", "很长的简介");
        sheet.setArguments(args);
        sheet.show(main.getSupportFragmentManager(), "productBottomDialog");
        AppTestSupport.await(() -> sheet.getView() != null);
        assertEquals("很长的简介", ((TextView) sheet.getView().findViewById(R.id.tv_content)).getText().toString());
        sheet.getView().findViewById(R.id.btnPopClose).performClick();
        AppTestSupport.await(() -> !sheet.isAdded());
    }
}
