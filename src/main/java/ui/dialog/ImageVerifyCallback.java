/*
 * Handles the captcha image request for CaptchaDialog. A non-empty string result sets a fixed
 * drawable on the captcha view and builds a new puzzle with createCaptcha. A null or empty result
 * shows a short toast instead. The returned string is only checked, never loaded.
 */
package ui.dialog;

import android.app.Activity;

import androidx.appcompat.widget.AppCompatImageView;

import com.blankj.utilcode.util.ToastUtils;
import com.hbmomoyf.uaxgfabcdzcajfzbgrfzajdazscurmebodxdx.R;
import com.ralrenia.cache.widget.RxSwipeCaptcha;

import api.ApiObserver;

public final class ImageVerifyCallback extends ApiObserver {
    public final CaptchaDialog captchaDialog;

    public ImageVerifyCallback(CaptchaDialog captchaDialog, Activity activity) {
        super(activity, true);
        this.captchaDialog = captchaDialog;
    }

    @Override
    public final void onHandleSuccess(Object data) {
        String bgURL = (String) data;
        if (bgURL != null && bgURL.length() > 0) {
            // RxSwipeCaptcha is assigned to an AppCompatImageView here, so it is one.
            AppCompatImageView imageView = captchaDialog.captchaView;
            if (imageView != null) {
                imageView.setImageResource(R.drawable.ic_verify);
            }

            RxSwipeCaptcha captchaView = captchaDialog.captchaView;
            if (captchaView != null) {
                captchaView.createCaptcha();
            }
        } else {
            ToastUtils.showShort("未获取到图片！");
        }
    }

}
