package handlers;

import android.view.View;

import app.renvavan.ActionClickListener;

/** The purse page's one-argument handler: the same as app.renvavan.ActionClickListener (code 6: customer service). */
public final class IndexedClickListener implements View.OnClickListener {
    public final ActionClickListener action;

    public IndexedClickListener(int code) {
        this.action = new ActionClickListener(code);
    }

    @Override
    public void onClick(View v) {
        action.onClick(v);
    }
}
