/*
 * Subclasses give getLayoutId and may override getDialogStyle, canCancel and setWindowAttributes.
 * The fragment lifecycle uses them in turn: the context is kept at onAttach, the style set in
 * onCreate, the layout inflated in onCreateView, then the cancel rules and the window hook applied
 * in onStart once the dialog exists.
 */
package com.ralrenia.cache.dialog.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.DialogFragment;

/**
 * Base of the app's dialogs: the layout from getLayoutId(), the style, whether it can be
 * cancelled, and a hook on the dialog's window.
 */
public abstract class BaseDialog extends DialogFragment {
    protected View mRootView;
    protected Context mContext;

    public abstract int getLayoutId();

    /**
     * Returning 0 leaves the theme to DialogFragment's default.
     */
    public int getDialogStyle() {
        return 0;
    }

    public boolean canCancel() {
        return true;
    }

    /**
     * Empty by default; it runs in every onStart, so what it sets is applied again each time the
     * dialog starts.
     */
    public void setWindowAttributes(Window window) {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style must be set here in onCreate, before the dialog is built, to take effect.
        setStyle(STYLE_NO_TITLE, getDialogStyle());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = inflater.inflate(getLayoutId(), container, false);
        return mRootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The back press and taps outside both read canCancel, so a dialog that cannot be
        // cancelled also ignores taps outside.
        setCancelable(canCancel());
        if (getDialog() != null) {
            getDialog().setCanceledOnTouchOutside(canCancel());
            if (getDialog().getWindow() != null) setWindowAttributes(getDialog().getWindow());
        }
    }

    /**
     * A shortcut for views of the inflated layout. mRootView is null before onCreateView, so an
     * earlier call throws NullPointerException. The unchecked cast lets the caller choose the view
     * type, and a wrong type fails only where the result is assigned.
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T findViewById(int id) {
        return (T) mRootView.findViewById(id);
    }
}
