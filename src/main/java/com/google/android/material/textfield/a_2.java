package com.google.android.material.textfield;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import router.RouterNavigator;

/** Merged click handler, by case: 7 announcement close, 25 BY log-in, 27 product page back. */
public final class a_2 implements View.OnClickListener {
    public final int a;
    public final Object b;

    public a_2(int a, Object b) {
        this.a = a;
        this.b = b;
    }

    @Override
    public void onClick(View view) {
        switch (a) {
            case 25:
                RouterNavigator.navigate("/app/login");
                return;
            case 27:
                ((Activity) b).finish();
                return;
            case 7:
                ((Dialog) b).dismiss();
                return;
            default:
        }
    }
}
