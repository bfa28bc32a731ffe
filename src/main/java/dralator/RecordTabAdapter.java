/*
 * Styles the record pager's tab titles: white text on the normal background, pink text on the
 * selected background, and each title taken from the tab's name.
 */
package dralator;

import androidx.fragment.app.FragmentActivity;

import com.just.agentweb.R;
import com.ralrenia.cache.bean.AITabBean;

import java.util.ArrayList;

import tabbar.TabTitleAdapter;

public final class RecordTabAdapter extends TabTitleAdapter {

    public RecordTabAdapter(FragmentActivity requireActivity, ArrayList tabs) {
        super(requireActivity, tabs);
    }

    @Override
    public final int getNormalTextColor() {
        return R.color.white;
    }

    @Override
    public final int getSelectedTextColor() {
        return com.aiapp.main.R.color.ai_pink;
    }

    @Override
    public final int getNormalBackground() {
        return com.aiapp.main.R.drawable.ai_tab_nor_bg;
    }

    @Override
    public final int getSelectedBackground() {
        return com.aiapp.main.R.drawable.ai_tab_sel_bg;
    }

    @Override
    public final String getPageTitle(Object obj) {
        // Every item passed here must be an AITabBean, or the cast throws.
        return ((AITabBean) obj).getName();
    }
}
