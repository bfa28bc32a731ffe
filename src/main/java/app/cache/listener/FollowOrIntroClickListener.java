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

import network.ApiClient;
import network.FollowApiService;
import presenter.ActorFollowObserver;
import presenter.VideoActorHolder;
import router.RouterNavigator;

/**
 * One listener serves two hosts, and type decides which fragment class host is cast to. A type
 * that doesn't match the host's class throws ClassCastException.
 */
public final class FollowOrIntroClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    public final int type;
    public final BaseImmersionFragment host;

    public FollowOrIntroClickListener(BaseImmersionFragment host, int type) {
        this.type = type;
        this.host = host;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter baseAdapter, View view, int position) {
        switch(this.type) {
            // Type 0 follows the author at this position. Unlike the other branch, it has no login
            // check.
            case 0:

                FollowVideoAuthorFragment authorFragment = (FollowVideoAuthorFragment)this.host;
                BaseQuickAdapter authorAdapter = authorFragment.adapter;
                AttentionData attention = null;
                if(authorAdapter != null) {
                    attention = (AttentionData) authorAdapter.getItem(position);
                }

                xe.j_2.c(attention);
                od.d<BaseEntity<ActionStatus>> followRequest = FollowApiService.getInstance().follow(attention.getP_id());
                followRequest.f(ge.a_2.b).d(qd.a_2.a()).c(authorFragment.bindToLifecycle()).a(new AttentionCallback(attention, authorFragment, authorFragment.requireActivity()));
                break;
            // Any other type is the video intro screen. There, actors are followed through the
            // same subscribeStar request used for stars.
            default:

                VideoIntroFragment introFragment = (VideoIntroFragment)this.host;
                if(PlayerApplication.Companion.needLogin()) {
                    RouterNavigator.navigate("/app/login");
                }else {
                    VideoActorHolder actorHolder = introFragment.actorHolder;
                    // Without an actor holder, the tap does nothing.
                    if(actorHolder != null) {
                        BaseQuickAdapter actorAdapter = introFragment.actorAdapter;
                        Actor actor;
                        if(actorAdapter != null) {
                            actor = (Actor) actorAdapter.getItem(position);
                        }else {
                            actor = null;
                        }
                        xe.j_2.c(actor);

                        int i = actor.getId();
                        // The numeric actor id is sent as a decimal string, so 42 becomes "42".
                        String idText = "" + i;

                        od.d<BaseEntity<Object>> request = ApiClient.getInstance().subscribeStar(idText);
                        ld.a_2 owner = (ld.a_2) actorHolder.host;
                        // The request is bound to the lifecycle of the holder's host, not
                        // introFragment's.
                        request.f(ge.a_2.b).d(qd.a_2.a()).c(owner.bindToLifecycle()).a(new ActorFollowObserver(actorHolder, owner.getActivity(), position));
                    }
                }

                break;
        }

    }
}
