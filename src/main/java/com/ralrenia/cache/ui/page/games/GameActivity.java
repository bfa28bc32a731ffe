/*
 * Registers a screen under router path /home/game. It uses the home_game_activiy layout, sets a
 * fixed title on the toolbar label it is handed, and places a new HomeGamesFragment into the
 * fl_home_game container when its content is set up.
 */
package com.ralrenia.cache.ui.page.games;

import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.hbmomoyf.uaxgfabcdzcajfzbgrfzajdazscurmebodxdx.R;
import com.ralrenia.cache.base.AppActivity;
import com.ralrenia.cache.utils.ActivityRegistry;

import java.util.LinkedHashMap;

@Route(path = "/home/game")
public final class GameActivity extends AppActivity {

    public GameActivity() {
        // Leftover view cache; the map is created but not kept
        new LinkedHashMap<>();
    }

    @Override
    public final int getLayoutId() {
        return R.layout.home_game_activiy;
    }

    @Override
    public final void onToolbarReady(Toolbar toolbar, TextView tvTitle) {
        tvTitle.setText("游戏大厅");
    }

    @Override
    public final void initContent() {
        ActivityRegistry.addFragment(getSupportFragmentManager(), R.id.fl_home_game, new HomeGamesFragment());
    }
}
