/*
 * Base RxJava observer for server calls. onNext splits the envelope into onHandleSuccess or
 * onHandleError, and a failed envelope first goes through checkSession. Transport errors from
 * onError also end in onHandleError, carrying the exception's message.
 */
package api;

import android.app.Activity;
import android.content.Intent;

import com.blankj.utilcode.util.ToastUtils;
import com.ralrenia.cache.PlayerApplication;
import com.ralrenia.cache.bean.BaseEntity;
import com.ralrenia.cache.ui.page.dialogAct.OffSiteDialogActivity;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import state.AppState;

/**
 * Unwraps the server's envelope: data on success, the server's message (shown as a toast when
 * the observer was made with showError) on failure.
 */
public abstract class ApiObserver<T> implements Observer<BaseEntity<T>> {
    public final Activity activity;
    public final boolean showError;
    /** The token last refused with 401: its logged-in-elsewhere screen is started once. */
    private static String refusedToken;

    /**
     * 401 to a signed-in user: the token is no longer valid (the account logged in on another
     * device), so OffSiteDialogActivity tells the server's message.
     */
    public static void checkSession(int code, String msg) {
        // Returns early when the code is not 401, when no one is signed in, or when this token has
        // already had its screen; for example, three calls failing with one token open the screen
        // once.
        if (code != 401 || PlayerApplication.instance.needLogin() || AppState.getToken().equals(refusedToken)) return;
        // Recorded before the activity starts, so a later 401 with a different token opens the
        // screen again.
        refusedToken = AppState.getToken();
        // NEW_TASK is required because the start goes through the application context, not an
        // activity.
        PlayerApplication.instance.startActivity(new Intent(PlayerApplication.instance, OffSiteDialogActivity.class)
                .putExtra("msg", msg).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    public ApiObserver(Activity activity, boolean showError) {
        this.activity = activity;
        this.showError = showError;
    }

    public abstract void onHandleSuccess(T data);

    public void onHandleError(String msg) {
        // Null or empty messages are never toasted.
        if (showError && msg != null && !msg.isEmpty()) ToastUtils.showShort(msg);
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(BaseEntity<T> entity) {
        if (entity.isSuccess()) {
            onHandleSuccess(entity.getData());
        } else {
            checkSession(entity.getCode(), entity.getMsg());
            onHandleError(entity.getMsg());
        }
    }

    @Override
    public void onError(Throwable e) {
        onHandleError(e.getMessage());
    }

    @Override
    public void onComplete() {
    }
}
