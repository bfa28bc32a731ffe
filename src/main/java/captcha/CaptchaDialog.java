/*
 * A captcha dialog with one text for the code and a refresh link whose tap goes to ScreenClicks
 * case 6 with this dialog.
 */
package captcha;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.TextView;

import com.google.android.material.search.ScreenClicks;
import com.hbmomoyf.uaxgfabcdzcajfzbgrfzajdazscurmebodxdx.R;

/**
 * The AI order's captcha: shows the code the server issued; "换一张" asks for a new one. owner is
 * the requests' cancel tag.
 */
public class CaptchaDialog extends Dialog {
    public final Activity owner;
    public TextView codeView;

    public CaptchaDialog(Activity owner) {
        // Uses the update_dialog style rather than the default dialog theme.
        super(owner, R.style.update_dialog);
        this.owner = owner;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_ai_captcha);
        // codeView is set only in onCreate, so showCode before the dialog is created throws a
        // NullPointerException.
        codeView = findViewById(R.id.tv_captcha);
        findViewById(R.id.tv_captcha_refresh).setOnClickListener(new ScreenClicks(6, this));
    }

    /**
     * Only sets the text; fetching a code happens elsewhere.
     */
    public void showCode(String code) {
        codeView.setText(code);
    }
}
