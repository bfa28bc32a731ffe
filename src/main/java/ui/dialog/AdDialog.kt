/*
 * Shows a full-screen ad picture with a close icon and, when `apps` is non-empty, a list of app
 * ads below it. A tap on the picture opens `ad` through AdNavigator. A tap on the close icon
 * dismisses the dialog and then notifies `cancelListener`. Both taps are throttled. `apps` and
 * `cancelListener` must be assigned before `onActivityCreated` runs, because the list is built
 * there just once. The remaining members are BaseDialog overrides that supply the layout, the
 * style, the cancel flag and the full-display window size.
 */
package ui.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import androidx.fragment.app.FragmentManager
import com.hbmomoyf.uaxgfabcdzcajfzbgrfzajdazscurmebodxdx.R
import com.jakewharton.rxbinding3.view.clicks
import com.ralrenia.cache.bean.AdDataItem
import com.ralrenia.cache.dialog.base.BaseDialog
import helper.AdNavigator
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import media.ImageUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

class AdDialog(private val ad: AdDataItem) : BaseDialog() {
    /**
     * Notified only from the close icon, after `dismiss()`; a null listener means closing just
     * dismisses.
     */
    var cancelListener: AdCancelListener? = null
    /**
     * Stays null when `apps` is empty; otherwise it is assigned in `onActivityCreated` and bound
     * to `rv_apps`.
     */
    @JvmField
    var adapter: BaseQuickAdapter<*, *>? = null
    /** The app ads listed under the picture, each with its icon and install button. */
    @JvmField
    var apps: List<AdDataItem> = emptyList()

    /**
     * The Disposables returned by `subscribe` are not kept, so the result-check lint is suppressed
     * here.
     */
    @SuppressLint("CheckResult")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val imgView = findViewById<View>(R.id.iv_img) as ImageView
         ImageUtils.ImageLoader.load(imgView,ad.pic,0,0)

        // `throttleFirst` passes the first click and drops any click within the next 2000 ms, so
        // taps at 0 ms and 500 ms open the ad once.
        imgView.clicks().throttleFirst(2000, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                AdNavigator.openAd(requireActivity(),ad)
            }
        val closeIcon: View = findViewById(R.id.iv_close)
        closeIcon.clicks().throttleFirst(2000, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // Dismissing comes before the callback, so the listener runs with the dialog
                // already closing.
                dismiss()
                cancelListener?.onCancel()
            }
        // Read once at this point, so assigning `apps` after this runs does not build the list.
        if (apps.isNotEmpty()) {
            adapter = object : BaseQuickAdapter<AdDataItem, BaseViewHolder>(R.layout.item_ad_app, apps) {
                override fun convert(helper: BaseViewHolder, item: AdDataItem) {
                    ImageUtils.ImageLoader.load(helper.getView(R.id.iv_icon), item.pic, 0, 0)
                    // Both the icon and the install button are registered as child clicks, so each
                    // of them reaches the listener set below.
                    helper.addOnClickListener(R.id.iv_icon, R.id.tv_install)
                }
            }.apply {
                bindToRecyclerView(findViewById(R.id.rv_apps))
                setOnItemChildClickListener(ChildClickListener(this@AdDialog, 0))
            }
        }
    }
    //设置点击外部是否可以关闭

    override fun canCancel(): Boolean {
       return true
    }

    override fun dismiss() {
        super.dismiss()
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_home_ad
    }

    override fun getDialogStyle(): Int {
        return R.style.update_dialog
    }


    /**
     * Sizes the window to the display's full width and height and ORs CENTER into the existing
     * gravity. If `requireContext()` throws while detached, or `window` is null, the exception is
     * caught and printed, and the window keeps its style's size.
     */
    override fun setWindowAttributes(window: Window?) {
        try {
            val wManager = requireContext().getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val dm = DisplayMetrics()
            wManager.defaultDisplay.getMetrics(dm)
            val attributes = window!!.attributes
            attributes.width = dm.widthPixels   // Full width
            attributes.height =  dm.heightPixels

            attributes.gravity = attributes.gravity or Gravity.CENTER
            window.attributes = attributes
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    interface AdCancelListener  {
        fun onCancel()
    }

    override fun show(manager: FragmentManager, tag: String?) {
        super.show(manager, tag)
    }
}
