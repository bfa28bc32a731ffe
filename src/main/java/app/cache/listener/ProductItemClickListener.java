/*
 * Provides one item-click listener used by several screens, where type decides how target is cast
 * and what a tap does. Types 0 to 3 read the tapped item from the target's own adapter field and
 * open a mine entry, a movie detail page or the player route. Type 4 reads from the adapter that
 * delivered the click and opens the producer page, passing the item's fields as route parameters.
 * Any other type asks a recharge fragment to select the tapped row.
 */
package app.cache.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralrenia.cache.bean.MineBean;
import com.ralrenia.cache.bean.Movies;
import com.ralrenia.cache.bean.ProductData;
import com.ralrenia.cache.bean.StatisticsBean;
import com.ralrenia.cache.presenter.StatisticsPresenter;
import com.ralrenia.cache.ui.fragment.MineFragment;
import com.ralrenia.cache.ui.fragment.TagSubFragment;
import com.ralrenia.cache.ui.fragment.home.more.HomeMoreTwoFragment;
import com.ralrenia.cache.ui.page.main.MoviesDetailActivity;
import com.ralrenia.cache.ui.page.main.ProductDetailActivity;
import com.ralrenia.cache.ui.page.vip.RechargeMoneyFragment;

import java.util.Objects;

import router.RouterNavigator;

public final class ProductItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    /**
     * Selects the branch in onItemClick. Target must be the class that branch casts to, or a
     * ClassCastException is thrown.
     */
    public final int type;
    public final Object target;

    public ProductItemClickListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        int clickType = this.type;
        // Used only by type 4, where it is the image value sent when the product has no image, so
        // the route receives an empty string instead of null.
        String imageUrl = "";
        Object target = this.target;
        String movieId = null;
        switch (clickType) {
            case 0: {
                MineFragment mineFragment = (MineFragment) target;
                BaseQuickAdapter<MineBean, BaseViewHolder> mineAdapter = mineFragment.adapter;
                // A missing adapter gives a null item, which openMineItem receives unchanged.
                MineBean mineItem = mineAdapter != null ? mineAdapter.getItem(position) : null;
                RouterNavigator.openMineItem(mineItem, mineFragment);
                return;
            }
            case 1: {
                TagSubFragment tagSubFragment = (TagSubFragment) target;
                tagSubFragment.getContext();
                BaseQuickAdapter tagAdapter = tagSubFragment.adapter;
                // Unlike types 0 and 2, a missing adapter or item here throws a
                // NullPointerException instead of being passed on.
                Objects.requireNonNull(tagAdapter);
                Object movieItem = tagAdapter.getItem(position);
                Objects.requireNonNull(movieItem);
                MoviesDetailActivity.Companion.start(tagSubFragment.getContext(), "" + ((Movies) movieItem).getId());
                return;
            }
            case 2: {
                HomeMoreTwoFragment homeMoreTwoFragment = (HomeMoreTwoFragment) target;
                BaseQuickAdapter<Movies, BaseViewHolder> moviesAdapter = homeMoreTwoFragment.adapter;
                if (moviesAdapter != null) {
                    Movies movieItem = moviesAdapter.getItem(position);
                    if (movieItem != null) {
                        movieId = movieItem.getId();
                    }
                }
                StatisticsBean.Companion companion = StatisticsBean.Companion;
                // A click statistic built from the fragment's page, its section and the movie id
                // is reported before the detail page opens.
                StatisticsPresenter.Companion.report(companion.clickVideoCover(homeMoreTwoFragment.statisticsPage, homeMoreTwoFragment.statisticsSection, String.valueOf(movieId)).toJson());
                homeMoreTwoFragment.getActivity();
                MoviesDetailActivity.Companion.start(homeMoreTwoFragment.getActivity(), movieId);
                return;
            }
            case 3: {
                ProductDetailActivity productDetailActivity = (ProductDetailActivity) target;
                BaseQuickAdapter productAdapter = productDetailActivity.adapter;
                Objects.requireNonNull(productAdapter);
                Object movieItem = productAdapter.getItem(position);
                Objects.requireNonNull(movieItem);
                String id = ((Movies) movieItem).getId();
                // With no id nothing happens, so the player route is never opened without a
                // movieId.
                if (id != null) {
                    RouterNavigator.navigate("/movie/player", "movieId", id);
                    return;
                }
                return;
            }
            case 4: {
                // The search page's producers or the producer list: the tapped list's own adapter.
                BaseQuickAdapter<ProductData, BaseViewHolder> productAdapter = baseQuickAdapter;
                ProductData productItem = productAdapter != null ? productAdapter.getItem(position) : null;
                // The eighteen entries form nine name and value pairs, in this order: id, title,
                // icon, image, subscribes, hots, videos, nation and isSub.
                Object[] params = new Object[18];
                params[0] = "id";
                // A null product item throws here, after the array has been created but before any
                // navigation.
                Objects.requireNonNull(productItem);
                String id = productItem.getId();
                params[1] = id;
                params[2] = "title";
                String title = productItem.getTitle();
                params[3] = title;
                params[4] = "icon";
                String icon = productItem.getIcon();
                params[5] = icon;
                params[6] = "image";
                if (productItem.getImage() != null) {
                    String image = productItem.getImage();
                    if (image != null) {
                        imageUrl = image;
                    }
                }
                params[7] = imageUrl;
                params[8] = "subscribes";
                // The subscriber count is converted to text with String.valueOf, and the hots
                // value is filled from the plays field.
                params[9] = String.valueOf(productItem.getSubscribs());
                params[10] = "hots";
                String plays = productItem.getPlays();
                params[11] = plays;
                params[12] = "videos";
                String videos = productItem.getVideos();
                params[13] = videos;
                params[14] = "nation";
                String nation = productItem.getNation();
                params[15] = nation;
                params[16] = "isSub";
                // isSub is stored exactly as the getter returns it, without the text conversion
                // applied to subscribes.
                params[17] = productItem.getIs_subscrib();
                RouterNavigator.navigate("/producer/producerDetail", params);
                return;
            }
            default: {
                RechargeMoneyFragment rechargeMoneyFragment = (RechargeMoneyFragment) target;
                // Only the position is passed, and the recharge fragment decides what selecting
                // that row does.
                rechargeMoneyFragment.selectItem(position);
                return;
            }
        }
    }
}
