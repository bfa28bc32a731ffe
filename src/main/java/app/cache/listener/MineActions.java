/*
 * Sends the mine page's sign-in and recharge-gift requests, each bound to the activity's
 * lifecycle. The callbacks receive this object, whose host is public, together with the activity.
 */
package app.cache.listener;

import androidx.fragment.app.FragmentActivity;

import api.ApiClient;

import com.ralrenia.cache.bean.MySignInEntity;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;
import com.ralrenia.cache.utils.ActivityLifecycleBinder;

/** The mine page's sign-in and recharge-gift requests; their answers go to the host. */
public final class MineActions {
    /** The page that shows the answers. */
    public interface Host {
        void showSignIn(MySignInEntity entity);

        void onRechargeGiftOpened();
    }

    public final Host host;

    public MineActions(Host host) {
        this.host = host;
    }

    public void signIn(FragmentActivity activity) {
        // The cast requires an RxAppCompatActivity; any other FragmentActivity throws
        // ClassCastException.
        ApiClient.getService().signIn().compose(new ActivityLifecycleBinder<>((RxAppCompatActivity) activity))
                .subscribe(new SignInCallback(this, activity));
    }

    public void openRechargeGift(FragmentActivity activity, String code) {
        ApiClient.getService().openRechargeGift(code).compose(new ActivityLifecycleBinder<>((RxAppCompatActivity) activity))
                .subscribe(new OpenRechargeGiftCallback(this, activity));
    }
}
