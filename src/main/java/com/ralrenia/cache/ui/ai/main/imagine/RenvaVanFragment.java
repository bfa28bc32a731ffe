package com.ralrenia.cache.ui.ai.main.imagine;

import com.hbmomoyf.uaxgfabcdzcajfzbgrfzajdazscurmebodxdx.R;
import com.ralrenia.cache.ui.ai.AIAppFragment;

/**
 * The AI corner's imagine page, under its own toolbar.
 */
public class RenvaVanFragment extends AIAppFragment {
    @Override
    public int getLayoutId() {
        return R.layout.fragment_renvavan;
    }
}
