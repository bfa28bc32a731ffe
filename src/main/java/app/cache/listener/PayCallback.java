/*
 * Callback interface through which a payment screen receives amount, sign-in and recharge-gift
 * data and is told to show an empty or error state or to stop loading.
 */
package app.cache.listener;

import com.ralrenia.cache.bean.MySignInEntity;
import com.ralrenia.cache.bean.RechargeGiftList;
import com.ralrenia.cache.bean.vip.PayAmountEntity;

import java.util.List;

public interface PayCallback {
    void showPayAmount(PayAmountEntity entity);

    void showSignIn(MySignInEntity entity);

    void showRechargeGifts(List<RechargeGiftList> gifts);

    void showEmpty();

    void hideLoading();

    void showError(String msg);
}
