/*
 * Provides one item-click listener shared by three lists, where type decides how payload and
 * fragment are cast. Types 0 and 1 treat payload as the mine adapter or the footprint adapter,
 * treat fragment as the matching fragment, and pass the tapped MineBean to
 * RouterNavigator.openMineItem. Any other type treats payload as a list of search suggestion words
 * and shows a toast when the tapped title contains emoji.
 */
package app.cache.listener;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.player.app.R;
import com.ralrenia.cache.PlayerApplication;
import com.ralrenia.cache.adapter.MineAdapter;
import com.ralrenia.cache.adapter.MyFootprintFragmentAdapter;
import com.ralrenia.cache.base.BaseImmersionFragment;
import com.ralrenia.cache.bean.MineBean;
import com.ralrenia.cache.bean.SearchLikeWordsItem;
import com.ralrenia.cache.ui.fragment.MineFragment;
import com.ralrenia.cache.ui.fragment.mine.MyFootprintFragment;
import com.ralrenia.cache.ui.page.search.SearchTagFragment;
import com.ralrenia.cache.utils.SingleToast;

import java.util.List;

import router.RouterNavigator;
import state.AppState;

public final class MineItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    /**
     * Selects the branch in onItemClick: 0 is the mine list, 1 is the footprint list, and any
     * other value is the search tag list. Payload and fragment must have the types that branch
     * casts to, or a ClassCastException is thrown.
     */
    public final int type;
    public final Object payload;
    public final BaseImmersionFragment fragment;

    public MineItemClickListener(Object payload, BaseImmersionFragment baseImmersionFragment, int type) {
        this.type = type;
        this.payload = payload;
        this.fragment = baseImmersionFragment;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        int clickType = this.type;
        BaseImmersionFragment baseImmersionFragment = this.fragment;
        Object payload = this.payload;
        switch (clickType) {
            case 0: {
                BaseQuickAdapter mineAdapter = (MineAdapter) payload;
                MineFragment mineFragment = (MineFragment) baseImmersionFragment;
                RouterNavigator.openMineItem((MineBean) mineAdapter.getItem(position), mineFragment);
                return;
            }
            case 1: {
                BaseQuickAdapter footprintAdapter = (MyFootprintFragmentAdapter) payload;
                MyFootprintFragment myFootprintFragment = (MyFootprintFragment) baseImmersionFragment;
                RouterNavigator.openMineItem((MineBean) footprintAdapter.getItem(position), myFootprintFragment);
                return;
            }
            default: {
                List list = (List) payload;
                Fragment searchTagFragment = (SearchTagFragment) baseImmersionFragment;
                SearchLikeWordsItem item;
                String title;
                // A null list or a null entry gives a null title, which is passed to containsEmoji
                // unchanged.
                if (list != null && (item = (SearchLikeWordsItem) list.get(position)) != null) {
                    title = item.getTitle();
                } else {
                    title = null;
                }
                if (AppState.containsEmoji(title)) {
                    PlayerApplication playerApplication = PlayerApplication.instance;
                    // The message is read from the fragment's resources but shown with the
                    // application instance as the context.
                    String string = searchTagFragment.getString(R.string.contain_emoji);
                    SingleToast.show(playerApplication, string);
                    return;
                }
                return;
            }
        }
    }
}
