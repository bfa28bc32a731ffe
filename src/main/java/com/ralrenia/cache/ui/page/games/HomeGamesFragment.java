/*
 * Builds the games lobby and fires three independent requests on load: the game list into a
 * two-column grid, the wallet balance, and the ad strip. The wallet reply stores the balance in
 * availableMoney, which the wallet label's tap hands to the purse page, and GameRegisterCallback
 * calls loadWallet again after a registration. The replies can arrive in any order, and each
 * touches only its own views.
 */
package com.ralrenia.cache.ui.page.games;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SizeUtils;
import com.google.android.material.search.ScreenClicks;
import com.google.android.material.search.ViewClicks;
import com.hbmomoyf.uaxgfabcdzcajfzbgrfzajdazscurmebodxdx.R;
import com.ralrenia.cache.apphttp.AppClient;
import com.ralrenia.cache.apphttp.BeanCallback;
import com.ralrenia.cache.base.AppFragment;
import com.ralrenia.cache.bean.AdDataItem;
import com.ralrenia.cache.bean.GameItem;
import com.ralrenia.cache.bean.GamesWallet;

import java.util.List;

import app.ui.listener.ActionClickListener;
import network.RequestClient;
import state.AppState;

/**
 * The games lobby: the game wallet (a tap opens the purse), withdraw, refresh, the ads, and the games.
 */
public class HomeGamesFragment extends AppFragment {
    public GamesRightAdapter adapter;
    /**
     * Empty until the first wallet reply, so a tap before then opens the purse with an empty
     * amount.
     */
    public String availableMoney = "";

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_games;
    }

    @Override
    public boolean hasToolbar() {
        return false;
    }

    @Override
    public void initViews() {
        RecyclerView games = findViewById(R.id.rv_games);
        games.setLayoutManager(new GridLayoutManager(requireActivity(), 2));
        adapter = new GamesRightAdapter(requireActivity());
        games.setAdapter(adapter);
        findViewById(R.id.tv_wallet).setOnClickListener(v -> ARouter.getInstance().build("/game/purse")
                .withString("availableMoney", availableMoney).navigation(requireActivity()));
        // The withdraw and refresh taps are handled by ViewClicks and ScreenClicks, each given
        // this fragment as its target.
        findViewById(R.id.tv_withdraw).setOnClickListener(new ViewClicks(14, this));
        findViewById(R.id.tv_refresh).setOnClickListener(new ScreenClicks(18, this));
    }

    @Override
    public void loadData() {
        AppClient.INSTANCE.request(GamesPresenter.instance, "/api/v2/game/list", null, new BeanCallback<List<GameItem>>(true) {
            @Override
            public void onSuccess(List<GameItem> data, RequestClient client) {
                // setNewData replaces any earlier list, so a repeated load does not duplicate
                // games.
                adapter.setNewData(data);
            }
        });
        loadWallet();
        AppClient.INSTANCE.request(GamesPresenter.instance, "/api/v2/game/ads", null, new BeanCallback<List<AdDataItem>>(false) {
            @Override
            public void onSuccess(List<AdDataItem> data, RequestClient client) {
                LinearLayout ads = findViewById(R.id.ll_ads);
                // Clearing first keeps repeated loads from stacking a second set of ads.
                ads.removeAllViews();
                for (AdDataItem item : data) {
                    ImageView ad = new ImageView(requireActivity());
                    ad.setBackgroundResource(R.color.theme);
                    // Each ad's tap goes to ActionClickListener with this fragment and that ad
                    // item.
                    ad.setOnClickListener(new ActionClickListener(HomeGamesFragment.this, 2, item));
                    // Width 0 with weight 1 splits the row evenly, so three ads each take a third
                    // of the width, all 64dp high.
                    ads.addView(ad, new LinearLayout.LayoutParams(0, SizeUtils.dp2px(64), 1));
                }
            }
        });
    }

    /** Shows the game wallet's money. */
    public void loadWallet() {
        // Keeps the raw amount for the purse page and shows it formatted by AppState.formatMoney
        // after a ￥ sign.
        AppClient.INSTANCE.request(GamesPresenter.instance, "/api/v2/game/wallet", null, new BeanCallback<GamesWallet>(true) {
            @Override
            public void onSuccess(GamesWallet data, RequestClient client) {
                availableMoney = data.getAvailableMoney();
                ((TextView) findViewById(R.id.tv_wallet)).setText("￥" + AppState.formatMoney(availableMoney));
            }
        });
    }
}
