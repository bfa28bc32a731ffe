/*
 * Keeps the last toast in a static field, so the next call can cancel it before showing its own.
 */
package com.ralrenia.cache.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * A short toast; one at a time, a new message replaces the one showing.
 */
public final class SingleToast {
    private static Toast current;

    private SingleToast() {
    }

    public static void show(Context context, CharSequence text) {
        if (current != null) current.cancel();
        // The application context is used so the static field does not hold an activity.
        current = Toast.makeText(context.getApplicationContext(), text, Toast.LENGTH_SHORT);
        current.show();
    }
}
