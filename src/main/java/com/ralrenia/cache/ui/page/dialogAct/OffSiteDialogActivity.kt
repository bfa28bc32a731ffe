/*
 * Shows a login-expired notice that the user cannot dismiss, then clears the session when the
 * activity finishes. onCreate builds the dialog, starts an ExpiryCountdownTimer and sends a
 * reLogin request tied to this activity's lifecycle. finish cancels that timer, clears the stored
 * user data and posts two update events. If MainActivity is running, finish also hands off through
 * AdNavigator.
 */
package com.ralrenia.cache.ui.page.dialogAct

import android.annotation.SuppressLint
import android.app.ActivityManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.hbmomoyf.uaxgfabcdzcajfzbgrfzajdazscurmebodxdx.R
import com.ralrenia.cache.PlayerApplication
import com.ralrenia.cache.bean.UpdateUserClearInfoEvent
import com.ralrenia.cache.bean.UpdateUserLocalDataEvent
import com.ralrenia.cache.ui.page.main.MainActivity
import com.ralrenia.cache.utils.ActivityLifecycleBinder
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity
import display.DisplayUtils
import app.listener.ActionListener
import app.ui.popup.TipsWithTitleDialog
import org.greenrobot.eventbus.EventBus as EventDispatcher
import offsite.ExpiryCountdownTimer
import offsite.ReLoginObserver
import helper.AdNavigator
import state.AppState
import api.ApiClient

@SuppressLint("SetTextI18n")
class OffSiteDialogActivity : RxAppCompatActivity() {

    private var dialog: TipsWithTitleDialog? = null
    private var countDownTimer: ExpiryCountdownTimer? = null

    /**
     * The dialog's confirm button calls this, so the session is cleared before the activity
     * closes.
     */
    override fun finish() {
        countDownTimer?.cancel()
        PlayerApplication.clearUserInfo()
        PlayerApplication.getUserManager().setUserInfo(null)
        EventDispatcher.getDefault().post(UpdateUserClearInfoEvent())
        EventDispatcher.getDefault().post(UpdateUserLocalDataEvent())
        val activityIntent = Intent(this, MainActivity::class.java)
        val componentName: ComponentName? = activityIntent.resolveActivity(packageManager)
        // Only hand over when the main screen is still among the running tasks
        val isMainRunning =
            componentName != null && (getSystemService(
                Context.ACTIVITY_SERVICE
            ) as ActivityManager).run {
                // Only the first ten tasks returned are checked, so a main screen in a deeper task
                // counts as not running and no navigation happens.
                getRunningTasks(10).any {
                    it.baseActivity == componentName
                }
            }
        isMainRunning.toString()
        if (isMainRunning) {
            AdNavigator.navigate(this)
        }
        super.finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing "msg" extra and an empty one both fall back to the login-expired string.
        var tipsText = intent.getStringExtra("msg") ?: ""
        if (tipsText.isEmpty()) {
            tipsText = getString(R.string.login_has_expired)
        }
        dialog = TipsWithTitleDialog(this, "提示", tipsText)
        dialog?.show()
        // Back presses and outside touches cannot dismiss the dialog, so confirming is the
        // dialog's only way out.
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setConfirmText("确定")
        val countDownTimer =
            ExpiryCountdownTimer(
                this
            )
        // Stored in the field so finish can cancel it later.
        this.countDownTimer = countDownTimer
        dialog?.listener = TipsWithTitleDialog.OnTipsConfirmListener {
            finish()
        }
        countDownTimer.start()
        val token = AppState.getToken()
        val userId = DisplayUtils.getUserId()
        // The sign is derived from the same token that is sent with it in the reLogin call.
        val sign = AppState.sign(token)
        // The result is bound to this activity's lifecycle before ReLoginObserver receives it.
        ApiClient.getInstance().reLogin(userId, token, sign).compose(ActivityLifecycleBinder(this))
            .subscribe(ReLoginObserver(this, userId, token, sign))
    }
}
