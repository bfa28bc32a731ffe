/*
 * Builds three TextViews in a row (minus, count, plus) and routes both buttons through setNumber,
 * which enforces the range and reports changes.
 */
package com.ralrenia.cache.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import kotlin.jvm.functions.Function1;

/**
 * A quantity picker: minus, the quantity, plus. The quantity stays from 1 to inventory, and each
 * change is passed to onNumberChange as a String.
 */
public class NumberButton extends LinearLayout {
    /**
     * There is no upper limit unless this is set, and lowering it does not recheck the current
     * number.
     */
    public int inventory = Integer.MAX_VALUE;
    public Function1<String, ?> onNumberChange;
    private int number = 1;
    private final TextView count;

    public NumberButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // The order of the button() calls fixes the order on screen, since each one is added as it
        // is built.
        TextView minus = button("-");
        count = button(String.valueOf(number));
        TextView plus = button("+");
        minus.setOnClickListener(v -> setNumber(number - 1));
        plus.setOnClickListener(v -> setNumber(number + 1));
    }

    private TextView button(String text) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        view.setMinWidth((int) (40 * getResources().getDisplayMetrics().density));
        addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        return view;
    }

    private void setNumber(int value) {
        // Out-of-range or unchanged values are dropped without a callback. For example, with
        // inventory 5 and number 5, plus does nothing, while minus gives 4 and reports "4".
        if (value < 1 || value > inventory || value == number) return;
        number = value;
        count.setText(String.valueOf(number));
        if (onNumberChange != null) onNumberChange.invoke(String.valueOf(number));
    }

    /**
     * Returned boxed from an int, so it is never null.
     */
    public Integer getNumber() {
        return number;
    }
}
