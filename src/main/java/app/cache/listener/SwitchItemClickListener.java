/*
 * Provides one item-click listener shared by four lists, where type decides how target and payload
 * are cast. Type 0 opens the tag filter screen for a tapped video tag, and type 1 searches with a
 * tapped keyword. Type 2 either opens a history movie in the player or, in edit mode, toggles its
 * selection and keeps the select-all checkbox in step. Any other type searches with a tapped tag
 * title; both search paths refuse text containing emoji and show a toast.
 */
package app.cache.listener;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.player.app.R;
import com.ralrenia.cache.PlayerApplication;
import com.ralrenia.cache.adapter.HistoryMvListAdapter;
import com.ralrenia.cache.base.BaseActivity;
import com.ralrenia.cache.base.BaseImmersionFragment;
import com.ralrenia.cache.bean.CacheMovie;
import com.ralrenia.cache.bean.KeyWords;
import com.ralrenia.cache.bean.VideoTag;
import com.ralrenia.cache.ui.fragment.VideoIntroFragment;
import com.ralrenia.cache.ui.page.main.FunctionActivity;
import com.ralrenia.cache.ui.page.main.TagFilterActivity;
import com.ralrenia.cache.ui.page.mine.BrowseHistoryActivity;
import com.ralrenia.cache.ui.page.search.SearchActivity;
import com.ralrenia.cache.utils.SingleToast;

import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import helper.AdNavigator;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import router.RouterNavigator;
import state.AppState;
import kotlin.text.StringsKt;

public final class SwitchItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    /**
     * Selects the branch: 0 is intro tags, 1 is function keywords, 2 is browse history and any
     * other value is search tags. Target and payload must match the casts in that branch.
     */
    public final int type;
    public final Object target;
    public final Object payload;

    public SwitchItemClickListener(Object target, int type, Object payload) {
        this.type = type;
        this.target = target;
        this.payload = payload;
    }

    /**
     * A second form of the constructor that takes payload and target in the opposite order from
     * the first.
     */
    public SwitchItemClickListener(List list, BaseActivity baseActivity, int type) {
        this.type = type;
        this.payload = list;
        this.target = baseActivity;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        int clickType = this.type;
        // Stays null unless type 2 in edit mode finds the row in the activity's adapter.
        CacheMovie cacheMovie = null;
        // Holds the text taken from the tapped item in type 1 and in the default branch. It stays
        // null when the list or the entry is null.
        String str = null;
        Object target = this.target;
        Object payload = this.payload;
        switch (clickType) {
            case 0: {
                BaseImmersionFragment fragment = (VideoIntroFragment) target;
                List list = (List) payload;
                Function0<Unit> pendingAction = VideoIntroFragment.pendingAction;
                Activity mActivity = fragment.mActivity;
                // A null tag gives null extras for both tag and tag_id. The list itself must be
                // non-null.
                VideoTag videoTag = (VideoTag) list.get(position);
                String tagTitle = videoTag != null ? videoTag.getTitle() : null;
                VideoTag tappedTag = (VideoTag) list.get(position);
                String tagId = tappedTag != null ? tappedTag.getId() : str;
                Intent intent = new Intent(mActivity, TagFilterActivity.class);
                intent.putExtra("tag", tagTitle);
                intent.putExtra("tag_id", tagId);
                mActivity.startActivity(intent);
                return;
            }
            case 1: {
                List list = (List) payload;
                FunctionActivity functionActivity = (FunctionActivity) target;
                if (list != null) {
                    KeyWords keyWords = (KeyWords) list.get(position);
                    if (keyWords != null) {
                        str = keyWords.getKeywords();
                    }
                }
                if (AppState.containsEmoji(str)) {
                    PlayerApplication playerApplication = PlayerApplication.instance;
                    String string = functionActivity.getString(R.string.contain_emoji);
                    SingleToast.show(playerApplication, string);
                    return;
                } else if (!TextUtils.isEmpty(StringsKt.trim((CharSequence) str).toString())) {
                    // The function activity's keyword and tag lists are passed along with the
                    // search.
                    AdNavigator.openSearch(functionActivity, str, functionActivity.keyWordsList, functionActivity.videoTagList);
                    return;
                } else {
                    return;
                }
            }
            case 2: {
                HistoryMvListAdapter historyAdapter = (HistoryMvListAdapter) target;
                BrowseHistoryActivity browseHistoryActivity = (BrowseHistoryActivity) payload;
                // The item comes from the history adapter's data. Outside edit mode a tap plays
                // the movie, but only when the movie has a mid.
                CacheMovie clickedMovie = (CacheMovie) historyAdapter.getData().get(position);
                if (!historyAdapter.editMode) {
                    String mid = clickedMovie.getMid();
                    if (mid != null) {
                        RouterNavigator.navigate("/movie/player", "movieId", mid);
                    }
                    return;
                }
                // In edit mode the position is looked up again in the activity's adapter. If that
                // adapter is absent, cacheMovie stays null and requireNonNull throws.
                BaseQuickAdapter selectAdapter = browseHistoryActivity.adapter;
                if (selectAdapter != null) {
                    cacheMovie = (CacheMovie) selectAdapter.getItem(position);
                }
                Objects.requireNonNull(cacheMovie);
                // Flips the row's selection, and then only that row is redrawn.
                cacheMovie.setSelected(!cacheMovie.isSelected());
                RecyclerView.Adapter recyclerAdapter = browseHistoryActivity.adapter;
                if (recyclerAdapter != null) {
                    recyclerAdapter.notifyItemChanged(position);
                }
                // true only when the adapter exists and every item in it is selected
                boolean allSelected = false;
                // For example, three items with the second one unselected give false at the second
                // step and the loop stops. An adapter with no items leaves the value true.
                BaseQuickAdapter listAdapter = browseHistoryActivity.adapter;
                if (listAdapter != null) {
                    allSelected = true;
                    Iterator iterator = listAdapter.getData().iterator();
                    while (iterator.hasNext()) {
                        CacheMovie item = (CacheMovie) iterator.next();
                        Objects.requireNonNull(item);
                        if (!item.isSelected()) {
                            allSelected = false;
                            break;
                        }
                    }
                }
                // When every item is selected the checkbox is checked and labelled to offer
                // clearing the selection. Otherwise it is unchecked and labelled to select all.
                if (allSelected) {
                    ((CheckBox) browseHistoryActivity._$_findCachedViewById(com.ralrenia.cache.R.id.favor_all_t)).setChecked(true);
                    ((CheckBox) browseHistoryActivity._$_findCachedViewById(com.ralrenia.cache.R.id.favor_all_t)).setText("取消全选");
                } else {
                    ((CheckBox) browseHistoryActivity._$_findCachedViewById(com.ralrenia.cache.R.id.favor_all_t)).setChecked(false);
                    ((CheckBox) browseHistoryActivity._$_findCachedViewById(com.ralrenia.cache.R.id.favor_all_t)).setText("全选");
                }
                return;
            }
            default: {
                List list = (List) payload;
                SearchActivity searchActivity = (SearchActivity) target;
                if (list != null) {
                    VideoTag videoTag = (VideoTag) list.get(position);
                    if (videoTag != null) {
                        str = videoTag.getTitle();
                    }
                }
                // Unlike type 1, the title goes to search without a trim check, with false as the
                // second argument.
                if (AppState.containsEmoji(str)) {
                    PlayerApplication playerApplication = PlayerApplication.instance;
                    String string = searchActivity.getString(R.string.contain_emoji);
                    SingleToast.show(playerApplication, string);
                    return;
                }
                searchActivity.search(str, false);
                return;
            }
        }
    }
}
