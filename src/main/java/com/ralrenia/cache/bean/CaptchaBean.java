/*
 * Holds the captcha string taken from the reply.
 */
package com.ralrenia.cache.bean;

/** A captcha the AI service issued. */
public class CaptchaBean {
    private String captcha;

    public String getCaptcha() {
        return captcha;
    }
}
