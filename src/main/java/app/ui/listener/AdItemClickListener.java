/*
 * Opens an ad when its image is clicked. Whatever mode holds, the item is passed to
 * AdNavigator.openAd together with the Activity behind the image view. The nonzero-mode branch
 * checks the item for null first.
 */
package app.ui.listener;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import com.ralrenia.cache.bean.AdDataItem;

import kotlin.jvm.internal.Intrinsics;
import helper.AdNavigator;

public final class AdItemClickListener implements View.OnClickListener {
    public final int mode;
    public final AdDataItem item;
    public final ImageView imageView;

    public AdItemClickListener(ImageView imageView, AdDataItem item, int mode) {
        this.mode = mode;
        this.imageView = imageView;
        this.item = item;
    }

    @Override
    public final void onClick(final View view) {
        if (this.mode != 0) {
            final AdDataItem adItem = this.item;
            Intrinsics.checkNotNullParameter(adItem, "$item");
            // The image view's context must be an Activity, or this cast throws
            // ClassCastException.
            final Activity activity = (Activity)this.imageView.getContext();
            AdNavigator.openAd(activity, adItem);
            return;
        }
        final AdDataItem adDataItem = this.item;
        final ImageView imageView = this.imageView;
        final Activity host = (Activity)imageView.getContext();
        AdNavigator.openAd(host, adDataItem);
    }
}
