/*
 * Handles a successful follow or unfollow reply for an actor row: flips the actor's subscribed
 * flag, redraws the row, toasts the new state and posts a SubscribeStateEvent.
 */
package presenter;

import android.app.Activity;

import com.hbmomoyf.uaxgfabcdzcajfzbgrfzajdazscurmebodxdx.R;
import com.ralrenia.cache.bean.Actor;
import com.ralrenia.cache.utils.SingleToast;

import org.greenrobot.eventbus.EventBus;

import api.ApiObserver;
import common.SubscribeStateEvent;

/** An actor was followed or unfollowed: flips the row and tells the star pages. */
public final class ActorFollowObserver extends ApiObserver<Object> {
    public final VideoActorHolder holder;
    /**
     * Must still point at the same actor when the reply arrives, since the actor is looked up
     * again by it.
     */
    public final int position;

    public ActorFollowObserver(VideoActorHolder holder, Activity activity, int position) {
        super(activity, true);
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onHandleSuccess(Object data) {
        // Fetched from the adapter now, not when the request was made.
        Actor actor = holder.actorAt(position);
        // 1 becomes 0 and any other value becomes 1.
        actor.setIs_subscrib(actor.getIs_subscrib() == 1 ? 0 : 1);
        holder.host.actorAdapter.notifyItemChanged(position);
        // Reads the flag after the flip, so the toast names the new state.
        SingleToast.show(activity, activity.getString(actor.getIs_subscrib() == 1 ? R.string.star_subscribed : R.string.cancel_star_subscribed));
        // The actor id is sent as a string with the new flag.
        EventBus.getDefault().post(new SubscribeStateEvent(String.valueOf(actor.getId()), actor.getIs_subscrib()));
    }
}
