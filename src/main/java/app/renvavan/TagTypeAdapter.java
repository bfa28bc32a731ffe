/*
 * Row-type lookup for the scene tag list, taken from each item's item type.
 */
package app.renvavan;

import com.hbmomoyf.uaxgfabcdzcajfzbgrfzajdazscurmebodxdx.R;
import com.ralrenia.cache.bean.imagine.Tags;

import adapter.MultiTypeDelegate;

public final class TagTypeAdapter extends MultiTypeDelegate {
    @java.lang.Override
    public int getItemType(Object o) {
        Tags item = (Tags) o;
        return item.getItemType();
    }

    @java.lang.Override
    public int getLayoutId(int type) {
        // Type 0 uses the flow chip layout. Every other type, 1 included, uses the shared title
        // layout.
        switch (type) {
            case 0: {
                return R.layout.app_item_tag_flow;
            }
            default: {
                return R.layout.ai_item_imagine_title;
            }
        }
    }
}
