/*
 * Shows a dialog for one IntegralListData item in which the user picks a quantity and sees the
 * total cost. onActivityCreated fills the title and unit price by change_type: 1 uses integral, 2
 * uses gold, 3 shows both, and any other value sets only the integral total. A
 * NumberChangeListener on the NumberButton recomputes the totals from the chosen count each time
 * it changes. The button's inventory comes from the item's inventory_num. Cancel and confirm
 * clicks go to listeners that receive this dialog, and confirm also receives the root view.
 */
package ui.dialog;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.ralrenia.cache.R;
import com.ralrenia.cache.dc.IntegralListData;
import com.ralrenia.cache.dialog.base.BaseDialog;
import com.ralrenia.cache.widget.NumberButton;

import app.ui.listener.DispatchClickListener;

import java.math.BigDecimal;
import java.util.LinkedHashMap;

public final class IntegralDialog extends BaseDialog {
    public static final int DEFAULT_TYPE = 0;
    public final LinkedHashMap cache = new LinkedHashMap<>();
    public final IntegralListData item;
    public final kotlin.jvm.functions.Function1<Integer, kotlin.Unit> callback;

    @Override
    public boolean canCancel() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return com.player.app.R.layout.points_dialog;
    }

    @Override
    public int getDialogStyle() {
        return com.player.app.R.style.update_dialog;
    }

    /**
     * The overridden body is empty, so no window attributes are changed here.
     */
    @Override
    public void setWindowAttributes(Window window) {
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // mRootView comes from the base class. When it is null, no text is bound and no listeners
        // are attached.
        View rootView = this.mRootView;
        if (rootView != null) {
            ((TextView)rootView.findViewById(R.id.tv_title)).setText(this.item.getTitle());
            switch (this.item.getChange_type()) {
                // Integral only: the unit price and the starting total both show getIntegral,
                // which is the total for a quantity of one.
                case 1 -> {
                    ((TextView)rootView.findViewById(R.id.tvIntegralTitle)).setText(this.getString(com.player.app.R.string.integral));
                    ((TextView)rootView.findViewById(R.id.tvIntegral)).setText(this.item.getIntegral());
                    ((AppCompatTextView) rootView.findViewById(R.id.tv_total_integral)).setText(this.item.getIntegral());
                    ((TextView)rootView.findViewById(R.id.tv_total_integral_title)).setText(this.getString(com.player.app.R.string.integral));
                }
                // Gold only: the same as case 1, but with the gold label and getGold.
                case 2 -> {
                    ((TextView)rootView.findViewById(R.id.tvIntegralTitle)).setText(this.getString(com.player.app.R.string.gold));
                    ((TextView)rootView.findViewById(R.id.tv_total_integral_title)).setText(this.getString(com.player.app.R.string.gold));
                    ((TextView)rootView.findViewById(R.id.tvIntegral)).setText(this.item.getGold());
                    ((AppCompatTextView) rootView.findViewById(R.id.tv_total_integral)).setText(this.item.getGold());
                }
                // Both currencies: this makes the second price row, the plus sign and the gold
                // total visible, and the title labels keep the layout's text.
                case 3 -> {
                    ((TextView)rootView.findViewById(R.id.tvIntegral)).setText(this.item.getIntegral());
                    ((TextView)rootView.findViewById(R.id.tvIntegral2)).setText(this.item.getGold());
                    ((TextView)rootView.findViewById(R.id.tv_unit_price_title2)).setVisibility(View.VISIBLE);
                    ((TextView)rootView.findViewById(R.id.tvIntegral2)).setVisibility(View.VISIBLE);
                    ((TextView)rootView.findViewById(R.id.tvIntegralTitle2)).setVisibility(View.VISIBLE);
                    ((TextView)rootView.findViewById(R.id.tv_plus)).setVisibility(View.VISIBLE);
                    ((AppCompatTextView) rootView.findViewById(R.id.tv_total_gold)).setVisibility(View.VISIBLE);
                    ((TextView)rootView.findViewById(R.id.tv_total_gold_title)).setVisibility(View.VISIBLE);
                    ((AppCompatTextView) rootView.findViewById(R.id.tv_total_integral)).setText(this.item.getIntegral());
                    ((AppCompatTextView) rootView.findViewById(R.id.tv_total_gold)).setText(this.item.getGold());
                }
                // Any other type sets only the integral total and leaves every label as in the
                // layout.
                default -> {
                    ((AppCompatTextView) rootView.findViewById(R.id.tv_total_integral)).setText(this.item.getIntegral());
                }
            }

            ((NumberButton)rootView.findViewById(R.id.numberBtn)).inventory = this.item.getInventory_num();
            // Recomputes the totals whenever the selected quantity changes
            final class NumberChangeListener extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
                NumberChangeListener() {
                    super(1);
                }

                @Override
                public Object invoke(Object value) {
                    this.invoke((String)value);
                    return kotlin.Unit.INSTANCE;
                }

                /**
                 * count is the quantity as text, and each total is the count times the unit price.
                 * For example, count "3" with getIntegral "150" gives 3 * 150 = 450. A non-numeric
                 * count or price throws NumberFormatException.
                 */
                public final void invoke(String count) {
                    switch (IntegralDialog.this.item.getChange_type()) {
                        case 1 -> ((AppCompatTextView)rootView.findViewById(R.id.tv_total_integral)).setText(BigDecimal.valueOf((long) Integer.parseInt(count) * Long.parseLong(IntegralDialog.this.item.getIntegral())).toString());
                        case 2 -> ((AppCompatTextView)rootView.findViewById(R.id.tv_total_integral)).setText(BigDecimal.valueOf((long) Integer.parseInt(count) * Long.parseLong(IntegralDialog.this.item.getGold())).toString());
                        // Re-shows the gold views on every change and updates both totals.
                        case 3 -> {
                            ((TextView)rootView.findViewById(R.id.tv_plus)).setVisibility(View.VISIBLE);
                            ((AppCompatTextView)rootView.findViewById(R.id.tv_total_gold)).setVisibility(View.VISIBLE);
                            ((TextView)rootView.findViewById(R.id.tv_total_gold_title)).setVisibility(View.VISIBLE);
                            ((AppCompatTextView)rootView.findViewById(R.id.tv_total_integral)).setText(BigDecimal.valueOf((long) Integer.parseInt(count) * Long.parseLong(IntegralDialog.this.item.getIntegral())).toString());
                            ((AppCompatTextView)rootView.findViewById(R.id.tv_total_gold)).setText(BigDecimal.valueOf((long)Integer.parseInt(count) * Long.parseLong(IntegralDialog.this.item.getGold())).toString());
                        }
                        // Unknown types compute only the integral total, matching the default
                        // branch above.
                        default -> ((AppCompatTextView) rootView.findViewById(R.id.tv_total_integral)).setText(BigDecimal.valueOf((long) Integer.parseInt(count) * Long.parseLong(IntegralDialog.this.item.getIntegral())).toString());
                    }

                }
            }
            ((NumberButton)rootView.findViewById(R.id.numberBtn)).onNumberChange = new NumberChangeListener();
            ((TextView)rootView.findViewById(R.id.btn_cancel)).setOnClickListener(new com.google.android.material.search.ScreenClicks(3, this));
            ((TextView)rootView.findViewById(R.id.btn_confirm)).setOnClickListener(new DispatchClickListener(this, 3, rootView));
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.cache.clear();
    }

    public IntegralDialog(IntegralListData item, kotlin.jvm.functions.Function1<Integer, kotlin.Unit> callback) {
        super();
        this.item = item;
        this.callback = callback;
    }
}
