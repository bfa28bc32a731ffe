/*
 * Shows a toolbar screen whose back button finishes it, and fills fl_record with one
 * DralaTorItemFragment for RenvaVanFragment.AI_TYPE, which then builds the state tabs and pages.
 */
package com.ralrenia.cache.ui.page.ai.record;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.hbmomoyf.uaxgfabcdzcajfzbgrfzajdazscurmebodxdx.R;
import com.ralrenia.cache.base.AppActivity;
import com.ralrenia.cache.ui.ai.main.imagine.RenvaVanFragment;

import androidx.appcompat.widget.Toolbar;
import android.widget.TextView;

/**
 * The creation records: the imagine orders by state. position picks the AI type's page; the
 * imagine type is the only one in this app.
 */
@Route(path = "/ai/creationList")
public class DralaTorActivity extends AppActivity {
    @Autowired(name = "position")
    public int position;

    @Override
    public int getLayoutId() {
        return R.layout.activity_ai_record;
    }

    @Override
    public boolean hasToolbar() {
        return true;
    }

    @Override
    public void onToolbarReady(Toolbar toolbar, TextView tvTitle) {
        tvTitle.setText(R.string.ai_record_title);
        findViewById(R.id.btnBack).setOnClickListener(v -> finish());
    }

    @Override
    public void initContent() {
        // Fills position from the launch Intent's position extra, keeping the field's default when
        // that extra is absent.
        ARouter.getInstance().inject(this);
        // commitNow adds the fragment synchronously, so it is in fl_record before initContent
        // returns; the AI type reaches the fragment through its constructor.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fl_record, new DralaTorItemFragment(RenvaVanFragment.AI_TYPE))
                .commitNow();
    }
}
