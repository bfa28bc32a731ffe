/*
 * Holds the Activity that the AI template list works through; it has no behaviour of its own.
 */
package template;

import android.app.Activity;

/** The AI template list's owner: its activity opens a picked template. */
public class AiTemplateHandler {
    public final Activity activity;

    public AiTemplateHandler(Activity activity) {
        this.activity = activity;
    }
}
