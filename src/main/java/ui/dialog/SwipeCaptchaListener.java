/*
 * Reacts to the captcha's match result for CaptchaDialog. On success it disables the seek bar,
 * passes the captcha view to the dialog's clickListener if one is set, and dismisses the dialog.
 * On failure it shows a toast, puts the seek bar back at 5 and builds a new puzzle, printing and
 * ignoring any exception from that.
 */
package ui.dialog;

import android.view.View;
import android.widget.SeekBar;

import com.blankj.utilcode.util.ToastUtils;
import com.ralrenia.cache.widget.RxSwipeCaptcha;

public final class SwipeCaptchaListener implements RxSwipeCaptcha.MatchListener {
    public final SeekBar seekBar;
    public final CaptchaDialog captchaDialog;

    public SwipeCaptchaListener(SeekBar seekBar, CaptchaDialog captchaDialog) {
        this.seekBar = seekBar;
        this.captchaDialog = captchaDialog;
    }

    @Override
    public final void onMatchSuccess(RxSwipeCaptcha captcha) {
        seekBar.setEnabled(false);
        CaptchaDialog dialog = this.captchaDialog;
        View.OnClickListener callback = dialog.clickListener;
        if (callback != null) {
            callback.onClick(captcha);
        }

        dialog.dismiss();
    }

    @Override
    public final void onMatchFailed(RxSwipeCaptcha captcha) {
        ToastUtils.showShort("验证失败");
        // The bar goes back to 5, not 0.
        seekBar.setProgress(5);

        try {
            RxSwipeCaptcha captchaView = captchaDialog.captchaView;
            if (captchaView != null) {
                captchaView.createCaptcha();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
