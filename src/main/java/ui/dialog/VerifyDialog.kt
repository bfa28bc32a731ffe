/*
 * Runs a slide-puzzle check. The SeekBar moves the RxSwipeCaptcha piece as it is dragged, and on
 * release the final position is matched. On a match it resets the bar, calls `clickListener` with
 * the bar as the view and dismisses. On a miss it resets the bar and draws a new puzzle. When the
 * failure limit is reached it just dismisses. The window is sized to the full display like the
 * other dialogs.
 */
package ui.dialog

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.SeekBar
import com.hbmomoyf.uaxgfabcdzcajfzbgrfzajdazscurmebodxdx.R
import com.ralrenia.cache.dialog.base.BaseDialog
import com.ralrenia.cache.widget.RxSwipeCaptcha

class VerifyDialog(img: String) : CaptchaDialog() {
    companion object {
        @JvmField
        val DEFAULT_VALUE = 0
    }

    /**
     * Null until `onActivityCreated` assigns it, which is why the callbacks reach it through `?.`.
     */
    private var captchaView: RxSwipeCaptcha? = null
    @JvmField var activity: Activity? = null
    /**
     * Called only after a successful match, with the SeekBar as its argument. A null listener
     * means success just dismisses.
     */
    var clickListener: View.OnClickListener? = null

    override fun getLayoutId(): Int {
        return R.layout.dialog_verify
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        this.activity = activity
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Gives a new puzzle but leaves the bar where it is.
        findViewById<View>(R.id.iv_refresh).setOnClickListener {
            captchaView?.refreshCaptcha()
        }
        findViewById<View>(R.id.tv_close).setOnClickListener {
            dismiss()
        }

        // The cast throws if the layout's `swipe_captcha_view` is not an RxSwipeCaptcha.
        captchaView = findViewById<View>(R.id.swipe_captcha_view) as RxSwipeCaptcha
        val dragBar = findViewById<View>(R.id.drag_bar) as SeekBar
        captchaView?.setOnCaptchaMatchCallback(object :  RxSwipeCaptcha.OnCaptchaMatchCallback {
            override fun matchSuc() {
                // 验证成功后，将滑动条恢复初始状态
                dragBar.progress = 0
                // The listener runs before `dismiss()`, while the dialog is still showing.
                clickListener?.onClick(dragBar)
                dismiss()
            }

            override fun matchFailed(tag: Int) {
                // 验证失败后，将滑动条恢复初始状态
                dragBar.progress = 0
                // A failed attempt gets a new puzzle, so the same position cannot simply be
                // retried.
                captchaView?.refreshCaptcha()
            }

            override fun maxFailed() {
                dismiss()
            }
        })

        dragBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                captchaView?.interceptTouchEvent()
                // The piece follows every progress change. For example, progress 120 places it at
                // swipe value 120.
                captchaView?.setCurrentSwipeValue(progress)  // 移动验证图形到指定位置
            }

            // The bar spans the captcha's swipe range, so its progress is where the piece lies.
            override fun onStartTrackingTouch(seekBar: SeekBar?) { seekBar?.max = captchaView!!.maxSwipeValue }
            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                // Matching happens only on release, with the bar's final progress given as a
                // float.
                captchaView?.match(seekBar!!.progress.toFloat())
            }
        })
        // 加载图片并设置为验证图形
        captchaView?.setImageResource(R.drawable.ic_verify)
        // Called after the image is set, so the first puzzle is cut from `ic_verify`.
        captchaView?.refreshCaptcha()
    }

    override fun getDialogStyle(): Int {
        return R.style.update_dialog
    }

    override fun canCancel(): Boolean {
        return true
    }

    /**
     * Same full-display sizing as the other dialogs; any exception is caught and printed.
     */
    override fun setWindowAttributes(window: Window?) {
        try {
            val wm = requireContext().getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val dm = DisplayMetrics()
            wm.defaultDisplay.getMetrics(dm)
            val attributes = window!!.attributes
            attributes.width = dm.widthPixels // Full width
            attributes.height = dm.heightPixels

            attributes.gravity = attributes.gravity or Gravity.CENTER
            window.attributes = attributes
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
