/*
 * Handles a successful account-name change by writing the new account into the app's saved user
 * info and into AccountStore, showing a toast and closing the screen.
 */
package account;

import com.ralrenia.cache.PlayerApplication;
import com.ralrenia.cache.base.AccountStore;
import com.ralrenia.cache.bean.UserInfo;
import com.ralrenia.cache.ui.page.mine.user.UpdateAccountActivity;
import com.ralrenia.cache.utils.SingleToast;

import api.ApiObserver;

/**
 * The user name was changed: the new name goes on the user and in the account store, and the
 * screen closes.
 */
public final class UpdateAccountObserver extends ApiObserver<Object> {
    public final UpdateAccountActivity activity;
    public final String account;

    public UpdateAccountObserver(UpdateAccountActivity activity, String account) {
        // true makes the parent toast the server's message when the change is refused, and the
        // screen then stays open.
        super(activity, true);
        this.activity = activity;
        this.account = account;
    }

    @Override
    public void onHandleSuccess(Object data) {
        UserInfo user = PlayerApplication.instance.getAccountInfo();
        user.setAccount(account);
        // The user object is saved back after the change so that the new account outlives this
        // screen, not only the in-memory copy.
        PlayerApplication.instance.saveUserInfo(user);
        AccountStore.setAccount(account);
        SingleToast.show(activity, "修改成功");
        activity.finish();
    }
}
