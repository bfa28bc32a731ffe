/*
 * Tab adapter over a list of categories that gives BaseTabAdapter the unselected tab colour
 * resource and the title of each tab.
 */
package app.renvavan;

import androidx.fragment.app.FragmentActivity;

import com.hbmomoyf.uaxgfabcdzcajfzbgrfzajdazscurmebodxdx.R;
import com.ralrenia.cache.bean.imagine.Categories;

import java.util.ArrayList;

import tab.BaseTabAdapter;

public final class CategoryTabAdapter extends BaseTabAdapter<Categories> {
    public CategoryTabAdapter(final ArrayList<Categories> list, final FragmentActivity activity) {
        super(activity, list);
    }

    @java.lang.Override
    public int getNormalColor() {
        return R.color.colorRenvaVanTabNor;
    }

    @java.lang.Override
    public String getTitle(final Categories item) {
        // String.valueOf turns a null name into the text "null" instead of throwing.
        return String.valueOf(item.getName());
    }
}
