/*
 * Passes a successful sign-in reply, cast to MySignInEntity, to the host held by MineActions for
 * display. Errors get the base ApiObserver handling.
 */
package app.cache.listener;

import androidx.fragment.app.FragmentActivity;

import com.ralrenia.cache.bean.MySignInEntity;

import api.ApiObserver;

public final class SignInCallback extends ApiObserver {
    public final MineActions actions;

    public SignInCallback(MineActions mineActions, FragmentActivity fragmentActivity) {
        super(fragmentActivity, false);
        this.actions = mineActions;
    }

    @Override
    public final void onHandleSuccess(Object result) {
        this.actions.host.showSignIn((MySignInEntity) result);
    }
}
