/*
 * Handles the result of a follow request for one author entry in FollowVideoAuthorFragment. On
 * success it stores the new follow state on the AttentionData, redraws the fragment's whole list,
 * and posts a PersonFollowEvent with the author id and the raw status on the default EventBus.
 * Failures are ignored here.
 */
package app.cache.listener;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrenia.cache.dc.ActionStatus;
import com.ralrenia.cache.dc.AttentionData;
import com.ralrenia.cache.dc.PersonFollowEvent;
import com.ralrenia.cache.ui.fragment.FollowVideoAuthorFragment;

import api.BaseActionObserver;

public final class AttentionCallback extends BaseActionObserver {
    public final AttentionData attention;
    public final FollowVideoAuthorFragment fragment;

    public AttentionCallback(AttentionData attention, FollowVideoAuthorFragment fragment, FragmentActivity activity) {
        super(activity, true);
        this.attention = attention;
        this.fragment = fragment;
    }

    @Override
    public void onFail(String msg) {
    }

    @Override
    public void onSuccess(Object result) {
        ActionStatus status = (ActionStatus) result;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(status, "status");
        boolean attentionState = false;
        // A status of 1 leaves attentionState false, and any other value, for example 0, sets it
        // true.
        if (status.getStatus() != 1) {
            attentionState = true;
        }

        this.attention.setAttention(attentionState);
        RecyclerView.Adapter adapter = this.fragment.adapter;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }

        org.greenrobot.eventbus.EventBus.getDefault().post(new PersonFollowEvent(this.attention.getP_id(), status.getStatus()));
    }
}
