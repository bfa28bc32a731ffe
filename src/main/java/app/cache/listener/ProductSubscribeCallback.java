/*
 * Applies a successful subscribe or unsubscribe request to one ProductData row in
 * ProductListFragment. It flips the row's subscribed flag, adjusts its subscriber count, shows a
 * toast, broadcasts a SubscribeEvent and redraws only that row.
 */
package app.cache.listener;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.hbmomoyf.uaxgfabcdzcajfzbgrfzajdazscurmebodxdx.R;
import com.ralrenia.cache.bean.ProductData;
import com.ralrenia.cache.bean.SubscribeEvent;
import com.ralrenia.cache.ui.fragment.ProductListFragment;
import com.ralrenia.cache.utils.SingleToast;

import api.ApiObserver;

public final class ProductSubscribeCallback extends ApiObserver<Object> {
    public final int position;
    public final ProductData productData;
    public final ProductListFragment fragment;

    public ProductSubscribeCallback(ProductData productData, ProductListFragment fragment, int position, Activity activity) {
        super(activity, true);
        this.productData = productData;
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public void onHandleSuccess(Object t) {
        // The toggle is local: the response t is never read, and the new state comes from the old
        // flag. For example, 10 subscribers become 11 on subscribe or 9 on unsubscribe.
        final int subscribs = this.productData.getSubscribs();
        // Only a flag of 0 counts as not subscribed. Any other value is treated as subscribed and
        // switched to 0.
        if (this.productData.getIs_subscrib() == 0) {
            this.productData.setIs_subscrib(1);
            this.productData.setSubscribs(subscribs + 1);
            SingleToast.show(this.fragment.requireContext(), this.fragment.getString(R.string.product_subscribe));
        }else {
            this.productData.setIs_subscrib(0);
            this.productData.setSubscribs(subscribs - 1);
            SingleToast.show(this.fragment.requireContext(), this.fragment.getString(R.string.cancel_product_subscribe));
        }
        org.greenrobot.eventbus.EventBus.getDefault().post(new SubscribeEvent(this.productData));
        RecyclerView.Adapter adapter = fragment.adapter;
        // Throws if the adapter is gone, and by then the event above has already been posted.
        kotlin.jvm.internal.Intrinsics.checkNotNull(adapter);
        adapter.notifyItemChanged(this.position);
    }
}
