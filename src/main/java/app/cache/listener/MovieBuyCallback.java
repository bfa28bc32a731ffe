/*
 * Handles the reply to a movie purchase started from the like fragment, acting on the movie_code
 * in the result. Code 1 opens a titled tips dialog whose confirm button runs RechargeGoldAction
 * for the movie. Code 3 starts the download for the stored view and position, marks the movie
 * bought, shows a toast and posts a MovieBuyEvent with the movie id on the default EventBus. Any
 * other code, or a null result, does nothing.
 */
package app.cache.listener;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.listener.DialogClickListener;
import app.ui.popup.TipsWithTitleDialog;

import com.ralrenia.cache.bean.MovieBuyEvent;
import com.ralrenia.cache.bean.MovieBuyResult;
import com.ralrenia.cache.bean.Movies;
import com.ralrenia.cache.ui.fragment.LikeFragment;
import com.ralrenia.cache.utils.SingleToast;

import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import api.ApiObserver;

public final class MovieBuyCallback extends ApiObserver {
    public final LikeFragment fragment;
    public final Movies movie;
    public final View view;
    public final int position;

    public MovieBuyCallback(LikeFragment likeFragment, Movies movies, View view, int position, FragmentActivity fragmentActivity) {
        super(fragmentActivity, true);
        this.fragment = likeFragment;
        this.movie = movies;
        this.view = view;
        this.position = position;
    }

    @Override
    public final void onHandleSuccess(Object result) {
        MovieBuyResult movieBuyResult = (MovieBuyResult) result;
        Integer movieCode = movieBuyResult != null ? movieBuyResult.getMovie_code() : null;
        LikeFragment likeFragment = this.fragment;
        Movies movies = this.movie;
        if (movieCode != null && movieCode.intValue() == 1) {
            Context context = likeFragment.getContext();
            RechargeGoldAction rechargeGoldAction = new RechargeGoldAction(movies);
            // The dialog needs a context, so a fragment that is no longer attached throws a
            // NullPointerException here before anything is shown.
            Objects.requireNonNull(context);
            TipsWithTitleDialog tipsWithTitleDialog = new TipsWithTitleDialog(context, "金币余额不足");
            tipsWithTitleDialog.show();
            tipsWithTitleDialog.setConfirmText("立即充值");
            // The listener is attached after show(). The value 8 is passed to DialogClickListener
            // together with the recharge action and the dialog.
            tipsWithTitleDialog.listener = new DialogClickListener(rechargeGoldAction, 8, tipsWithTitleDialog);
        } else if (movieCode != null && movieCode.intValue() == 3) {
            likeFragment.downloadMovie(movies, this.view, this.position);
            movies.setIs_buy(1);
            SingleToast.show(likeFragment.getContext(), "购买成功,开始下载");
            EventBus dispatcher = EventBus.getDefault();
            String id = movies.getId();
            // Subscribers on the default bus learn of the purchase by movie id.
            dispatcher.post(new MovieBuyEvent(id));
        }
    }
}
