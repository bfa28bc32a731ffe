/*
 * Success path of the bind-phone request: records the phone, confirms with a toast and closes the
 * screen.
 */
package callbacks;

import com.ralrenia.cache.PlayerApplication;
import com.ralrenia.cache.base.AccountStore;
import com.ralrenia.cache.bean.UserInfo;
import com.ralrenia.cache.ui.page.mine.user.BindPhoneActivity;
import com.ralrenia.cache.utils.SingleToast;

import api.ApiObserver;

/**
 * The phone is bound: kept on the user and in the account store, and the screen closes.
 */
public final class BindPhoneCallback extends ApiObserver<Object> {
    public final BindPhoneActivity activity;
    public final String phone;

    public BindPhoneCallback(BindPhoneActivity activity, String phone) {
        super(activity, true);
        this.activity = activity;
        this.phone = phone;
    }

    @Override
    public void onHandleSuccess(Object data) {
        // The user object may be missing. In that case only the account store gets the phone.
        UserInfo user = PlayerApplication.instance.getAccountInfo();
        if (user != null) {
            user.setPhone(phone);
            // Saved back, so the persisted user also carries the new phone.
            PlayerApplication.instance.saveUserInfo(user);
        }
        // Runs whether or not a user was loaded.
        AccountStore.setPhone(phone);
        SingleToast.show(activity, "绑定成功");
        // Finishes last, after the toast has been shown on the activity's context.
        activity.finish();
    }
}
