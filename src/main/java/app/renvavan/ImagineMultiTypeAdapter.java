/*
 * Decides row type, span width and layout for the image tag list, reading each of them from the
 * item's item type.
 */
package app.renvavan;

import com.hbmomoyf.uaxgfabcdzcajfzbgrfzajdazscurmebodxdx.R;
import com.ralrenia.cache.bean.imagine.Tags;

import adapter.MultiTypeDelegate;

public final class ImagineMultiTypeAdapter extends MultiTypeDelegate {

    @java.lang.Override
    public int getSpanSize(Object o) {
        Tags item = (Tags) o;
        return item.getItemType() == 1 ? 3 : 1;
    }

    @java.lang.Override
    public int getItemType(Object o) {
        Tags item = (Tags) o;
        return item.getItemType();
    }

    @java.lang.Override
    public int getLayoutId(int type) {
        // Only type 0 gets the category layout. Every other type, 1 included, gets the title
        // layout.
        switch (type) {
            case 0: {
                return R.layout.ai_item_imagine_category;
            }
            default: {
                return R.layout.ai_item_imagine_title;
            }
        }
    }

}
