/*
 * Binds Tags into a list where type 1 rows are section titles and the rest are image tags that can
 * be selected. Clicks on tag rows go to TagItemClickListener, which is given this adapter and the
 * holder. That listener calls back into updateSelectState for the clicked row and its siblings,
 * and it builds its dialog on the public activity field.
 */
package app.renvavan;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.hbmomoyf.uaxgfabcdzcajfzbgrfzajdazscurmebodxdx.R;
import com.ralrenia.cache.bean.imagine.Tags;

import java.util.Objects;

import adapter.BaseRecyclerAdapter;
import adapter.TagViewHolder;

/** ai影像Tag适配器 **/
public final class ImagineTagAdapter extends BaseRecyclerAdapter {
    public final Activity activity;
    public ImagineTagAdapter(final FragmentActivity activity) {
        super(activity);
        this.activity = activity;
        multiTypeDelegate = new ImagineMultiTypeAdapter();
    }

    @java.lang.Override
    public void convert(TagViewHolder holder, Object o, int position) {
        Tags item = (Tags) o;
        if (item.getItemType() == 1) {
            holder.setText(R.id.tv_name, item.getName());
        } else {
            holder.setText(R.id.tv_title, item.getName());
            holder.loadImage(R.id.iv_icon, R.drawable.default_image_oval, 5, item.getImage());
            updateSelectState(holder, item);
            holder.setItemClickListener(new TagItemClickListener(item, this, holder));
            // Objects.equals tolerates a null user type, so the badge is hidden only when the type
            // is exactly "1".
            if (!Objects.equals("1", item.getUserType())) { //付费
                holder.setVisible(R.id.iv_vip, true);
            } else {
                holder.setVisible(R.id.iv_vip, false);
            }
        }
    }

    /**
     * A selected row shows the highlight background. An unselected row shows the plain background
     * when isAIVip is false, and hides the background view when it is true.
     */
    public final void updateSelectState(final TagViewHolder holder, final Tags item) {
        if (item.getSelected()) {
            holder.setVisible(R.id.v_bg, true);
            holder.setBackgroundRes(R.id.v_bg, R.drawable.ai_imagine_item_select_bg);
        } else {
            if (!item.isAIVip()) {
                holder.setBackgroundRes(R.id.v_bg, R.drawable.ai_imagine_item_bg);
                holder.setVisible(R.id.v_bg, true);
            } else {
                holder.setVisible(R.id.v_bg, false);
            }
        }
    }

}
