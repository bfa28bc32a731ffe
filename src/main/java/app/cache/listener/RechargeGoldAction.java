package app.cache.listener;

import com.ralrenia.cache.bean.Movies;

import core.UnitResult;
import functions.ListenerHolder;
import router.RouterNavigator;
import runtime.FunctionBase;

/**
 * Zero-argument action: records page_source with this movie's id, then opens the gold recharge
 * page.
 */
public final class RechargeGoldAction extends FunctionBase implements ListenerHolder {
    public final Movies movie;

    public RechargeGoldAction(Movies movies) {
        super(0);
        this.movie = movies;
    }

    @Override
    public final Object invoke() {
        android.support.v4.media.c_2.d("page_source", "1", true).e("page_source_id", movie.getId(), true);
        RouterNavigator.navigate("/pay/rechargeGold");
        return UnitResult.INSTANCE;
    }
}
