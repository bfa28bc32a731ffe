/*
 * Registers the four "withdraw" group routes, add card, choose bank, withdrawal type and bank
 * withdrawal, all with lower-cased stored paths.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.ralrenia.cache.ui.page.withdraw.BankAddActivity;
import com.ralrenia.cache.ui.page.withdraw.BankChoseActivity;
import com.ralrenia.cache.ui.page.withdraw.WithdrawTypeActivity;

import java.util.Map;

public class ARouter$$Group$$withdraw implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        // BankAddActivity, and WithdrawActivity at bankWithdraw, are the pages that
        // SubmitClickListener cases 4 and 5 act on.
        atlas.put("/withdraw/bankAdd", RouteMeta.build(RouteType.ACTIVITY, BankAddActivity.class, "/withdraw/bankadd", "withdraw", null, -1, 1));
        // bankChose is the only route here that keeps the default extras; the other three carry 1.
        atlas.put("/withdraw/bankChose", RouteMeta.build(RouteType.ACTIVITY, BankChoseActivity.class, "/withdraw/bankchose", "withdraw", null, -1, -2147483648));
        atlas.put("/withdraw/withdrawType", RouteMeta.build(RouteType.ACTIVITY, WithdrawTypeActivity.class, "/withdraw/withdrawtype", "withdraw", null, -1, 1));
        atlas.put("/withdraw/bankWithdraw", RouteMeta.build(RouteType.ACTIVITY, com.ralrenia.cache.ui.page.withdraw.WithdrawActivity.class, "/withdraw/bankwithdraw", "withdraw", null, -1, 1));
    }
}
