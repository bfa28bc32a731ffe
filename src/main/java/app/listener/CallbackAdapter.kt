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
import androidx.media3.extractor.c_2
import androidx.media3.extractor.metadata.id3.Id3Decoder
import androidx.media3.extractor.mp4.FragmentedMp4Extractor
import androidx.media3.extractor.ogg.OggExtractor
import androidx.media3.extractor.text.SubtitleParser
import androidx.media3.extractor.ts.Ac4Extractor

import com.mobile.app.R
import com.ralrenia.cache.bean.Advertisment
import com.stx.xhb.xbanner.XBanner
import common.ImageLoader
import descriptor.DescriptorRegistry
import descriptor.PageDescriptor
import descriptor.PageDescriptorImpl
import descriptor.WrappedDescriptor
import app.ui.popup.ConfirmDialog
import route.Navigator

import java.lang.reflect.Constructor

// One shared callback implementation; kind selects which behaviour an instance provides.
class CallbackAdapter(val kind: Int) :
    callback.ValueAnimatorListener,
    BitmapFactoryImageDecoder.BitmapDecoder,
    DefaultExtractorsFactory.ExtensionLoader.ConstructorSupplier,
    Id3Decoder.FramePredicate,
    ExtractorsFactory,
    DescriptorRegistry.DescriptorListener,
    com.google.android.material.internal.h_2.a_2,
    click.ClickListener,
    ConfirmDialog.OnConfirmListener,
    XBanner.c_2 {


    override fun apply(x: Any): Any {
      val result = x as TotalCaptureResult
      return false
    }

    /**
     * A WrappedDescriptor is replaced by a new PageDescriptorImpl built from its value. Any other
     * descriptor is returned unchanged.
     */
    override fun wrapDescriptor(page: PageDescriptor): PageDescriptor {
      var row = page
      if (row is WrappedDescriptor) {
        row = PageDescriptorImpl(row.value)
      }
      return row
    }

    /**
     * Binds one banner item. A null item, or one that is not an Advertisment, makes the cast throw
     * before anything is loaded.
     */
    override fun f(item: Any?, view: View) {
      val imageView = view.findViewById<ImageView>(R.id.iv_ads)
      val ads = item as Advertisment
      ImageLoader.load(imageView, ads.getPic())
    }

    override fun onConfirm() {
        Navigator.navigate("/app/login")
    }

    /**
     * The animator must produce Float values, or the cast throws on the first frame.
     */
    override fun a(animator: ValueAnimator, v: View) {
      v.translationX = animator.animatedValue as Float
    }

    /**
     * Only this overload depends on kind: 4 gives fragmented MP4, 5 gives Ogg, and every other
     * value falls back to AC-4.
     */
    override fun createExtractors(): Array<Extractor> {
      when (this.kind) {
        4 -> return FragmentedMp4Extractor.a()
        5 -> return OggExtractor.a()
        else -> return Ac4Extractor.a()
      }
    }

    /**
     * Every branch makes the same call, so kind has no effect here.
     */
    override fun createExtractors(uri: Uri, responseHeaders: Map<String, List<String>>): Array<Extractor> {
      when (this.kind) {
        4 -> return c_2.a(this, uri, responseHeaders)
        5 -> return c_2.a(this, uri, responseHeaders)
        else -> return c_2.a(this, uri, responseHeaders)
      }
    }

    @Throws(ImageDecoderException::class)
    override fun decode(data: ByteArray, length: Int): Bitmap {
      return BitmapFactoryImageDecoder.Factory.a(length, data)
    }

    override fun evaluate(version: Int, id0: Int, id1: Int, id2: Int, id3: Int): Boolean {
      return Id3Decoder.a(version, id0, id1, id2, id3)
    }

    /**
     * Every branch makes the same call, so kind has no effect here.
     */
    override fun experimentalSetTextTrackTranscodingEnabled(enabled: Boolean): ExtractorsFactory {
      when (this.kind) {
        4 -> return c_2.b(this, enabled)
        5 -> return c_2.b(this, enabled)
        else -> return c_2.b(this, enabled)
      }
    }

    @Throws(ClassNotFoundException::class, NoSuchMethodException::class)
    override fun getConstructor(): Constructor<*> {
      return DefaultExtractorsFactory.b()
    }

    /**
     * Every branch makes the same call, so kind has no effect here.
     */
    override fun setSubtitleParserFactory(subtitleParserFactory: SubtitleParser.Factory): ExtractorsFactory {
      when (this.kind) {
        4 -> return c_2.c(this, subtitleParserFactory)
        5 -> return c_2.c(this, subtitleParserFactory)
        else -> return c_2.c(this, subtitleParserFactory)
      }
    }
}
