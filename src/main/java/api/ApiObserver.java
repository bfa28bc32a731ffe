package api;

import android.app.Activity;

import com.blankj.utilcode.util.ToastUtils;
import com.ralrenia.cache.bean.BaseEntity;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Unwraps the server's envelope: data on success, the server's message (shown as a toast when
 * the observer was made with showError) on failure.
 */
public abstract class ApiObserver<T> implements Observer<BaseEntity<T>> {
    public final Activity activity;
    public final boolean showError;

    public ApiObserver(Activity activity, boolean showError) {
        this.activity = activity;
        this.showError = showError;
    }

    public abstract void onHandleSuccess(T data);

    public void onHandleError(String msg) {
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
