/*
 * Extends the recharge page with a line of VIP info. onCreate runs the whole recharge setup
 * through super, inserts a TextView and loads it. onResume reloads it once whenever the static
 * needRefresh flag has been raised.
 */
package com.ralrenia.cache.ui.page.vip;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.search.ScreenClicks;
import com.hbmomoyf.uaxgfabcdzcajfzbgrfzajdazscurmebodxdx.R;
import com.ralrenia.cache.bean.MyVipEntity;
import com.ralrenia.cache.utils.ActivityLifecycleBinder;

import api.ApiClient;
import api.ApiObserver;

/** The VIP page: the user's VIP state over the recharge goods. needRefresh asks it to reload the
 * state after an order was placed. */
@Route(path = "/pay/buyVip")
public class MyVipActivity extends RechargeActivity {
    public static boolean needRefresh;
    public TextView vipInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolBarTitle("VIP会员");
        findViewById(R.id.btnBack).setOnClickListener(new ScreenClicks(29, this));
        vipInfo = new TextView(this);
        ((LinearLayout) findViewById(R.id.frameLayout).getParent()).addView(vipInfo, 1);
        loadVipInfo();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (needRefresh) {
            // The flag is cleared before the request, so later resumes do not reload again until
            // something raises it anew.
            needRefresh = false;
            loadVipInfo();
        }
    }

    public void loadVipInfo() {
        ApiClient.get().getMyVip().compose(new ActivityLifecycleBinder<>(this)).subscribe(new ApiObserver<MyVipEntity>(this, false) {
            @Override
            public void onHandleSuccess(MyVipEntity data) {
                vipInfo.setText(data.getInfo());
            }
        });
    }
}
