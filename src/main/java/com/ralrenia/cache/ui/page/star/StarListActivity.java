/*
 * Hosts a StarListFragment in the shared video-frame layout under the star-list toolbar title,
 * with no logic of its own.
 */
package com.ralrenia.cache.ui.page.star;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.hbmomoyf.uaxgfabcdzcajfzbgrfzajdazscurmebodxdx.R;
import com.ralrenia.cache.base.BaseActivity;
import com.ralrenia.cache.ui.fragment.StarListFragment;

/** The star list. */
@Route(path = "/star/starList")
public class StarListActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This layout provides the frameLayout container that the fragment is added into below.
        setContentView(R.layout.activity_video_frame);
        initToolbarStatus();
        setToolBarTitle(getString(R.string.star_list));
        getSupportFragmentManager().beginTransaction().add(R.id.frameLayout, new StarListFragment()).commit();
    }
}
