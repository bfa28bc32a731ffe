/*
 * TextWatcher that switches the clear icon between VISIBLE and GONE on every edit. The dialog
 * reference is kept but not read here.
 */
package ui.dialog;

import android.text.Editable;
import android.view.View;
import android.widget.ImageView;

import callbacks.AfterTextWatcher;

/**
 * Shows the nickname dialog's clear icon while the field has text.
 */
public final class NicknameTextWatcher extends AfterTextWatcher {
    public final NicknameDialog dialog;
    public final ImageView delIcon;

    public NicknameTextWatcher(NicknameDialog dialog, ImageView delIcon) {
        this.dialog = dialog;
        this.delIcon = delIcon;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Runs after every change, including a programmatic setText, so clearing the field also
        // hides the icon.
        delIcon.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
    }
}
