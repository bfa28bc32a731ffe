/*
 * Only a holder for the nested DialogListener interface, with no fields or methods of its own.
 */
package com.ralrenia.cache.dialog.base;

/** The common dialog's listener: told when its work has succeeded. */
public class CommonDialog {
    public interface DialogListener {
        void onSuccess();
    }
}
