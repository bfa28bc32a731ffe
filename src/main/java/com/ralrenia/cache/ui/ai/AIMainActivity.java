package com.ralrenia.cache.ui.ai;

import android.view.View;

import com.hbmomoyf.uaxgfabcdzcajfzbgrfzajdazscurmebodxdx.R;

/**
 * The AI corner's main screen, with no toolbar and with page states over its content.
 */
public class AIMainActivity extends AIAppActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_ai_main;
    }

    @Override
    public void initListeners() {
        showState(1);
    }

    @Override
    public void onReload(View v) {
        showState(0);
        showState(1);
    }

    /** Posts a page state: 0 loading, 1 content, 2 empty, 3 error. */
    public void showState(int state) {
        flContent.removeCallbacks(stateRunnable);
        stateRunnable.state = state;
        flContent.post(stateRunnable);
    }
}
