/*
 * Works as a no-argument Kotlin function. When run, it records in shared preferences page source 1
 * and this movie's id, then navigates to the gold recharge route.
 */
package app.cache.listener;

import com.ralrenia.cache.bean.Movies;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import router.RouterNavigator;
import kotlin.jvm.internal.Lambda;

import com.blankj.utilcode.util.SPUtils;

public final class RechargeGoldAction extends Lambda<Unit> implements Function0<Unit> {
    public final Movies movie;

    public RechargeGoldAction(Movies movies) {
        super(0);
        this.movie = movies;
    }

    @Override
    public final Unit invoke() {
        SPUtils.getInstance().put("page_source", "1", true);
        SPUtils.getInstance().put("page_source_id", movie.getId(), true);
        RouterNavigator.navigate("/pay/rechargeGold");
        return Unit.INSTANCE;
    }
}
