/*
 * Built for one CaptchaDialog and passes true to BeanCallback's constructor. On success it hands
 * the CaptchaBean's captcha to that dialog's showCode. Only onSuccess is overridden, so failures
 * get BeanCallback's own handling.
 */
package com.ralrenia.cache.ui.ai.dialog;

import com.ralrenia.cache.apphttp.BeanCallback;
import com.ralrenia.cache.bean.CaptchaBean;

import captcha.CaptchaDialog;
import network.RequestClient;

/** The new captcha, shown in the dialog that asked for it. */
public final class CaptchaCallback extends BeanCallback<CaptchaBean> {
    public final CaptchaDialog dialog;

    public CaptchaCallback(CaptchaDialog dialog) {
        super(true);
        this.dialog = dialog;
    }

    @Override
    public void onSuccess(CaptchaBean data, RequestClient client) {
        dialog.showCode(data.getCaptcha());
    }
}
