/*
 * Gathers several unrelated UI callbacks into one class. Each method casts the stored target to
 * the one activity or fragment it serves, so an instance only works for the callback that matches
 * its target's type, and a wrong target throws ClassCastException. Only onBarChange branches on
 * kind. The fields are fixed at construction and no mutable state is shared. Together the methods
 * check connectivity, pad for a notch, open a cropped avatar picker, open banner ads, bind bank
 * card banner pages, delete the checked folders through a lifecycle-bound request, and dismiss a
 * share dialog.
 */
package app.listener

import android.app.Dialog
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.common.TrackGroup
import io.reactivex.functions.Consumer
import androidx.media3.common.util.ListenerSet
import androidx.media3.datasource.cache.CacheWriter
import androidx.media3.exoplayer.offline.ProgressiveDownloader
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import androidx.media3.extractor.text.CuesWithTiming

import app.ui.listener.ActionClickListener
import camera.CameraInterceptListener
import app.ui.action.DeleteFoldersCallback
import collect.FolderIdTransform
import androidx.core.content.ContextCompat as ColorResolver
import com.mobile.app.R
import com.ralrenia.cache.bean.Advertisment
import com.ralrenia.cache.bean.SheetFolder
import com.ralrenia.cache.bean.UserBindBankCardEntity
import com.ralrenia.cache.dialog.base.CommonDialog
import com.ralrenia.cache.ui.fragment.collect.CollectLongVideoFragment
import com.ralrenia.cache.ui.page.main.AvatarResultCallback
import com.ralrenia.cache.ui.page.main.MoviesDetailActivity
import com.ralrenia.cache.ui.page.main.ProductDetailActivity
import com.ralrenia.cache.ui.page.main.UserMangerActivity
import com.ralrenia.cache.ui.page.mine.MyShareActivity
import com.ralrenia.cache.ui.page.seckill.SeckillDetailActivity
import com.ralrenia.cache.ui.page.withdraw.WithdrawActivity
import com.ralrenia.cache.utils.NetworkUtils
import com.ralrenia.cache.utils.SingleToast
import com.luck.picture.lib.basic.PictureSelectionCameraModel
import com.luck.picture.lib.basic.PictureSelectionModel
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.stx.xhb.xbanner.XBanner
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity
import com.yalantis.ucrop.UCrop
import helper.AdNavigator
import connection.ConnectionCallback
import app.ui.popup.ConfirmDialog
import engine.CompressEngine
import engine.CropEngine
import engine.PictureImageEngine
import mainthread.MainThreadScheduler
import app.renvavan.NavigationClickListener
import api.ApiClient as RetrofitClient
import option.OptionDialog
import refresh.RefreshListener
import sandbox.SandboxFileEngine
import scheduler.SchedulerTransformer
import com.gyf.immersionbar.BarProperties
import com.gyf.immersionbar.OnBarListener as BarPropertiesListener

// One shared callback implementation; kind selects which behaviour an instance provides
// and target holds the object it acts on.
class ActionDispatcher(val kind: Int, val target: Any?) :
    Consumer<Any?>,
    ConfirmDialog.OnConfirmListener, BarPropertiesListener,
    XBanner.OnItemClickListener, CommonDialog.DialogListener, OptionDialog.SelectionListener, XBanner.XBannerAdapter, RefreshListener
{
    // Every kind expects an activity target and
    // a ConnectionCallback argument.
    override fun accept(t: Any?) {
      // The when has only an else branch, so the value of kind never changes what accept does.
      when (this.kind) {
        else -> {
          val activity = this.target as RxAppCompatActivity
          val connection = t as ConnectionCallback
          // When offline, a toast shows the not_isconnect string and the connection is cancelled;
          // when online nothing happens and the caller's flow goes on unchanged.
          if (!NetworkUtils.isConnected(activity)) {
            SingleToast.show(activity, activity.getString(R.string.not_isconnect))
            connection.cancel()
          }
        }
      }
    }

    override fun onBarChange(barProperties: BarProperties) {
      // Kind 10 expects a MoviesDetailActivity; every other kind hands off to
      // SeckillDetailActivity's static handler, so those instances must hold a
      // SeckillDetailActivity.
      when (this.kind) {
        10 -> {
          val activity: AppCompatActivity = target as MoviesDetailActivity
          // Only notch screens get padding: cstl's top padding becomes the notch height and the
          // other three sides are set to 0, replacing any padding they had.
          if (barProperties.isNotchScreen) {
            activity.findViewById<View>(R.id.cstl).setPadding(0, barProperties.notchHeight, 0, 0)
          }
        }
        else -> {
          SeckillDetailActivity.onBarPropertiesChanged((target as SeckillDetailActivity), barProperties)
        }
      }
    }

    override fun onAlbumOptionSelected(item: String) {
        val wrapperContext = target as UserMangerActivity
        // Any string other than the localized select_album text, including an unexpected one,
        // falls through to the camera path below.
        if (item == wrapperContext.getString(R.string.select_album)) {
            val galleryCallback = AvatarResultCallback(wrapperContext)
            // Opens the gallery for images only; the chain below limits it to one selection in
            // mode 1.
            val model: PictureSelectionModel = PictureSelector.create(wrapperContext)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(PictureImageEngine.ImageEngineHolder.instance)
            // Crop settings give a 1:1 square crop with a circular dimmed overlay and no frame or
            // grid, grey status bar and toolbar with white widgets, hidden bottom controls and
            // zoom up to 100 times.
            val options = UCrop.Options()
            options.setShowCropFrame(false)
            options.setShowCropGrid(false)
            options.setCircleDimmedLayer(true)
            options.withAspectRatio(1.0f, 1.0f)
            val grey = ColorResolver.getColor(wrapperContext, R.color.ps_color_grey)
            options.setStatusBarColor(grey)
            options.setToolbarColor(grey)
            options.setToolbarWidgetColor(ColorResolver.getColor(wrapperContext, R.color.ps_color_white))
            options.setHideBottomControls(true)
            options.isForbidSkipMultipleCrop(true)
            options.setMaxScaleMultiplier(100f)
            // Only the gallery path adds a compress engine and a camera intercept listener; the
            // camera path sets just the crop and sandbox engines.
            model.setCropEngine(CropEngine(options))
                .setSandboxFileEngine(SandboxFileEngine())
                .setCompressEngine(CompressEngine())
                .setCameraInterceptListener(CameraInterceptListener())
                .setMaxSelectNum(1)
                .setSelectionMode(1)
                .forResult(galleryCallback)

            // Returning here keeps the camera picker below from also opening after the gallery.
            return
        }
        // The camera path builds its own copy of the same crop options, so a change to one path's
        // settings must be repeated in the other.
        val cameraCallback = AvatarResultCallback(wrapperContext)
        val model: PictureSelectionCameraModel = PictureSelector.create(wrapperContext)
            .openCamera(SelectMimeType.ofImage())
        val options = UCrop.Options()
        options.setShowCropFrame(false)
        options.setShowCropGrid(false)
        options.setCircleDimmedLayer(true)
        options.withAspectRatio(1.0f, 1.0f)
        val grey = ColorResolver.getColor(wrapperContext, R.color.ps_color_grey)
        options.setStatusBarColor(grey)
        options.setToolbarColor(grey)
        options.setToolbarWidgetColor(ColorResolver.getColor(wrapperContext, R.color.ps_color_white))
        options.setHideBottomControls(true)
        options.isForbidSkipMultipleCrop(true)
        options.setMaxScaleMultiplier(100f)
        model.setCropEngine(CropEngine(options))
            .setSandboxFileEngine(SandboxFileEngine())
            .forResult(cameraCallback)
    }

    override fun onItemClick(xBanner: XBanner?, item: Any?) {
      val activity = target as ProductDetailActivity
      // A null item is ignored, but a non-null item that is not an Advertisment throws on this
      // cast.
      val ads = item as Advertisment?
      if (ads != null) {
        AdNavigator.open(activity, ads)
      }
    }


    // Each banner page shows one of two states: an add button when the card has no bank number, or
    // the bank name, the number and a delete button.
    override fun loadBanner(item: Any?, holder: View?) {
      val activity = target as WithdrawActivity
      val entity = item as UserBindBankCardEntity
      val llContent = holder!!.findViewById<View?>(R.id.ll_content) as LinearLayout
      val ivAdd = holder.findViewById<View?>(R.id.iv_add) as ImageView
      val tvBank = holder.findViewById<View?>(R.id.tv_bank) as TextView
      val tvBankNum = holder.findViewById<View?>(R.id.tv_bank_num) as TextView
      val ivDel = holder.findViewById<View?>(R.id.iv_del) as ImageView
      // Example: a bank number of length 0 makes the add button visible and hides the content and
      // delete views; any other number does the reverse.
      val isEmpty = entity.getBank_no().length == 0
      val addVisibility = if (isEmpty) {
        View.VISIBLE
      } else {
        View.GONE
      }
      val contentVisibility = if (isEmpty) {
        View.GONE
      } else {
        View.VISIBLE
      }
      val delVisibility = if (isEmpty) {
        View.GONE
      } else {
        View.VISIBLE
      }

      ivAdd.setVisibility(addVisibility)
      llContent.setVisibility(contentVisibility)
      ivDel.setVisibility(delVisibility)

      // The empty page only wires the add button, and the return skips text binding because the
      // content views are hidden.
      if (isEmpty) {
        ivAdd.setOnClickListener(NavigationClickListener(11))
        return
      }

      tvBank.setText(entity.getBank_name())
      tvBankNum.setText(entity.getBank_no())
      // The delete listener gets the activity, 5 and this page's entity, so each page deletes its
      // own card.
      ivDel.setOnClickListener(ActionClickListener(activity, 5, item))
    }


    override fun onConfirm() {
      val fragment = target as CollectLongVideoFragment
      // The null check only catches a missing adapter or data list; rows holds the SheetFolder
      // items whose isCheck flag is set.
      val rows = fragment.adapter?.getData()?.filter { x -> (x as SheetFolder).isCheck } as List<SheetFolder>?
      if (rows != null) {
        // joinToString's default separator is ", ", so two checked folders yield "A, B", where A
        // and B are what FolderIdTransform returns for each.
        val ids = rows.joinToString(transform = FolderIdTransform.INSTANCE)
        // The request runs on the background scheduler, delivers on the main thread and is bound
        // to the fragment's lifecycle, so it is dropped when that lifecycle ends.
        val request = RetrofitClient.getService().deleteSheetFolders(ids)
            .subscribeOn(SchedulerTransformer.background)
            .observeOn(MainThreadScheduler.get())
            .compose(fragment.bindToLifecycle())
        val context: Context? = fragment.context
        // DeleteFoldersCallback gets the same rows that were sent, along with the fragment and its
        // context, which may be null if the fragment is detached.
        request.subscribe(DeleteFoldersCallback(fragment, rows, context))
      }
  }

    override fun onSuccess() {
        // A null dialog makes this a no-op, so a repeated success call does nothing more.
        val downloadDialog: Dialog? = (target as MyShareActivity).dialog
        downloadDialog?.dismiss()
    }

}
