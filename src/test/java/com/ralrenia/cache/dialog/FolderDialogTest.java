/*
 * Tests the folder picker used to collect a video: creating a folder, collecting into it, and
 * refusing a second collect of the same video. The test object subscribes to EventBus only around
 * the collect steps, recording each CollectEvent in events so the posted video id can be checked.
 */
package com.ralrenia.cache.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;

import com.hbmomoyf.uaxgfabcdzcajfzbgrfzajdazscurmebodxdx.R;
import com.ralrenia.cache.AppTestSupport;
import com.ralrenia.cache.PlayerApplication;
import com.ralrenia.cache.bean.CollectEvent;
import com.ralrenia.cache.bean.SheetFolder;
import com.ralrenia.cache.ui.page.main.MainActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import backend.DialogApi;
import ui.dialog.FolderDialog;

@RunWith(RobolectricTestRunner.class)
public class FolderDialogTest {
    private DialogApi dialogs;
    private MainActivity main;
    /**
     * Filled by onCollect while this test object is registered on EventBus.
     */
    private final List<CollectEvent> events = new ArrayList<>();

    @After
    public void signOut() {
        PlayerApplication.clearUserInfo();
    }

    @Before
    public void setUp() throws Exception {
        dialogs = DialogTestSupport.dialogs();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Subscribe
    public void onCollect(CollectEvent event) {
        events.add(event);
    }

    /** Opens the folder picker as the movie page's collect button does, for the video. */
    private FolderDialog open(String videoId) {
        FolderDialog dialog = new FolderDialog(main, videoId);
        dialog.show(main.getSupportFragmentManager(), "folderDialog");
        // folderAdapter being set shows that the dialog's view has been built.
        AppTestSupport.await(() -> dialog.folderAdapter != null);
        return dialog;
    }

    @Test
    public void creatingAFolderThenCollectingTheVideoIntoItOnce() throws Exception {
        DialogTestSupport.signIn("603", "小刚");
        FolderDialog dialog = open("v77");
        // The new user has no folders, so the empty view appears once loading finishes.
        AppTestSupport.await(() -> dialog.emptyView.getVisibility() == View.VISIBLE);

        // The create button must show the notice panel holding the name input; bt_create then
        // submits the name.
        dialog.createButton.performClick();
        assertEquals(View.VISIBLE, dialog.noticeView.getVisibility());
        dialog.folderNameInput.setText("喜欢");
        dialog.findViewById(R.id.bt_create).performClick();
        AppTestSupport.await(() -> dialog.folderAdapter.getData().size() == 1);
        assertEquals("the empty view goes once a folder exists", View.GONE, dialog.emptyView.getVisibility());
        assertEquals(View.GONE, dialog.noticeView.getVisibility());
        assertEquals("喜欢", dialogs.folders.get("603").get(0).title);

        // Registering only around the collect steps, and unregistering in finally, keeps this test
        // object from receiving other tests' events.
        EventBus.getDefault().register(this);
        try {
            dialog.folderList.findViewHolderForAdapterPosition(0).itemView.performClick();
            AppTestSupport.await(() -> dialog.videoCollected);
            SheetFolder folder = dialog.folderAdapter.getData().get(0);
            assertEquals(1, folder.getVideo_num());
            assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
            assertEquals("v77", events.get(0).videoId);
            assertEquals(List.of("v77"), dialogs.folders.get("603").get(0).videos);

            // videoCollected is reset so that a refused second collect leaves it false; settle
            // gives that request time to return.
            dialog.videoCollected = false;
            dialog.folderList.findViewHolderForAdapterPosition(0).itemView.performClick();
            DialogTestSupport.settle();
            assertFalse("a second collect of the video is refused", dialog.videoCollected);
            // Both the folder's count and the backend's list must stay at one video.
            assertEquals(1, folder.getVideo_num());
            assertEquals(1, dialogs.folders.get("603").get(0).videos.size());
        } finally {
            EventBus.getDefault().unregister(this);
        }
    }
}
