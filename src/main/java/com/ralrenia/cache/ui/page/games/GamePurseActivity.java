/*
 * Shows the game wallet screen at router path /game/purse. initData injects the availableMoney
 * extra as the starting balance, and initContent binds tvMoney and ivEyes and displays that
 * balance as a ￥-prefixed formatted amount. initListeners then requests /api/v2/game/wallet; on
 * success it shows the server's amount and stores it back into availableMoney. The success
 * callback throws if tvMoney is still unset, so initContent must have bound the views before a
 * response arrives.
 */
package com.ralrenia.cache.ui.page.games;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.datepicker.PopupClicks;
import com.google.android.material.search.ViewClicks;
import com.hbmomoyf.uaxgfabcdzcajfzbgrfzajdazscurmebodxdx.R;
import com.ralrenia.cache.apphttp.AppClient;
import com.ralrenia.cache.apphttp.BeanCallback;
import com.ralrenia.cache.base.AppActivity;
import com.ralrenia.cache.base.ClickDispatcher;
import com.ralrenia.cache.bean.GamesWallet;

import java.util.LinkedHashMap;

import ui.dialog.ClickListenerAdapter;
import clicks.PurseClickListener;
import state.AppState;
import app.renvavan.ActionClickListener;
import kotlin.jvm.internal.Intrinsics;
import network.RequestClient;
import com.alibaba.android.arouter.launcher.ARouter;

@Route(path = "/game/purse")
@SuppressLint({"SetTextI18n"})
public final class GamePurseActivity extends AppActivity {

    public static final int INITIAL_MONEY = 0;
    public TextView tvMoney;
    public ImageView ivEyes;
    public boolean moneyVisible = true;
    // 游戏钱包金额
    @Autowired(name = "availableMoney")
    public String availableMoney = "";

    public GamePurseActivity() {
        // Leftover view cache; the map is created but not kept
        new LinkedHashMap<>();
    }

    @Override
    public final int getLayoutId() {
        return R.layout.game_purse_activity;
    }

    @Override
    public final void onToolbarReady(Toolbar toolbar, TextView tvTitle) {
        tvTitle.setText("钱包");
    }

    @Override
    public final void initData() {
        // The generated injector writes the extra into availableMoney. initContent formats
        // whatever the field holds when it runs, so without an extra it formats the empty default.
        ARouter.getInstance().inject(this);
    }

    @Override
    public final void initContent() {
        View findViewById = findViewById(R.id.iv_eyes);
        // A view missing from the layout throws here, naming this lookup, rather than failing
        // later at the cast or on first use.
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(R.id.iv_eyes)");
        ivEyes = (ImageView) findViewById;
        View moneyView = findViewById(R.id.tv_money);
        Intrinsics.checkNotNullExpressionValue(moneyView, "findViewById(R.id.tv_money)");
        tvMoney = (TextView) moneyView;
        TextView textView = tvMoney;
        StringBuilder b = new StringBuilder();
        b.append("￥");
        // formatMoney gets the raw injected string, which is "" when the screen was opened without
        // the extra.
        b.append(AppState.formatMoney(availableMoney));
        textView.setText(b.toString());
        ((TextView) findViewById(R.id.tv_recovery_amount)).setOnClickListener(new com.google.android.material.textfield.ButtonClicks(23, this));
        ((TextView) findViewById(R.id.tv_recharge)).setOnClickListener(new PurseClickListener(this, 0));
        ((TextView) findViewById(R.id.tv_cash_out)).setOnClickListener(new ClickListenerAdapter(23, this));
        ((LinearLayout) findViewById(R.id.ll_bet)).setOnClickListener(new ViewClicks(13, this));
        ((LinearLayout) findViewById(R.id.ll_record)).setOnClickListener(new PopupClicks(16, this));
        ((LinearLayout) findViewById(R.id.ll_vip)).setOnClickListener(new ClickDispatcher(13, this));
        ((LinearLayout) findViewById(R.id.ll_server)).setOnClickListener(new ActionClickListener(6));
        ImageView imageView = ivEyes;
        // ivEyes was assigned just above from a checked non-null view. The else branch is the
        // lateinit-style guard that throws for an unset property.
        if (imageView != null) {
            imageView.setOnClickListener(new PurseClickListener(this, 1));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("ivEyes");
            throw null;
        }
    }

    @Override
    public final void initListeners() {
        // The loading dialog is shown before the wallet request, and either answer dismisses it.
        showLoadingDialog();
        GamesPresenter gamesPresenter = GamesPresenter.instance;
        BeanCallback<GamesWallet> callback = new BeanCallback<GamesWallet>(true) {
            @Override
            public final void onSuccess(GamesWallet o, RequestClient client) {
                GamesWallet data = o;
                Intrinsics.checkNotNullParameter(data, "data");
                Intrinsics.checkNotNullParameter(client, "client");
                // The dialog is dismissed before any view is touched, so it still closes if the
                // tvMoney check below throws.
                GamePurseActivity.this.dismissLoadingDialog();
                TextView tvMoney = GamePurseActivity.this.tvMoney;
                if (tvMoney != null) {
                    // The label is updated before the field. If the wallet reports "88", the text
                    // becomes ￥ followed by formatMoney("88"), and availableMoney then holds "88".
                    tvMoney.setText("￥" + AppState.formatMoney(data.getAvailableMoney()));
                    GamePurseActivity.this.availableMoney = data.getAvailableMoney();
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("tvMoney");
                    throw null;
                }
            }

            @Override
            public final void onFailure() {
                // On failure only the dialog is closed. The balance shown from the intent extra
                // stays on screen and availableMoney keeps its injected value.
                GamePurseActivity.this.dismissLoadingDialog();
            }
        };
        // The request is issued with the shared presenter, whose onCleared() cancels requests tagged with
        // it.
        AppClient.INSTANCE.request(gamesPresenter, "/api/v2/game/wallet", null, callback);
    }
}
