/*
 * A non-cancelable full-screen dialog for choosing a payment method from a two-column grid.
 * payTypes must be set before the view is built: a non-empty list preselects the first entry, and
 * an empty one shows a toast and dismisses. Item clicks move the checked flag and redraw. Confirm
 * clicks are throttled and handled by an ActionConsumer of type 11 that holds this dialog, along
 * with the amount, order id, title and extra from the constructor. tipText, when set, shows an
 * extra tip block.
 */
package ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.hbmomoyf.uaxgfabcdzcajfzbgrfzajdazscurmebodxdx.R;
import com.ralrenia.cache.adapter.PayTypeAdapter;
import com.ralrenia.cache.bean.RechargeListData;
import com.ralrenia.cache.dialog.base.BaseDialog;

import java.util.List;
import java.util.concurrent.TimeUnit;

import app.listener.ActionConsumer;
import com.jakewharton.rxbinding3.view.RxView;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import kotlin.Unit;

public final class PayTypeDialog extends BaseDialog {


    /**
     * -1 until onActivityCreated sets it to 0 for a non-empty list.
     */
    public int selectedIndex = -1;

    public PayTypeAdapter payTypeAdapter;

    public final String payAmount;
    public final String payOrderId;
    public final String payTitle;
    public final String payExtra;

    /**
     * Supplied by the caller before showing. The adapter is given this same list each time, so the
     * checked flags live on its items.
     */
    public List<RechargeListData> payTypes;
    public String tipText;


    public PayTypeDialog(String payAmount, String payOrderId, String payTitle, String payExtra) {
        super();
        this.payAmount = payAmount;
        this.payOrderId = payOrderId;
        this.payTitle = payTitle;
        this.payExtra = payExtra;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.dialog_chose_pay_type;
    }

    @Override
    public final boolean canCancel() {
        return false;
    }

    @Override
    public final int getDialogStyle() {
        return R.style.update_dialog;
    }

    @Override
    public final void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        RecyclerView rvList = findViewById(R.id.rv_list);
        rvList.setLayoutManager(new GridLayoutManager(getContext(), 2));
        payTypeAdapter = new PayTypeAdapter();
        rvList.setAdapter(payTypeAdapter);
        // Tapping the selected item does nothing. Tapping another, say index 2 while 0 is
        // selected, checks 2, unchecks 0, pushes the list again and stores 2.
        payTypeAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (selectedIndex != position) {
                payTypes.get(position).setChecked(true);
                payTypes.get(selectedIndex).setChecked(false);
                payTypeAdapter.setNewData(payTypes);
                selectedIndex = position;
            }
        });
        findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
        // Confirm clicks are throttled to one per 3 seconds and handled on the main thread
        Observable<Unit> confirmClicks = RxView.clicks(findViewById(R.id.tv_confirm))
                .throttleFirst(3000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread());
        confirmClicks.subscribe(new ActionConsumer(11, this));

        if (!TextUtils.isEmpty(tipText)) {
            findViewById(R.id.tv_tip_title).setVisibility(View.VISIBLE);
            TextView tvTip = findViewById(R.id.tv_tip);
            tvTip.setVisibility(View.VISIBLE);
            tvTip.setText(tipText);
        }
        // payTypes is dereferenced here, so a null list throws NullPointerException.
        if (payTypes.size() > 0) {
            selectedIndex = 0;
            payTypes.get(0).setChecked(true);
            payTypeAdapter.setNewData(payTypes);
        } else {
            ToastUtils.showShort("未查询到对应支付方式！！！");
            dismiss();
        }
    }

    @Override
    public final void setWindowAttributes(Window window) {
        // Any exception while sizing the window is printed and ignored.
        try {
            WindowManager wm = (WindowManager) getContext()
                    .getSystemService(Context.WINDOW_SERVICE);
            DisplayMetrics dm = new DisplayMetrics();
            wm.getDefaultDisplay().getMetrics(dm);
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            // The window takes the full display size from the metrics, and CENTER is OR-ed into
            // its gravity.
            layoutParams.width = dm.widthPixels;
            layoutParams.height = dm.heightPixels;
            layoutParams.gravity |= Gravity.CENTER;
            window.setAttributes(layoutParams);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
