/*
 * Routes child-view clicks from two different lists to a follow request, and type chooses how host
 * is read. Type 0 treats host as FollowVideoAuthorFragment and follows the clicked author through
 * ApiClient.follow, with AttentionCallback applying the result. Every other type treats host as
 * VideoIntroFragment and subscribes to the clicked actor, with ActorFollowObserver applying the
 * result. Both requests run on the io scheduler, deliver on the main thread and are bound to a
 * fragment's lifecycle.
 */
package app.cache.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralrenia.cache.PlayerApplication;
import com.ralrenia.cache.base.BaseImmersionFragment;
import com.ralrenia.cache.bean.Actor;
import com.ralrenia.cache.bean.BaseEntity;
import com.ralrenia.cache.dc.ActionStatus;
import com.ralrenia.cache.dc.AttentionData;
import com.ralrenia.cache.ui.fragment.FollowVideoAuthorFragment;
import com.ralrenia.cache.ui.fragment.VideoIntroFragment;

import api.ApiClient;

import presenter.ActorFollowObserver;
import presenter.VideoActorHolder;
import router.RouterNavigator;

public final class FollowOrIntroClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    /**
     * 0 selects the author list and any other value selects the actor list. host must then be of
     * the matching fragment class, or the cast throws.
     */
    public final int type;
    public final BaseImmersionFragment host;

    public FollowOrIntroClickListener(BaseImmersionFragment host, int type) {
        this.type = type;
        this.host = host;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter baseAdapter, View view, int position) {
        switch(this.type) {
            case 0:

                FollowVideoAuthorFragment authorFragment = (FollowVideoAuthorFragment)this.host;
                BaseQuickAdapter authorAdapter = authorFragment.adapter;
                AttentionData attention = null;
                if(authorAdapter != null) {
                    attention = (AttentionData) authorAdapter.getItem(position);
                }

                // A missing adapter or item leaves attention null and throws here, so no request
                // is sent.
                kotlin.jvm.internal.Intrinsics.checkNotNull(attention);
                io.reactivex.Observable<BaseEntity<ActionStatus>> followRequest = ApiClient.getInstance().follow(attention.getP_id());
                followRequest.subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).compose(authorFragment.bindToLifecycle()).subscribe(new AttentionCallback(attention, authorFragment, authorFragment.requireActivity()));
                break;
            default:

                VideoIntroFragment introFragment = (VideoIntroFragment)this.host;
                // The actor path sends a logged-out user to the login route first, while the
                // author path has no such check.
                if(PlayerApplication.Companion.needLogin()) {
                    RouterNavigator.navigate("/app/login");
                }else {
                    VideoActorHolder actorHolder = introFragment.actorHolder;
                    // Without an actorHolder the click does nothing, since the holder supplies
                    // both the lifecycle owner and the observer's context.
                    if(actorHolder != null) {
                        BaseQuickAdapter actorAdapter = introFragment.actorAdapter;
                        Actor actor;
                        if(actorAdapter != null) {
                            actor = (Actor) actorAdapter.getItem(position);
                        }else {
                            actor = null;
                        }
                        kotlin.jvm.internal.Intrinsics.checkNotNull(actor);

                        int actorId = actor.getId();
                        // subscribeStar takes the id as text, so an id of 42 is sent as "42".
                        String idText = "" + actorId;

                        io.reactivex.Observable<BaseEntity<Object>> request = ApiClient.getInstance().subscribeStar(idText);
                        // The request is bound to the holder's own fragment rather than to host,
                        // and the clicked position is passed on to ActorFollowObserver.
                        com.trello.rxlifecycle3.components.support.RxFragment owner = actorHolder.host;
                        request.subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).compose(owner.bindToLifecycle()).subscribe(new ActorFollowObserver(actorHolder, owner.getActivity(), position));
                    }
                }

                break;
        }

    }
}
