package com.ralrenia.cache.ui.page.seckill;

import android.view.View;

import com.gyf.immersionbar.BarProperties;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

/** The flash-sale detail page: its content sits below a notch. */
public class SeckillDetailActivity extends RxAppCompatActivity {
    public static void onBarPropertiesChanged(SeckillDetailActivity activity, BarProperties barProperties) {
        if (barProperties.isNotchScreen()) {
            View content = activity.findViewById(android.R.id.content);
            content.setPadding(0, barProperties.getNotchHeight(), 0, 0);
        }
    }
}
