package block;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hbmomoyf.uaxgfabcdzcajfzbgrfzajdazscurmebodxdx.R;
import com.ralrenia.cache.bean.Movies;

import java.util.ArrayList;

/** A home module's batch of movies; "换一换" puts the next batch in its place. */
public class DataHolder3 extends BaseQuickAdapter<Movies, BaseViewHolder> {
    public DataHolder3() {
        super(R.layout.item_movie, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder helper, Movies item) {
        helper.setText(R.id.tv_title, item.getTitle());
    }
}
