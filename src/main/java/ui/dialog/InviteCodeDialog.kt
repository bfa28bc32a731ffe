/*
 * Collects an invite code and submits it. An empty field shows a toast. Any other text goes to
 * `submitInviteCode`, with the request bound to the host activity's lifecycle, and the dialog
 * closes only on success. In a debuggable build the literal "debug" takes the server-switch path
 * instead. The host `mContext` must be an RxAppCompatActivity, or the casts in the submit path
 * throw ClassCastException.
 */
package ui.dialog

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.EditText
import app.listener.RxLifecycleHelper
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ToastUtils
import com.hbmomoyf.uaxgfabcdzcajfzbgrfzajdazscurmebodxdx.R
import com.ralrenia.cache.PlayerApplication
import com.ralrenia.cache.bean.BaseEntity
import com.ralrenia.cache.bean.UserInfo
import com.ralrenia.cache.dialog.base.BaseDialog
import com.ralrenia.cache.ui.page.ai.AIPresenter
import com.ralrenia.cache.ui.page.dialogAct.RestartAppDialogActivity
import com.ralrenia.cache.utils.KV
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity
import data.SearchHistory
import api.ApiClient
import api.ApiObserver

class InviteCodeDialog() : BaseDialog() {
    override fun getLayoutId(): Int {
        return R.layout.dialog_input_share
    }

    override fun getDialogStyle(): Int {
        return R.style.inputDialog
    }

    override fun canCancel(): Boolean {
        return true
    }

    override fun setWindowAttributes(window: Window?) {
        try {
            // `context!!` throws if the dialog is detached. The catch below then leaves the window
            // at its style's size.
            val wManager = context!!.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val dm = DisplayMetrics()
            wManager.defaultDisplay.getMetrics(dm)
            //设置宽度填满
            val attributes = window!!.attributes
            attributes.width = dm.widthPixels // Full width
            attributes.height = dm.heightPixels
            // OR keeps any horizontal or vertical bits already in the gravity and adds CENTER.
            attributes.gravity = attributes.gravity or Gravity.CENTER
            window.attributes = attributes
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        findViewById<View>(R.id.iv_close).setOnClickListener {
            dismiss()
        }
        findViewById<View>(R.id.btn_submit).setOnClickListener {
            // The text is not trimmed, so " abc " is sent with its spaces. A lone space also
            // counts as non-empty and is submitted.
            val code = findViewById<EditText>(R.id.et_code).text.toString()
            // In a debuggable build the literal "debug" is not sent. It flips KEY_CHANGE_SERVER,
            // clears search history and cached AI data, and resets user info, token and uid. It
            // then starts RestartAppDialogActivity. Clearing comes first so the app restarts with
            // no state left from the previous server.
            if (code == "debug" && AppUtils.isAppDebug()) {
                //切换服务器
                val oldServer = KV.get(true, "KEY_CHANGE_SERVER") as Boolean
                //取反
                KV.put(!oldServer, "KEY_CHANGE_SERVER")
                //清空缓存
                SearchHistory.save("")
                //清空AI
                AIPresenter.cachedResult=null
                AIPresenter.cachedRequest=null
                // A fresh UserInfo replaces the current one, together with the empty token and uid
                // below. The restarted app therefore starts signed out.
                val userInfo= UserInfo()
                PlayerApplication.get()
                PlayerApplication.getUserManager().setUserInfo(userInfo)
                PlayerApplication.setToken("")
                PlayerApplication.setUid("")
                //重启
                startActivity(Intent(requireContext(), RestartAppDialogActivity::class.java))
                // Dismissing comes after `startActivity`, so the restart screen is already
                // requested when the dialog closes.
                dismiss()

            }else {
                // `TextUtils.isEmpty` is true only for null or zero length. For example, "" shows
                // the toast.
                if (TextUtils.isEmpty(code)) {
                    ToastUtils.showShort("请输入邀请码")
                } else {
                    // Only builds the request; nothing is sent until the bound observable is
                    // subscribed below.
                    val observable  = ApiClient.getService().submitInviteCode(code)
                    // RxLifecycleHelper ties the request to the host activity's lifecycle. The
                    // cast requires that host to be an RxAppCompatActivity.
                    RxLifecycleHelper.bind(mContext as RxAppCompatActivity,observable)
                        .subscribe(object : ApiObserver<Any?>(mContext as RxAppCompatActivity, true) {
                            // Success is the only place this dialog closes on the submit path, so
                            // after any other outcome the field stays open for another try.
                            override fun onHandleSuccess(t: Any?) {
                                dismiss()
                            }
                        })
                }
            }
        }

    }


}
