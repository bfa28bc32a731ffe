/*
 * Handles the two wallet buttons of GamePurseActivity by reading and writing that activity's own
 * fields; any which other than 0 or 1 is ignored.
 */
package clicks;

import android.view.View;

import com.ralrenia.cache.ui.page.games.GamePurseActivity;
import com.ralrenia.cache.ui.page.games.GamesPresenter;

import state.AppState;

/** Game wallet taps by case: 0 = deposit, 1 = show or hide the amount. */
public final class PurseClickListener implements View.OnClickListener {
    private final GamePurseActivity activity;
    private final int which;

    public PurseClickListener(GamePurseActivity activity, int which) {
        this.activity = activity;
        this.which = which;
    }

    @Override
    public void onClick(View v) {
        if (which == 0) {
            GamesPresenter.instance.toUserPage(activity, "myDeposit", "充值");
        } else if (which == 1) {
            // The flag is flipped before the text is set, so a first tap from the hidden state
            // shows ￥ followed by the formatted availableMoney.
            activity.moneyVisible = !activity.moneyVisible;
            activity.tvMoney.setText(activity.moneyVisible ? "￥" + AppState.formatMoney(activity.availableMoney) : "****");
        }
    }
}
