/*
 * Provides two static helpers: a phone check against a regex, and a setText that skips a null
 * view.
 */
package com.ralrenia.cache.utils;

import android.widget.TextView;

import java.util.regex.Pattern;

/**
 * Input checks, and text setting that tolerates a view that is gone.
 */
public final class ValidationUtils {
    /**
     * The pattern takes a 1, then a digit from 3 to 9, then nine more digits. For example,
     * 13800000000 matches and 12800000000 does not.
     */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    private ValidationUtils() {
    }

    /** A mainland mobile number: 11 digits starting 13 to 19. */
    public static boolean isValidPhone(String phone) {
        // null is rejected before the matcher is used.
        return phone != null && MOBILE.matcher(phone).matches();
    }

    public static void setText(TextView view, CharSequence text) {
        if (view != null) view.setText(text);
    }
}
