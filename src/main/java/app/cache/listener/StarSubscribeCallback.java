/*
 * Reports a successful star subscription toggle from StarListFragment. It derives the new state
 * from the star's current flag, shows a matching toast and posts a SubscribeStateEvent with the
 * star's id. It does not change the list itself.
 */
package app.cache.listener;

import androidx.fragment.app.FragmentActivity;

import com.hbmomoyf.uaxgfabcdzcajfzbgrfzajdazscurmebodxdx.R;
import com.ralrenia.cache.ui.fragment.StarListFragment;
import com.ralrenia.cache.utils.SingleToast;

import common.SubscribeStateEvent;
import api.ApiObserver;

public final class StarSubscribeCallback extends ApiObserver<Object> {
    public final int position;
    public final StarListFragment fragment;

    public StarSubscribeCallback(StarListFragment fragment, int position, FragmentActivity activity) {
        super(activity, true);
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public void onHandleSuccess(Object t) {
        int subscribed = this.fragment.starList.get(this.position).is_subscrib();
        int state;
        // The new state is the opposite of the stored one: 1 becomes 0, and any other value
        // becomes 1.
        if(subscribed == 1) {
            state = 0;
        }else {
            state = 1;
        }
        if(state == 1) {
            SingleToast.show(this.fragment.getContext(), this.fragment.getString(R.string.star_subscribed));
        }else {
            SingleToast.show(this.fragment.getContext(), this.fragment.getString(R.string.cancel_star_subscribed));
        }
        org.greenrobot.eventbus.EventBus.getDefault().post(new SubscribeStateEvent(this.fragment.starList.get(this.position).getId(), state));
    }

}
