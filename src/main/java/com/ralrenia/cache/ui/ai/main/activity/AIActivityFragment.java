/*
 * The page fetches nothing, and loadData switches straight to the content state.
 */
package com.ralrenia.cache.ui.ai.main.activity;

import com.hbmomoyf.uaxgfabcdzcajfzbgrfzajdazscurmebodxdx.R;
import com.ralrenia.cache.ui.ai.AIAppFragment;

/**
 * The AI corner's activity page, with page states over its content.
 */
public class AIActivityFragment extends AIAppFragment {
    @Override
    public int getLayoutId() {
        return R.layout.fragment_ai_activity;
    }

    @Override
    public void loadData() {
        showContent();
    }
}
