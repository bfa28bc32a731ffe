/*
 * Binds lobby game items into item_gift_info cells, showing each game's name, and on a tap posts
 * that game's id to the game URL endpoint; GameUrlCallback then opens the returned link.
 */
package com.ralrenia.cache.ui.page.games;

import android.app.Activity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hbmomoyf.uaxgfabcdzcajfzbgrfzajdazscurmebodxdx.R;
import com.ralrenia.cache.apphttp.AppClient;
import com.ralrenia.cache.bean.GameItem;

import java.util.LinkedHashMap;
import java.util.Map;

/** The lobby's games; a tap asks for the game's link and opens it. */
public class GamesRightAdapter extends BaseQuickAdapter<GameItem, BaseViewHolder> {
    public GamesRightAdapter(Activity activity) {
        super(R.layout.item_gift_info);
        // The item is looked up by its adapter position at tap time, so the listener always acts
        // on the row currently shown.
        setOnItemClickListener((adapter, view, position) -> onItemClick(activity, getItem(position)));
    }

    @Override
    protected void convert(BaseViewHolder helper, GameItem item) {
        helper.setText(R.id.tv_gift_title, item.getName());
    }

    public void onItemClick(Activity activity, GameItem item) {
        // LinkedHashMap keeps insertion order; game_id is the only parameter sent.
        Map<String, String> params = new LinkedHashMap<>();
        params.put("game_id", item.getId());
        AppClient.INSTANCE.request(GamesPresenter.instance, "/api/v2/game/gameUrl", params, new GameUrlCallback(activity));
    }
}
