/*
 * A BaseQuickAdapter of home modules, each row bound to item_home_module. The inner grid of each
 * row reuses the module's own batchAdapter from DataItemHolder. That way a refreshed batch lands
 * in that adapter and survives when the row is bound again. The change and more buttons go to
 * ExpandClickListener case 1 and DispatchClickListener case 2, each with this adapter and the
 * item.
 */
package home;

import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hbmomoyf.uaxgfabcdzcajfzbgrfzajdazscurmebodxdx.R;
import com.ralrenia.cache.ui.page.main.HomeMoreActivity;

import java.util.ArrayList;

import app.ui.listener.DispatchClickListener;
import app.ui.listener.ExpandClickListener;
import section.DataItemHolder;

/**
 * The home modules of the page moduleName: each shows its batch of movies, its "换一换" the next
 * batch, and its "more" the module's own page.
 */
public class ItemActionHandler extends BaseQuickAdapter<DataItemHolder, BaseViewHolder> {
    public final String moduleName;

    public ItemActionHandler(String moduleName) {
        // The adapter starts with an empty, mutable list of modules.
        super(R.layout.item_home_module, new ArrayList<>());
        this.moduleName = moduleName;
    }

    /** Opens the module's page: its title, id, and the kind of pictures it shows. */
    public void openModule(Context context, String title, int moduleId, Integer picType) {
        // A null picType is sent as 0, so the pic_type extra is always an int.
        context.startActivity(new Intent(context, HomeMoreActivity.class).putExtra("title", title).putExtra("id", moduleId)
                .putExtra("pic_type", picType == null ? 0 : picType));
    }

    @Override
    protected void convert(BaseViewHolder helper, DataItemHolder item) {
        helper.setText(R.id.tv_name, item.title);
        RecyclerView movies = helper.getView(R.id.rv_movies);
        // A new two-column GridLayoutManager is set on each bind, replacing whatever layout
        // manager a recycled row already had.
        movies.setLayoutManager(new GridLayoutManager(movies.getContext(), 2));
        // Using the module's own adapter makes the row show that module's current batch, not
        // another module's.
        movies.setAdapter(item.batchAdapter);
        helper.setOnClickListener(R.id.tv_change, new ExpandClickListener(this, item, item.batchAdapter, 1));
        helper.setOnClickListener(R.id.btnAction, new DispatchClickListener(this, 2, item));
    }
}
