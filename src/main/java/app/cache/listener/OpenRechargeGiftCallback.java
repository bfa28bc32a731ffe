/*
 * Waits for the recharge gift request to succeed, then tells the host held by MineActions that the
 * gift was opened. Errors get the base ApiObserver handling.
 */
package app.cache.listener;

import androidx.fragment.app.FragmentActivity;

import api.ApiObserver;

public final class OpenRechargeGiftCallback extends ApiObserver {
    public final MineActions actions;

    public OpenRechargeGiftCallback(MineActions mineActions, FragmentActivity fragmentActivity) {
        super(fragmentActivity, true);
        this.actions = mineActions;
    }

    @Override
    public final void onHandleSuccess(Object result) {
        this.actions.host.onRechargeGiftOpened();
    }
}
