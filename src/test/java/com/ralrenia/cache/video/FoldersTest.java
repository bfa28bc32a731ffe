/*
 * Robolectric tests of the collection folders page, browse history and a tag page, run against the
 * in-process backend through the Videos helpers. Before each test, routes are registered and user
 * info is cleared. Tests that need a user log in with Videos.login and seed the backend's folder
 * or history maps under that user id. Edit mode, selection and deletion are driven by tapping rows
 * and buttons, and each test then waits for the asynchronous reload. The adapter and the backend's
 * stored data are both checked.
 */
package com.ralrenia.cache.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import backend.DialogApi;
import com.hbmomoyf.uaxgfabcdzcajfzbgrfzajdazscurmebodxdx.R;
import com.ralrenia.cache.AppTestSupport;
import com.ralrenia.cache.PlayerApplication;
import com.ralrenia.cache.bean.SheetFolder;
import com.ralrenia.cache.ui.fragment.collect.CollectLongVideoFragment;
import com.ralrenia.cache.ui.page.main.TagFilterActivity;
import com.ralrenia.cache.ui.page.mine.BrowseHistoryActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import api.ApiClient;
import app.status.EmptyCallback;
import app.ui.action.DeleteFoldersCallback;
import app.ui.action.FolderIdSelector;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import kotlin.collections.CollectionsKt;

@RunWith(RobolectricTestRunner.class)
public class FoldersTest {
    @Before
    public void routes() throws Exception {
        AppTestSupport.registerTestRoutes();
        PlayerApplication.clearUserInfo();
    }

    /**
     * Each folder's title is built from its id, so a row's text shows which folder it holds.
     */
    private static DialogApi.Folder folder(String id) {
        DialogApi.Folder folder = new DialogApi.Folder();
        folder.id = id;
        folder.title = "收藏" + id;
        return folder;
    }

    /** What the confirm of the delete dialog runs (ActionDispatcher.onConfirm): the chosen folders go. */
    private static void confirmDelete(CollectLongVideoFragment fragment) throws Exception {
        // tv_delete opens the fragment's delete dialog, whose confirm button is pressed next.
        fragment.getView().findViewById(R.id.tv_delete).performClick();
        // a confirm within half a second of the last one is dropped as a repeat
        Videos.pastFastClick();
        fragment.deleteDialog.findViewById(R.id.btn_confirm).performClick();
    }

    @Test
    public void deletingChosenFoldersAndThenTheLastLeavesEditMode() throws Exception {
        String user = Videos.login();
        DialogApi.Folder kept = folder("f2");
        kept.videos.add("v77");
        // Three folders are seeded and only f2 holds a video. The list is wrapped in an ArrayList
        // because List.of is immutable and deletion removes from it.
        DialogApi.of(AppTestSupport.backend()).folders.put(user, new ArrayList<>(List.of(folder("f1"), kept, folder("f3"))));
        com.ralrenia.cache.ui.page.mine.MySheetFolderActivity screen = Videos.open("/my/mySheetFolder");
        CollectLongVideoFragment fragment = screen.fragment;
        AppTestSupport.await(() -> fragment.adapter.getData().size() == 3);
        // The screen's right text switches the fragment into edit mode and shows its edit panel.
        screen.getRightText().performClick();
        assertEquals(View.VISIBLE, fragment.editPanel.getVisibility());
        RecyclerView rows = fragment.getView().findViewById(R.id.recyclerView);
        // Rows 0 and 2 (f1 and f3) are selected, so f2 is the only folder kept.
        Videos.tapInRow(rows, 0, R.id.tv_title);
        // the row shows the folder's video_num
        assertEquals("收藏f2 (1)", ((android.widget.TextView) rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_title)).getText().toString());
        Videos.tapInRow(rows, 2, R.id.tv_title);
        // The row object taken before deleting is compared later to prove the list was reloaded,
        // not just trimmed.
        SheetFolder shown = fragment.adapter.getData().get(1);
        confirmDelete(fragment);
        // the rows go at once, then the list is loaded again
        AppTestSupport.await(() -> fragment.adapter.getData().size() == 1 && fragment.adapter.getData().get(0) != shown);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals("f2", DialogApi.of(AppTestSupport.backend()).folders.get(user).get(0).id);

        ((CheckBox) fragment.getView().findViewById(R.id.rbAll)).performClick();
        confirmDelete(fragment);
        AppTestSupport.await(() -> fragment.loadService.getCurrentCallback() == EmptyCallback.class);
        assertFalse(fragment.editMode);
        assertEquals(View.INVISIBLE, fragment.editPanel.getVisibility());
        assertFalse(((CheckBox) fragment.getView().findViewById(R.id.rbAll)).isChecked());
        assertEquals(0, DialogApi.of(AppTestSupport.backend()).folders.get(user).size());
    }

    /** ScreenClicks 25: the folders page's 新建收藏夹 opens the name form; an empty name is not sent, a named folder joins the list. */
    @Test
    public void creatingAFolderFromTheFoldersPage() throws Exception {
        Videos.login();
        com.ralrenia.cache.ui.page.mine.MySheetFolderActivity screen = Videos.open("/my/mySheetFolder");
        screen.findViewById(R.id.tvCreate).performClick();
        ui.dialog.FolderDialog dialog = (ui.dialog.FolderDialog) screen.sheetDialog;
        // The dialog builds its views after it is shown, so the test waits for the name input
        // before using it.
        AppTestSupport.await(() -> dialog.folderNameInput != null);
        assertEquals(View.GONE, dialog.createButton.getVisibility());
        // With no name entered, create only toasts and adds no folder.
        dialog.findViewById(R.id.bt_create).performClick();
        assertEquals("请输入收藏夹名称", ShadowToast.getTextOfLatestToast());
        dialog.folderNameInput.setText("稍后看");
        dialog.findViewById(R.id.bt_create).performClick();
        // The new folder reaches the list once the backend answers, and the dialog is then
        // removed.
        AppTestSupport.await(() -> screen.fragment.adapter.getData().size() == 1);
        assertEquals("稍后看", screen.fragment.adapter.getData().get(0).getTitle());
        assertFalse(dialog.isAdded());
    }

    @Test
    public void browseHistorySelectsAllAndDeletes() throws Exception {
        String user = Videos.login();
        backend.VideoApi api = Videos.api();
        // Opening the player records the movie in the user's backend history. Each open is awaited
        // so that movie 7 is recorded before movie 8.
        Videos.open("/movie/player", "movieId", "7");
        AppTestSupport.await(() -> api.history.getOrDefault(user, List.of()).size() == 1);
        Videos.open("/movie/player", "movieId", "8");
        AppTestSupport.await(() -> api.history.getOrDefault(user, List.of()).size() == 2);
        BrowseHistoryActivity history = Videos.open("/my/myWatchMovieHistory");
        AppTestSupport.await(() -> history.adapter.getData().size() == 2);
        // History lists the most recently watched movie first.
        assertEquals("影片8", history.adapter.getData().get(0).getTitle());
        // SwitchItemClickListener 2: a row opens the movie; in edit mode a tap selects it
        RecyclerView rows = history.findViewById(R.id.recyclerView);
        Videos.tapInRow(rows, 0, R.id.tv_title);
        // Outside edit mode, a row tap starts the player with that movie's id.
        assertEquals("8", AppTestSupport.awaitStartedActivity().getStringExtra("movieId"));
        history.getRightText().performClick();
        assertEquals(View.VISIBLE, history.findViewById(R.id.lltBottom).getVisibility());
        // The select-all checkbox is found through the cached view lookup. With every row selected
        // its label changes to the cancel-all text, and it returns to select-all after the delete.
        CheckBox all = (CheckBox) history._$_findCachedViewById(R.id.favor_all_t);
        Videos.tapInRow(rows, 0, R.id.tv_title);
        Videos.tapInRow(rows, 1, R.id.tv_title);
        assertEquals("取消全选", all.getText().toString());
        history.findViewById(R.id.tv_delete).performClick();
        // This moves past the repeat-click window, so the confirm tap is not dropped.
        Videos.pastFastClick();
        history.deleteDialog.findViewById(R.id.btn_confirm).performClick();
        AppTestSupport.await(() -> history.adapter.getData().isEmpty());
        assertEquals(0, Videos.api().history.get(user).size());
        assertEquals("全选", all.getText().toString());
        assertFalse(history.deleteDialog.isShowing());
    }

    @Test
    public void aTagPageListsTheTagsMovies() throws Exception {
        // Only the backend is prepared. The activity is built from an intent carrying the tag name
        // and id, shows the name as its title and loads that tag's six movies.
        AppTestSupport.backend();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TagFilterActivity.class).putExtra("tag", "喜剧").putExtra("tag_id", "2");
        TagFilterActivity activity = Robolectric.buildActivity(TagFilterActivity.class, intent).setup().get();
        assertEquals("喜剧", activity.getTitleText().getText().toString());
        AppTestSupport.await(() -> activity.adapter.getData().size() == 6);
    }
}
