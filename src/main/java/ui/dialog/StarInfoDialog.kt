/*
 * Shows a star's profile in a bottom sheet. `onCreate` reads the StarDetailData from the "info"
 * argument, and `onViewCreated` fills the text views from it. `onStart` stretches the sheet
 * container to full height. After layout, it sets the peek height to the content's measured
 * height, so the whole profile shows at once. It also makes the sheet non-cancelable and centred,
 * so only the close button dismisses it.
 */
package ui.dialog

import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.hbmomoyf.uaxgfabcdzcajfzbgrfzajdazscurmebodxdx.R
import com.ralrenia.cache.R as CacheR
import com.ralrenia.cache.bean.StarDetailData

class StarInfoDialog : BottomSheetDialogFragment() {
    /**
     * Set in `onCreate`, before `onViewCreated` reads it. When it is null, the views keep their
     * layout defaults.
     */
    private var star: StarDetailData? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The "info" argument must hold a Serializable StarDetailData.
        star = arguments?.getSerializable("info") as StarDetailData
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.dialog_star_info, container, false)
    }

    override fun onStart() {
        super.onStart()
        //修改高度
        val dialog = dialog
        if (dialog != null) {
            // `design_bottom_sheet` is the Material container that holds the content. MATCH_PARENT
            // lets it grow to the full dialog height.
            val bottomSheet = dialog.findViewById<View>(R.id.design_bottom_sheet)
            bottomSheet.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        }

        val view = view
        if (view != null) {
            // Posting waits for layout, so `measuredHeight` is real. For example, content measured
            // at 1400 px gives a peek height of 1400 px, so the sheet opens fully expanded.
            view.post {
                val parent = view.parent as View
                val params =
                    parent.layoutParams as CoordinatorLayout.LayoutParams
                val behavior = params.behavior
                val bottomSheetBehavior = behavior as BottomSheetBehavior<*>?
                if (bottomSheetBehavior != null) {
                    bottomSheetBehavior.peekHeight = view.measuredHeight
                }
                //设置点击外部不消失
                this@StarInfoDialog.isCancelable = false
                params.gravity = Gravity.CENTER
            }
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<ImageButton>(CacheR.id.btnPopClose).setOnClickListener { dismiss() }
        //填充信息
        star?.let {
            view.findViewById<TextView>(CacheR.id.tvPopName).text = it.uname
            // A null country or cup size shows "未知". The bwh and job fields have no fallback.
            view.findViewById<TextView>(CacheR.id.tvCountry).text = it.country ?: "未知"
            // The height gets the unit appended, so 165 shows as "165厘米".
            view.findViewById<TextView>(CacheR.id.tvHeight).text = "${it.height}厘米"
            view.findViewById<TextView>(CacheR.id.tvBwh).text = it.bwh
            view.findViewById<TextView>(CacheR.id.tvCupSize).text = it.boobs ?: "未知"
            view.findViewById<TextView>(CacheR.id.tvJob).text = it.job
            // Builds HTML from a bold label followed by `detail`, so any tags inside `detail` are
            // rendered too.
            val life = StringBuilder()
                .append(if (context != null) "<b><tt>经历：</tt></b>" else null)
                .append(it.detail)
                .toString()
            // On API 24 and later the compact mode flag is passed; older versions use the
            // one-argument `fromHtml`.
            view.findViewById<TextView>(CacheR.id.tvLife).text =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    Html.fromHtml(life, Html.FROM_HTML_MODE_COMPACT)
                } else {
                    Html.fromHtml(life)
                }
        }
    }


    companion object {
        const val DEFAULT_VALUE = 0
    }
}
