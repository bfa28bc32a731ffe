/*
 * Passes the `info` part of a MyVipEntity response to the given VipPayTipsDialog. The context must
 * be an Activity, or the constructor throws ClassCastException.
 */
package ui.dialog

import android.app.Activity
import android.content.Context
import com.ralrenia.cache.bean.MyVipEntity
import com.ralrenia.cache.dialog.VipPayTipsDialog
import api.ApiObserver

class VipInfoCallback(private val dialog: VipPayTipsDialog, context: Context)  :
    ApiObserver<MyVipEntity>(context as Activity, false) {
    override fun onHandleSuccess(t: MyVipEntity?) {
        // A null response or a null `info` leaves the dialog unchanged.
        t?.info?.let {
            dialog.showVipInfo(it)
        }
    }
}
