/*
 * Adds nothing to SendCodeListener; it only gives the bind-phone screen its own type.
 */
package callbacks;

import android.app.Activity;

import signin.SendCodeListener;

/**
 * The bind-phone screen's SMS code was sent: the same countdown as the SMS login.
 */
public final class RequestCodeCallback extends SendCodeListener {
    public RequestCodeCallback(Activity activity) {
        super(activity);
    }
}
