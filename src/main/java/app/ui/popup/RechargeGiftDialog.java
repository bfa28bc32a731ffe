/*
 * A gift-code dialog built on BaseDialog with the pocket_dialog layout. When the activity is
 * created, it wires the copy, close, open, dismiss and confirm buttons, then fills the code and
 * reward texts from gift. The texts appear only if gift is assigned before that point. The code
 * shown is the same text that copyCode later copies, and cache is cleared in onDestroyView.
 */
package app.ui.popup;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.variant.app.R;
import com.ralrenia.cache.bean.RechargeGiftList;
import com.ralrenia.cache.dialog.base.BaseDialog;
import app.ui.listener.DispatchClickListener;
import handlers.ViewTargetClickListener;
import taps.TargetClickListener;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import state.AppState;
import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashMap;

public final class RechargeGiftDialog extends BaseDialog {
    public static final int DEFAULT_FLAG;
    /**
     * Cleared when the view is destroyed, so it holds nothing past the view's lifetime.
     */
    public final LinkedHashMap cache;
    /**
     * Null when the no-argument constructor is used. It is only stored in this class.
     */
    public final Function0<Unit> closeCallback;
    /**
     * Read once, in onActivityCreated. Assigning it later does not refresh texts already shown.
     */
    public RechargeGiftList gift;

    static {
        DEFAULT_FLAG = 0;
    }

    public RechargeGiftDialog() {
        this(null);
    }

    /**
     * Static so a listener can call it with the root view and the dialog. It copies whatever
     * tv_my_code shows at tap time, using the dialog's mContext.
     */
    public static void copyCode(View view, RechargeGiftDialog rechargeGiftDialog) {
        Intrinsics.checkNotNullParameter(view, "$this_apply");
        Intrinsics.checkNotNullParameter(rechargeGiftDialog, "this$0");
        String textToCopy = ((TextView) view.findViewById(com.ralrenia.cache.R.id.tv_my_code)).getText().toString();
        AppState.copyText(rechargeGiftDialog.mContext, textToCopy);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        this.cache.clear();
    }

    public RechargeGiftDialog(Function0<Unit> closeCallback) {
        this.cache = new LinkedHashMap();
        this.closeCallback = closeCallback;
    }

    /**
     * Always true, so the dialog can be cancelled.
     */
    @Override
    public final boolean canCancel() {
        return true;
    }

    @Override
    public final int getDialogStyle() {
        // Returned to BaseDialog along with the layout below.
        return R.style.update_dialog;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.pocket_dialog;
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Nothing is wired or filled in if the root view is null.
        View decorView = this.mRootView;
        if (decorView != null) {
            View tvCode = decorView.findViewById(com.ralrenia.cache.R.id.tv_copy);
            tvCode.setOnClickListener(new ViewTargetClickListener(decorView, 6, this));

            View close = decorView.findViewById(com.ralrenia.cache.R.id.ic_close);
            close.setOnClickListener(new TargetClickListener(1, this));

            View btnOpen = decorView.findViewById(com.ralrenia.cache.R.id.btn_open);
            btnOpen.setOnClickListener(new DispatchClickListener(this, 7, decorView));

            View btnClose = decorView.findViewById(com.ralrenia.cache.R.id.btn_close);
            // Kind 0 makes DialogDismissClickListener dismiss this dialog.
            btnClose.setOnClickListener(new DialogDismissClickListener(this, 0));

            View btnConfirm = decorView.findViewById(com.ralrenia.cache.R.id.btn_confirm);
            btnConfirm.setOnClickListener(new com.google.android.material.datepicker.PopupClicks(28, this));

            RechargeGiftList giftData = this.gift;
            if (giftData != null) {

                TextView tvCodeDisplay = decorView.findViewById(com.ralrenia.cache.R.id.tv_my_code);
                tvCodeDisplay.setText(giftData.getCode());

                // Type 1 selects the coin texts. Any other type, including 0, selects the other
                // reward texts with a VIP-day suffix. For example, a getCoin_or_vip() value of 30
                // gives "30" followed by the chosen suffix.
                if (giftData.getType() == 1) {
                    TextView tvTitle = decorView.findViewById(com.ralrenia.cache.R.id.tv_title);
                    tvTitle.setText("恭喜您获得金币红包");

                    TextView tvTitleResult = decorView.findViewById(com.ralrenia.cache.R.id.tv_title_result);
                    tvTitleResult.setText("获得金币奖励");

                    TextView tvContentResult = decorView.findViewById(com.ralrenia.cache.R.id.tv_content_result);
                    StringBuilder builder = new StringBuilder();
                    builder.append(giftData.getCoin_or_vip());
                    builder.append("个金币");
                    tvContentResult.setText(builder.toString());
                } else {
                    TextView tvTitle = decorView.findViewById(com.ralrenia.cache.R.id.tv_title);
                    tvTitle.setText("恭喜您获得终极奖励");

                    TextView tvTitleResult = decorView.findViewById(com.ralrenia.cache.R.id.tv_title_result);
                    tvTitleResult.setText("获得终极奖励");

                    TextView tvContentResult = decorView.findViewById(com.ralrenia.cache.R.id.tv_content_result);
                    StringBuilder builder = new StringBuilder();
                    builder.append(giftData.getCoin_or_vip());
                    builder.append("天VIP");
                    tvContentResult.setText(builder.toString());
                }
            }
        }
    }

    /**
     * Empty, so this class leaves the window's attributes untouched.
     */
    @Override
    public final void setWindowAttributes(Window window) {
    }
}
