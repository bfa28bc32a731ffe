/*
 * Observer variant whose subclasses implement onSuccess and onFail instead of ApiObserver's hooks.
 * Any failure toast is shown here before onFail runs, and a refused session goes through
 * ApiObserver.checkSession exactly as it does there.
 */
package api;

import android.app.Activity;

import com.blankj.utilcode.util.ToastUtils;
import com.ralrenia.cache.bean.BaseEntity;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * An action's reply: onSuccess with the data, onFail with the server's message, which is also
 * shown when the observer was made with showError.
 */
public abstract class BaseActionObserver<T> implements Observer<BaseEntity<T>> {
    public final Activity activity;
    public final boolean showError;

    public BaseActionObserver(Activity activity, boolean showError) {
        this.activity = activity;
        this.showError = showError;
    }

    public abstract void onSuccess(T result);

    /**
     * Does nothing by default, so a subclass that ignores failures need not override it.
     */
    public void onFail(String msg) {
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(BaseEntity<T> entity) {
        if (entity.isSuccess()) {
            onSuccess(entity.getData());
        } else {
            ApiObserver.checkSession(entity.getCode(), entity.getMsg());
            // Unlike ApiObserver, an empty message is still toasted; only null is skipped.
            if (showError && entity.getMsg() != null) ToastUtils.showShort(entity.getMsg());
            onFail(entity.getMsg());
        }
    }

    @Override
    public void onError(Throwable e) {
        // A transport error is passed to onFail as the exception's message, which may be null.
        if (showError && e.getMessage() != null) ToastUtils.showShort(e.getMessage());
        onFail(e.getMessage());
    }

    @Override
    public void onComplete() {
    }
}
