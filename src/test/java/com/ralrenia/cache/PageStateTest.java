/*
 * Robolectric tests of the load-state pages that LoadSir shows, and of paging in
 * AppRefreshFragment. A state change takes effect only after the main looper idles, so each check
 * follows an idle.
 */
package com.ralrenia.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.hbmomoyf.uaxgfabcdzcajfzbgrfzajdazscurmebodxdx.R;
import com.kingja.loadsir.callback.SuccessCallback;
import com.ralrenia.cache.base.AppRefreshFragment;
import com.ralrenia.cache.ui.ai.AIMainActivity;
import com.ralrenia.cache.ui.ai.main.activity.AIActivityFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import app.status.EmptyCallback;
import app.status.ErrorCallback;
import app.status.LoadingCallback;

@RunWith(RobolectricTestRunner.class)
public class PageStateTest {
    @org.junit.BeforeClass
    public static void startBackend() throws Exception {
        // The AI corner's imagine tab asks the server for its categories.
        AppTestSupport.backend();
    }

    private static View statePage(com.kingja.loadsir.core.LoadService<?> service) {
        // The state view is the last child of the load layout, so a click lands on the page being
        // shown.
        return service.getLoadLayout().getChildAt(service.getLoadLayout().getChildCount() - 1);
    }

    @Test
    public void activityShowsEachStateAndATapOnTheErrorPageReloads() {
        AIMainActivity activity = Robolectric.buildActivity(AIMainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        // A newly started screen shows its content before any state is requested.
        assertEquals(SuccessCallback.class, activity.loadService.getCurrentCallback());
        // showState takes a code, and the asserts below pin it: 0 loading, 2 empty, 3 error.
        activity.showState(0);
        ShadowLooper.idleMainLooper();
        assertEquals(LoadingCallback.class, activity.loadService.getCurrentCallback());
        statePage(activity.loadService).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("taps on the loading page do nothing", LoadingCallback.class, activity.loadService.getCurrentCallback());
        activity.showState(2);
        ShadowLooper.idleMainLooper();
        assertEquals(EmptyCallback.class, activity.loadService.getCurrentCallback());
        activity.showState(3);
        ShadowLooper.idleMainLooper();
        assertEquals(ErrorCallback.class, activity.loadService.getCurrentCallback());
        // The error state hides the content frame as INVISIBLE, which keeps its layout. After the
        // reload succeeds, the frame is VISIBLE again.
        assertEquals(View.INVISIBLE, activity.flContent.getVisibility());
        statePage(activity.loadService).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(SuccessCallback.class, activity.loadService.getCurrentCallback());
        assertEquals(View.VISIBLE, activity.flContent.getVisibility());
    }

    @Test
    public void fragmentShowsEachStateAndATapOnTheErrorPageReloads() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        AIActivityFragment fragment = new AIActivityFragment();
        // commitNow attaches the fragment synchronously, so loadService exists before the first
        // check.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        ShadowLooper.idleMainLooper();
        assertEquals(SuccessCallback.class, fragment.loadService.getCurrentCallback());
        fragment.showEmpty();
        ShadowLooper.idleMainLooper();
        assertEquals(EmptyCallback.class, fragment.loadService.getCurrentCallback());
        // Both changes are queued and run in order on the next idle, so the error page is replaced
        // before the check.
        fragment.showError();
        fragment.showLoading();
        ShadowLooper.idleMainLooper();
        assertEquals("only the last state posted shows", LoadingCallback.class, fragment.loadService.getCurrentCallback());
        fragment.showError();
        ShadowLooper.idleMainLooper();
        statePage(fragment.loadService).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(SuccessCallback.class, fragment.loadService.getCurrentCallback());
    }

    /**
     * A minimal AppRefreshFragment that records the page number of each load. It ends both the
     * refresh and the load-more spinners at once, so the next automatic action is not blocked.
     */
    public static class PagedFragment extends AppRefreshFragment {
        public final List<Integer> loads = new ArrayList<>();

        @Override
        public int getLayoutId() {
            return R.layout.fragment_refresh_list;
        }

        @Override
        public void initRecycler() {
        }

        @Override
        public void loadData() {
            // page is the base class's counter, read at the moment of the call.
            loads.add(page);
            getSmartRefresh().finishRefresh();
            getSmartRefresh().finishLoadMore();
        }
    }

    @Test
    public void refreshLoadsPageOneAndLoadMoreTheNextPage() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        PagedFragment fragment = new PagedFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // One load runs on attach and records 1 before any call here. Each load more then asks for
        // the next page, 2 and 3, and the refresh goes back to 1, which gives the list checked
        // below.
        fragment.getSmartRefresh().autoLoadMore();
        fragment.getSmartRefresh().autoLoadMore();
        fragment.getSmartRefresh().autoRefresh();
        // After the list is marked as ended, autoLoadMore returns false and loadData is not
        // called.
        fragment.getSmartRefresh().finishLoadMoreWithNoMoreData();
        assertFalse("no load past the last page", fragment.getSmartRefresh().autoLoadMore());
        assertEquals(List.of(1, 2, 3, 1), fragment.loads);
    }
}
