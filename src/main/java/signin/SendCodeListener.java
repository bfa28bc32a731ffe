/*
 * Observer of the SMS code request: toasts that the code was sent and starts a 60 second countdown
 * on tv_request_code.
 */
package signin;

import android.app.Activity;
import android.os.CountDownTimer;
import android.widget.TextView;

import com.player.app.R;
import com.ralrenia.cache.utils.SingleToast;

import api.ApiObserver;

/**
 * The SMS code was sent: tv_request_code counts down 60 seconds, then reads "获取验证码" again,
 * the only text on which a tap asks for another code.
 */
public class SendCodeListener extends ApiObserver<Object> {
    public SendCodeListener(Activity activity) {
        super(activity, true);
    }

    @Override
    public void onHandleSuccess(Object data) {
        SingleToast.show(activity, "验证码已发送");
        TextView label = activity.findViewById(R.id.tv_request_code);
        // 60000 ms in all, one tick per second.
        new CountDownTimer(60_000, 1_000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounds up to whole seconds: 59001 ms left shows "60s", 1 ms shows "1s".
                label.setText((millisUntilFinished + 999) / 1000 + "s");
            }

            @Override
            public void onFinish() {
                label.setText("获取验证码");
            }
        }.start();
    }
}
