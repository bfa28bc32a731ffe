/*
 * Serves as an advertisement banner adapter that loads each page's picture, and as a confirmation
 * listener that routes to the login page. The only state is kind, which neither shown method
 * reads, so every instance acts the same.
 */
package app.listener

import android.animation.ValueAnimator
import android.graphics.Bitmap
import android.hardware.camera2.TotalCaptureResult
import android.net.Uri
import android.view.View
import android.widget.ImageView

import androidx.media3.exoplayer.image.BitmapFactoryImageDecoder
import androidx.media3.exoplayer.image.ImageDecoderException
import androidx.media3.extractor.DefaultExtractorsFactory
import androidx.media3.extractor.Extractor
import androidx.media3.extractor.ExtractorsFactory
import androidx.media3.extractor.metadata.id3.Id3Decoder
import androidx.media3.extractor.mp4.FragmentedMp4Extractor
import androidx.media3.extractor.ogg.OggExtractor
import androidx.media3.extractor.text.SubtitleParser
import androidx.media3.extractor.ts.Ac4Extractor

import com.mobile.app.R
import com.ralrenia.cache.bean.Advertisment
import com.stx.xhb.xbanner.XBanner
import media.ImageUtils.ImageLoader
import app.ui.popup.ConfirmDialog
import router.RouterNavigator as Navigator

import java.lang.reflect.Constructor

// One shared callback implementation; kind selects which behaviour an instance provides.
class CallbackAdapter(val kind: Int) :
    click.ClickListener,
    ConfirmDialog.OnConfirmListener,
    XBanner.XBannerAdapter {


    override fun loadBanner(item: Any?, view: View) {
      // Each banner page must contain an iv_ads image view, and each item must be an Advertisment
      // or the cast throws; its picture is then loaded into that view through ImageLoader.
      val imageView = view.findViewById<ImageView>(R.id.iv_ads)
      val ads = item as Advertisment
      ImageLoader.load(imageView, ads.getPic())
    }

    override fun onConfirm() {
        // Every confirmation goes to the same fixed login route, whatever kind the instance holds.
        Navigator.navigate("/app/login")
    }
}
