/*
 * A reload listener for a load-state view that reruns its owner's loadData when the user taps
 * retry. One class serves two kinds of owner, chosen by kind.
 */
package app.ui.action;

import android.view.View;

import com.kingja.loadsir.callback.Callback;
import com.ralrenia.cache.ui.fragment.collect.CollectLongVideoFragment;
import com.ralrenia.cache.ui.page.main.TagFilterActivity;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class RetryReloadListener implements Callback.OnReloadListener, Serializable {
    /**
     * 0 means the target is a CollectLongVideoFragment, and any other value means a
     * TagFilterActivity. The target must match its kind, or onReload throws ClassCastException.
     */
    public final int kind;
    public final Object target;

    public RetryReloadListener(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onReload(View view) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                CollectLongVideoFragment collectLongVideoFragment = (CollectLongVideoFragment) obj;
                Intrinsics.checkNotNullParameter(collectLongVideoFragment, "this$0");
                collectLongVideoFragment.loadData();
                return;
            // Every kind except 0 lands here, for example kind 1 with a TagFilterActivity.
            default:
                TagFilterActivity tagFilterActivity = (TagFilterActivity) obj;
                tagFilterActivity.loadData();
                return;
        }
    }
}
