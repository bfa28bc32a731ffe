/*
 * Observer of the re-login reply on the session-expired screen, holding the user id, token and
 * sign the report was made with.
 */
package offsite;

import android.app.Activity;

import com.ralrenia.cache.bean.UserInfo;

import api.ApiObserver;

/**
 * The reply to the session-expired screen's re-login report. Nothing is kept from it: the screen
 * clears the session whichever way it closes.
 */
public final class ReLoginObserver extends ApiObserver<UserInfo> {
    public final String userId;
    public final String token;
    public final String sign;

    public ReLoginObserver(Activity activity, String userId, String token, String sign) {
        // The false flag is passed to ApiObserver as it stands.
        super(activity, false);
        this.userId = userId;
        this.token = token;
        this.sign = sign;
    }

    /**
     * Left empty on purpose: the reply's UserInfo is not saved anywhere.
     */
    @Override
    public void onHandleSuccess(UserInfo data) {
    }
}
