/*
 * A dialog styled with update_dialog that inflates dialog_ai_gift and sends taps on the claim
 * button to ClickDispatcher case 10, with this dialog as the target.
 */
package gift;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;

import com.hbmomoyf.uaxgfabcdzcajfzbgrfzajdazscurmebodxdx.R;
import com.ralrenia.cache.base.ClickDispatcher;

/** The AI gift package: claim it once; a claim in progress ignores more taps. */
public class GiftClaimDialog extends Dialog {
    public final Activity activity;
    /**
     * Starts false when the dialog is made.
     */
    public boolean claiming;

    public GiftClaimDialog(Activity activity) {
        super(activity, R.style.update_dialog);
        this.activity = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_ai_gift);
        // The listener is attached in onCreate, after setContentView, so the button already exists
        // to be found.
        findViewById(R.id.btn_gift_claim).setOnClickListener(new ClickDispatcher(10, this));
    }
}
