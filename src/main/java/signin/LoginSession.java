/*
 * Starts a session from a login reply: saves the user as the session, inserts it into the local
 * database and posts UpdateUserLocalDataEvent. Password sign-ins also store the account and
 * password and post FinishBoYuLoginPage.
 */
package signin;

import com.ralrenia.cache.PlayerApplication;
import com.ralrenia.cache.base.AccountStore;
import com.ralrenia.cache.bean.FinishBoYuLoginPage;
import com.ralrenia.cache.bean.UpdateUserLocalDataEvent;
import com.ralrenia.cache.bean.UserInfo;

import org.greenrobot.eventbus.EventBus;

/**
 * What every login does with the user the server sent: it becomes the session (auth and user
 * info), gets its local row, and the screens are told to reload the user's data.
 */
final class LoginSession {
    private LoginSession() {
    }

    static void start(UserInfo user) {
        PlayerApplication.instance.saveUserInfo(user);
        PlayerApplication.instance.getDao().insert(user);
        // Posted last, after the save and the insert, so a subscriber that reloads finds the new
        // user.
        EventBus.getDefault().post(new UpdateUserLocalDataEvent());
    }

    /**
     * A password sign-in: the session, the account and password the proof screens show, and the
     * second-brand login page closed.
     */
    static void start(UserInfo user, String account, String password) {
        // The common steps come first, so the session exists before the account is stored and the
        // page closed.
        start(user);
        AccountStore.save(account, password);
        EventBus.getDefault().post(new FinishBoYuLoginPage());
    }
}
