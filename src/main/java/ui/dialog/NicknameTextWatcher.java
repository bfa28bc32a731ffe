package ui.dialog;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;

/**
 * Shows the nickname dialog's clear icon while the field has text.
 */
public final class NicknameTextWatcher implements TextWatcher {
    public final NicknameDialog dialog;
    public final ImageView delIcon;

    public NicknameTextWatcher(NicknameDialog dialog, ImageView delIcon) {
        this.dialog = dialog;
        this.delIcon = delIcon;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        delIcon.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
    }
}
