/*
 * Keeps its parent's toast-then-close behaviour unchanged and adds only a separate type for its
 * caller.
 */
package app.listener;

/** Merged save callback; case 12: the account card (QrAccountDialog) is saved to the gallery, as DialogCancelListener does it. */
public final class SaveImageListener extends DialogCancelListener {
    public SaveImageListener(int kind, Object target) {
        super(kind, target);
    }
}
