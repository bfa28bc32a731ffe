/*
 * Shows one producer's page: header fields from intent extras, a follow button, two banners, and a
 * two-column grid of the producer's movies loaded ten per page with load-more. Router injection
 * fills the fields in onCreate before anything reads them, and the producer-info request and first
 * movie page start at the end of onCreate. Follow changes arrive as ProductFollowEvent over
 * EventBus, which is registered in onCreate and unregistered in onDestroy; they update
 * subscribeState, the button and the subscriber count. View lookups go through viewCache.
 */
package com.ralrenia.cache.ui.page.main;

import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.hbmomoyf.uaxgfabcdzcajfzbgrfzajdazscurmebodxdx.R;
import com.ralrenia.cache.PlayerApplication;
import com.ralrenia.cache.adapter.MovieAdapter;
import com.ralrenia.cache.base.BaseActivity;
import com.ralrenia.cache.bean.ImageModel;
import com.ralrenia.cache.bean.ListEntity;
import com.ralrenia.cache.bean.ProductFollowEvent;
import com.ralrenia.cache.utils.ActivityLifecycleBinder;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.stx.xhb.xbanner.XBanner;
import router.RouterNavigator;
import media.ImageUtils;
import ui.dialog.ContentBottomSheet;
import kotlin.jvm.internal.Intrinsics;
import com.alibaba.android.arouter.launcher.ARouter;
import api.ApiClient;
import api.ApiObserver;
import app.listener.ActionDispatcher;
import app.listener.CallbackAdapter;
import app.cache.listener.ProductItemClickListener;

import java.util.LinkedHashMap;

import banners.TopBannerLoader;

@Route(path = "/producer/producerDetail")
public final class ProductDetailActivity extends BaseActivity implements View.OnClickListener {
    /**
     * 1 means followed. setFollowState and the count adjustment treat any other value as not
     * followed.
     */
    @Autowired
    public int subscribeState;
    public int pendingCount;
    /**
     * The page number that loadMovies sends: page 1 replaces the list, and any other value appends
     * to it.
     */
    public int page = 1;
    public MovieAdapter adapter;

    @Autowired
    public String productId = "";
    @Autowired
    public String title = "";
    @Autowired
    public String icon = "";
    @Autowired
    public String image = "";
    @Autowired
    public String subscriberCount = "";
    @Autowired
    public String hotCount = "";

    /**
     * The extra key is "videos", not the field name.
     */
    @Autowired(name = "videos")
    public String videoCount = "";
    @Autowired
    public String nation = "";
    public static final int DEFAULT_VALUE = 0;

    public final LinkedHashMap viewCache = new LinkedHashMap();
    /**
     * Null until something assigns it. The tvMore bottom sheet receives it as "content".
     */
    public String description;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_detail);
        // Must run before the field reads below, because productId feeds both requests and the
        // counts fill the header.
        ARouter.getInstance().inject(this);
        initImmersionBar(findViewById(androidx.media3.cast.R.id.toolbar));

        findViewById(R.id.iv_back).setOnClickListener(new com.google.android.material.textfield.ButtonClicks(27, this));
        // Paired with unregister in onDestroy. While registered, onProductFollowEvent receives
        // follow changes.
        org.greenrobot.eventbus.EventBus.getDefault().register(this);

        ((TextView) _$_findCachedViewById(R.id.tv_title)).setText(R.string.all_product);
        ((TextView) _$_findCachedViewById(R.id.tv_more)).setText(getString(R.string.all));

        ((SmartRefreshLayout) _$_findCachedViewById(R.id.mRefresh)).setEnableRefresh(false);
        ((SmartRefreshLayout) _$_findCachedViewById(R.id.mRefresh)).setEnableLoadMore(true);

        // Two movies per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        ((RecyclerView) _$_findCachedViewById(R.id.recyclerView)).setLayoutManager(gridLayoutManager);
        adapter = new MovieAdapter();
        ((RecyclerView) _$_findCachedViewById(R.id.recyclerView)).setHasFixedSize(true);
        MovieAdapter movieAdapter = adapter;
        if (movieAdapter != null) {
            // Attaches the adapter to the grid, so the later setEmptyView and data calls show in
            // this RecyclerView.
            movieAdapter.bindToRecyclerView((RecyclerView) _$_findCachedViewById(R.id.recyclerView));
        }
        ((XBanner) _$_findCachedViewById(R.id.iv_top)).B = new TopBannerLoader(9);
        ((XBanner) _$_findCachedViewById(R.id.iv_adv)).B = new CallbackAdapter(12);
        ((XBanner) _$_findCachedViewById(R.id.iv_adv)).setOnItemClickListener(new ActionDispatcher(11, this));
        ((XBanner) _$_findCachedViewById(R.id.iv_top)).setOnPageChangeListener(new BannerPageChangeListener(this));
        MovieAdapter movieAdapter3 = adapter;
        if (movieAdapter3 != null) {
            movieAdapter3.setOnItemClickListener(new ProductItemClickListener(3, this));
        }

        ((TextView) _$_findCachedViewById(R.id.tv_subscriber)).setText(subscriberCount + "人");
        ((TextView) _$_findCachedViewById(R.id.tv_hot)).setText(hotCount + "播放量");
        ((TextView) _$_findCachedViewById(R.id.tv_works)).setText(videoCount + "部");
        ((TextView) _$_findCachedViewById(R.id.tv_tag)).setText(nation);
        // Only subscribeState 1 gets the followed look. The count labels just above append a
        // suffix to the raw strings, so subscriberCount "12" shows as "12人" and an empty value
        // shows only the suffix.
        setFollowState(subscribeState == 1);
        // The cover uses icon and falls back to image when icon is empty or null.
        ImageUtils.ImageLoader.load((ImageView) _$_findCachedViewById(R.id.iv_cover), TextUtils.isEmpty(icon) ? image : icon);
        // The blurred background is loaded only from icon; with no icon, iv_bg is not touched.
        if (!TextUtils.isEmpty(icon)) {
            // BlurTransformation(25, 1) blurs with radius 25 and no downsampling before the image
            // goes into iv_bg.
            com.bumptech.glide.RequestBuilder k = com.bumptech.glide.Glide.with(this).load(new ImageModel(icon)).apply(com.bumptech.glide.request.RequestOptions.bitmapTransform(new jp.wasabeef.glide.transformations.BlurTransformation(25, 1)));
            ImageView imageView = (ImageView) _$_findCachedViewById(R.id.iv_bg);
            k.into(imageView);
        }
        ((TextView) _$_findCachedViewById(R.id.tv_follow)).setOnClickListener(this);
        ((TextView) _$_findCachedViewById(R.id.tv_more)).setOnClickListener(this);
        ((TextView) _$_findCachedViewById(R.id.tvMore)).setOnClickListener(this);
        ((XBanner) _$_findCachedViewById(R.id.iv_adv)).setOnClickListener(this);

        ((SmartRefreshLayout) _$_findCachedViewById(R.id.mRefresh)).setOnLoadMoreListener(new LoadMoreListener(0, this));

        // Producer info is requested once, and its observer is given this activity.
        ApiClient.get().getProducerInfo(productId).compose(new ActivityLifecycleBinder(this)).subscribe(new ProductInfoObserver(this));

        // Loads the first page, since page starts at 1.
        loadMovies();
    }

    public final void loadMovies() {
        // Requests page `page` with 10 items, filtered only by productId; the first three filters
        // are empty strings.
        ApiClient.get().getProducerMovies("", "", "", productId, page, 10).compose(new ActivityLifecycleBinder(this)).subscribe(new ApiObserver(this,false) {

            @Override
            public final void onError(Throwable e) {
                // On failure, the load-more spinner stops and the empty layout is set as the
                // grid's empty view.
                super.onError(e);
                ((SmartRefreshLayout) ProductDetailActivity.this._$_findCachedViewById(R.id.mRefresh)).finishLoadMore();
                MovieAdapter movieAdapter = adapter;
                if (movieAdapter != null) {
                    movieAdapter.setEmptyView(LayoutInflater.from(ProductDetailActivity.this).inflate(R.layout.empty_activity_two, (RecyclerView) ProductDetailActivity.this._$_findCachedViewById(R.id.recyclerView), false));
                }
            }

            @Override
            public final void onHandleSuccess(Object t) {
                ListEntity moviesListEntity = (ListEntity) t;
                SmartRefreshLayout mRefresh = (SmartRefreshLayout) ProductDetailActivity.this._$_findCachedViewById(R.id.mRefresh);
                mRefresh.finishLoadMore();
                // A null list sets the empty view. An empty but non-null list still goes through
                // the replace or append path.
                if (moviesListEntity.getList() != null) {
                    if (page == 1) {
                        MovieAdapter movieAdapter = adapter;
                        if (movieAdapter != null) {
                            movieAdapter.setNewData(moviesListEntity.getList());
                        }
                    } else {
                        MovieAdapter movieAdapter2 = adapter;
                        if (movieAdapter2 != null) {
                            movieAdapter2.addData(moviesListEntity.getList());
                        }
                    }
                    MovieAdapter movieAdapter3 = adapter;
                    if (movieAdapter3 != null) {
                        movieAdapter3.notifyDataSetChanged();
                    }
                    // Fewer than 10 items marks the last page. For example, a page of 7 stops
                    // further load-more, while a full page of 10 allows another.
                    if (moviesListEntity.getList().size() < 10) {
                        ((SmartRefreshLayout) ProductDetailActivity.this._$_findCachedViewById(R.id.mRefresh)).finishLoadMoreWithNoMoreData();
                    }
                } else {
                    MovieAdapter movieAdapter4 = adapter;
                    if (movieAdapter4 != null) {
                        movieAdapter4.setEmptyView(LayoutInflater.from(ProductDetailActivity.this).inflate(R.layout.empty_activity_two, (RecyclerView) ProductDetailActivity.this._$_findCachedViewById(R.id.recyclerView), false));
                    }
                }
            }
        });
    }

    @org.greenrobot.eventbus.Subscribe
    public final void onProductFollowEvent(ProductFollowEvent event) {
        // Events for other producers are ignored. areEqual also treats two nulls as equal.
        if (Intrinsics.areEqual(event.getProductId(), productId)) {
            if (event.isSubs() == 1) {
                subscribeState = 1;
                setFollowState(true);
            } else {
                subscribeState = 0;
                setFollowState(false);
            }
            // The count moves by one in the direction of the new state, so "12" becomes "13" on
            // follow and "11" on unfollow. A non-numeric count, such as the default "", throws
            // NumberFormatException, which is logged and leaves the label unchanged.
            try {
                String str = subscriberCount;
                int parseInt = Integer.parseInt(str);
                if (subscribeState == 1) {
                    parseInt++;
                } else {
                    parseInt--;
                }
                subscriberCount = String.valueOf(parseInt);
                TextView textView = (TextView) _$_findCachedViewById(R.id.tv_subscriber);
                textView.setText(subscriberCount + "人");
            } catch (Exception e) {
                com.blankj.utilcode.util.LogUtils.e(e);
            }
        }
    }

    /**
     * Sets the follow button's text, background and text color for the followed (true) or
     * unfollowed (false) state.
     */
    public final void setFollowState(boolean z) {
        ((TextView) _$_findCachedViewById(R.id.tv_follow)).setText(z ? R.string.has_subscribe : R.string.subscribe);
        ((TextView) _$_findCachedViewById(R.id.tv_follow)).setBackgroundResource(z ? R.drawable.shape_btn_normal : R.drawable.shape_btn_light);
        ((TextView) _$_findCachedViewById(R.id.tv_follow)).setTextColor(z ? getResources().getColor(R.color.two_btn_txt_normal) : getResources().getColor(R.color.two_btn_txt_light));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_follow:
                // Users who are not logged in are sent to the login route, and no follow request
                // is made.
                if (PlayerApplication.Companion.needLogin()) {
                    RouterNavigator.navigate("/app/login");
                    return;
                } else {
                    // The follow request's result goes to FollowObserver, which is given this
                    // activity.
                    ApiClient.get().followProducer(productId).compose(new ActivityLifecycleBinder(this)).subscribe(new FollowObserver(this));
                    return;
                }
            case R.id.tvMore:
                String moreContent = description;
                Bundle bundle = new Bundle();
                bundle.putString("content", moreContent);
                ContentBottomSheet productDetailBottomSheet = new ContentBottomSheet();
                productDetailBottomSheet.setArguments(bundle);
                productDetailBottomSheet.show(getSupportFragmentManager(), "productBottomDialog");
                return;
            case R.id.tv_more:
                // Passes alternating key/value pairs: the producer id, the title as "name", the
                // follow state as "isSub", and videoCount as "productNum".
                RouterNavigator.navigate("/producer/producerMovieList", "id", productId, "name", title, "isSub", subscribeState, "productNum", videoCount);
                return;
            // Any other click, including the ad banner that also uses this listener, does nothing
            // here.
            default:
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
    }

    /**
     * Same lazy lookup as the header views use: found views are cached by id, while a missing view
     * returns null and is searched for again on the next call.
     */
    public final View _$_findCachedViewById(int id) {
        LinkedHashMap linkedHashMap = this.viewCache;
        View view = (View) linkedHashMap.get(id);
        if (view == null) {
            view = findViewById(id);
            if (view != null) {
                linkedHashMap.put(id, view);
            } else {
                view = null;
            }
        }
        return view;
    }

}
