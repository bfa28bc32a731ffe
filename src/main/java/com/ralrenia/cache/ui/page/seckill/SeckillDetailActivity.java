/*
 * Turns the children of the option row into a single-choice group. Each child gets its index as
 * its tag and a ClickDispatcher with the case from dispatchCase, and setDefaultIndex then marks
 * the first child selected. The title also comes from dispatchCase, so a subclass that overrides
 * it changes both the title and the handler case. The static helpers take the activity as an
 * argument and update the selection of every child.
 */
package com.ralrenia.cache.ui.page.seckill;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.hbmomoyf.uaxgfabcdzcajfzbgrfzajdazscurmebodxdx.R;
import com.ralrenia.cache.base.BaseActivity;
import com.ralrenia.cache.base.ClickDispatcher;

/** The flash-sale (秒杀) detail: its option row; a tap makes that option the default. */
public class SeckillDetailActivity extends BaseActivity {
    public int defaultIndex;
    public LinearLayout options;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_option_detail);
        initToolbarStatus();
        // Case 27 gives one title and any other case gives the other.
        setToolBarTitle(dispatchCase() == 27 ? "秒杀" : "聚划算");
        options = findViewById(R.id.ll_options);
        for (int i = 0; i < options.getChildCount(); i++) {
            // The tag is set before any handler can run, because setDefaultIndex reads the index
            // back from it.
            options.getChildAt(i).setTag(i);
            options.getChildAt(i).setOnClickListener(new ClickDispatcher(dispatchCase(), this));
        }
        // The layout must hold at least one option, since child 0 is passed on and its tag is
        // read.
        setDefaultIndex(this, options.getChildAt(0));
    }

    /** The ClickDispatcher case of the options. */
    protected int dispatchCase() {
        // A subclass overrides this to use another case and, with it, the other title.
        return 27;
    }

    /** Its content sits below a notch. */
    public static void onBarPropertiesChanged(SeckillDetailActivity activity, com.gyf.immersionbar.BarProperties barProperties) {
        // Only notch screens get top padding, equal to the notch height. Other screens keep their
        // padding unchanged.
        if (barProperties.isNotchScreen()) {
            View content = activity.findViewById(android.R.id.content);
            content.setPadding(0, barProperties.getNotchHeight(), 0, 0);
        }
    }

    /** An option of the seckill is picked: its view is selected and the others are not. */
    public static void onActionClick(seckillDetailEntity option, SeckillDetailActivity activity, View view) {
        for (int i = 0; i < activity.options.getChildCount(); i++) {
            // Only the child that is the tapped view ends up selected; every other child is
            // deselected.
            activity.options.getChildAt(i).setSelected(activity.options.getChildAt(i) == view);
        }
    }

    /** The tapped option becomes the default and the only one shown as selected. */
    public static void setDefaultIndex(SeckillDetailActivity activity, View view) {
        // The tag is the index set in onCreate. A view without an Integer tag fails at this cast.
        activity.defaultIndex = (Integer) view.getTag();
        // For example, tag 2 selects child 2 and deselects children 0, 1 and any later ones.
        for (int i = 0; i < activity.options.getChildCount(); i++) activity.options.getChildAt(i).setSelected(i == activity.defaultIndex);
    }
}
