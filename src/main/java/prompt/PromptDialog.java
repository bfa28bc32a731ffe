/*
 * Dialog showing the "msg" argument, whose OK button goes to ScreenClicks with case 10.
 */
package prompt;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.search.ScreenClicks;
import com.hbmomoyf.uaxgfabcdzcajfzbgrfzajdazscurmebodxdx.R;
import com.ralrenia.cache.dialog.base.BaseDialog;

/** A notice (argument "msg") with a button that closes it. */
public class PromptDialog extends BaseDialog {
    @Override
    public int getLayoutId() {
        return R.layout.dialog_prompt;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without arguments the text keeps whatever the layout gives tv_prompt.
        if (getArguments() != null) ((TextView) view.findViewById(R.id.tv_prompt)).setText(getArguments().getString("msg"));
        view.findViewById(R.id.btn_prompt_ok).setOnClickListener(new ScreenClicks(10, this));
    }
}
