/*
 * Overrides the hooks of AIAppActivity. initContent adds all three fragments hidden in one
 * synchronous transaction, wires each tab to its index and shows the first. selectTab then shows
 * one fragment, hides the others and recolours the tabs. initContent also watches
 * SelectedTagsStore.rechargeEvent and turns each true value into one navigation. showState posts
 * page states through flContent and stateRunnable, which this class uses but does not declare.
 */
package com.ralrenia.cache.ui.ai;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.hbmomoyf.uaxgfabcdzcajfzbgrfzajdazscurmebodxdx.R;
import com.ralrenia.cache.ui.ai.main.activity.AIActivityFragment;
import com.ralrenia.cache.ui.ai.main.imagine.RenvaVanFragment;
import com.ralrenia.cache.ui.ai.place.AIPlaceFragment;

import router.RouterNavigator;
import store.SelectedTagsStore;

/**
 * The AI corner's main screen, with no toolbar and with page states over its content: the
 * imagine, activity and place tabs. A request for the AI recharge (a locked tag's "去开通") opens it.
 */
@Route(path = "/ai/creation")
public class AIMainActivity extends AIAppActivity {
    /**
     * Created with the activity and kept for its life; the order matches tabs, so index 0 is the
     * imagine page.
     */
    public final Fragment[] fragments = {new RenvaVanFragment(), new AIActivityFragment(), new AIPlaceFragment()};
    public TextView[] tabs;
    /**
     * -1 means no tab has been shown yet, so the first selectTab(0) is not skipped by the same-tab
     * check.
     */
    public int currentTab = -1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_ai_main;
    }

    @Override
    public void initContent() {
        tabs = new TextView[]{findViewById(R.id.tv_tab_imagine), findViewById(R.id.tv_tab_activity), findViewById(R.id.tv_tab_place)};
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Every fragment is added once and hidden, so switching tabs only shows and hides them and
        // each keeps its views and state.
        for (Fragment fragment : fragments) {
            transaction.add(R.id.fl_ai_content, fragment).hide(fragment);
        }
        // commitNow finishes the adds before selectTab begins its own transaction, so show and
        // hide act on fragments that are already added.
        transaction.commitNow();
        for (int i = 0; i < tabs.length; i++) {
            final int index = i;
            tabs[i].setOnClickListener(v -> selectTab(index));
        }
        selectTab(0);
        // Observed with this activity as owner, so it stops when the activity is destroyed. The
        // value is set back to false before navigating, so the same true is not acted on again
        // when LiveData redelivers it to a re-attached observer.
        SelectedTagsStore.rechargeEvent.observe(this, open -> {
            if (Boolean.TRUE.equals(open) && !isFinishing()) {
                SelectedTagsStore.rechargeEvent.setValue(false);
                RouterNavigator.navigate("/ai/aiRecharge");
            }
        });
    }

    public void selectTab(int index) {
        if (index == currentTab) return;
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            if (i == index) transaction.show(fragments[i]);
            else transaction.hide(fragments[i]);
            tabs[i].setSelected(i == index);
            // The chosen tab gets the selected colour and every other tab the normal one, in the
            // same pass that shows or hides its fragment.
            tabs[i].setTextColor(ContextCompat.getColor(this, i == index ? R.color.colorRenvaVanTabSel : R.color.colorRenvaVanTabNor));
        }
        transaction.commitNow();
        currentTab = index;
    }

    @Override
    public void initListeners() {
        // Posts the content state straight away.
        showState(1);
    }

    @Override
    public void onReload(View v) {
        // Both calls post the same shared runnable, and the second removes the first's pending
        // post, so only state 1 is drawn unless the loading post already ran.
        showState(0);
        showState(1);
    }

    /** Posts a page state: 0 loading, 1 content, 2 empty, 3 error. */
    public void showState(int state) {
        // Dropping any pending post first means at most one state update waits, and it carries the
        // newest state.
        flContent.removeCallbacks(stateRunnable);
        stateRunnable.state = state;
        flContent.post(stateRunnable);
    }
}
