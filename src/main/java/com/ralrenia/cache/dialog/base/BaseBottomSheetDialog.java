/*
 * In onStart, once the dialog exists, finds the Material sheet container and sets both its layout
 * height and its behaviour's peek height to getContentHeight(). With the two equal, the sheet
 * opens at that full size instead of half-way.
 */
package com.ralrenia.cache.dialog.base;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * Base of the app's bottom sheets: the sheet is as tall as getContentHeight() and opens to it.
 */
public abstract class BaseBottomSheetDialog extends BottomSheetDialogFragment {
    /**
     * A height in pixels for the sheet's layout params; it is read twice per onStart, so it should
     * return the same value each time.
     */
    public abstract int getContentHeight();

    @Override
    public void onStart() {
        super.onStart();
        BottomSheetDialog dialog = (BottomSheetDialog) getDialog();
        View sheet = dialog == null ? null : dialog.findViewById(com.google.android.material.R.id.design_bottom_sheet);
        // With no dialog, for example when showsDialog is off, or no sheet view, the default size
        // is left as it is.
        if (sheet == null) return;
        sheet.getLayoutParams().height = getContentHeight();
        BottomSheetBehavior.from(sheet).setPeekHeight(getContentHeight());
    }
}
