/*
 * Routes clicks from several screens through one listener. kind selects the branch, and target and
 * payload are cast to the types that branch needs, so mismatched objects fail with
 * ClassCastException on click. Kinds 0, 1 and 6 forward to static handlers of other classes. Kind
 * 2 opens a module, 3 passes a chosen number to a callback, 4 opens an AI template, 5 saves a list
 * of images, and any other value animates and opens a recharge gift. Most branches null-check
 * their objects first and throw NullPointerException before any side effect.
 */
package app.ui.listener;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import androidx.constraintlayout.motion.widget.MotionLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.hbmomoyf.uaxgfabcdzcajfzbgrfzajdazscurmebodxdx.R;
import com.ralrenia.cache.adapter.BtAdapter;
import com.ralrenia.cache.adapter.LikeMovieAdapter;
import com.ralrenia.cache.bean.AITemplateBean;
import com.ralrenia.cache.bean.ImageModel;
import com.ralrenia.cache.bean.MoviesBt;
import com.ralrenia.cache.ui.page.activity.RechargeGiftActivity;
import com.ralrenia.cache.ui.page.seckill.SeckillDetailActivity;
import com.ralrenia.cache.ui.page.seckill.seckillDetailEntity;
import com.ralrenia.cache.ui.widget.CoverVideoPlayer;
import com.ralrenia.cache.widget.NumberButton;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import ui.dialog.IntegralDialog;
import kotlin.jvm.functions.Function1;
import helper.AdNavigator;
import home.ItemActionHandler;
import app.ui.popup.LoadingDialog;
import app.ui.popup.RechargeGiftDialog;
import dralator.RecordListAdapter;
import dralator.SaveImageTarget;
import kotlin.Unit;
import section.DataItemHolder;
import template.AiTemplateHandler;

public final class DispatchClickListener implements View.OnClickListener {
    public final int kind;
    public final Object payload;
    public final Object target;

    /**
     * Arguments map adapter to target, index to kind and item to payload. Kind 6 expects the
     * entity as target and the activity as payload.
     */
    public DispatchClickListener(Object adapter, int index, Object item) {
        this.kind = index;
        this.target = adapter;
        this.payload = item;
    }

    @Override
    public final void onClick(final View view) {
        switch (this.kind) {
            // Any kind outside 0 to 6 lands here. The motion layout gets a 1000 ms transition and
            // is sent to state end2. The gift request is then made in the same call, not from a
            // transition listener. dialog.requireActivity() must be a RechargeGiftActivity, or the
            // cast fails.
            default: {
                final RechargeGiftDialog dialog = (RechargeGiftDialog)this.target;
                final View rootView = (View)this.payload;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                Intrinsics.checkNotNullParameter(rootView, "$this_apply");
                ((MotionLayout)rootView.findViewById(R.id.motionLayout)).setTransitionDuration(1000);
                ((MotionLayout)rootView.findViewById(R.id.motionLayout)).transitionToState(R.id.end2);
                // The server opens the gift by its code; the gifts page that shows the dialog hears of it.
                ((RechargeGiftActivity) dialog.requireActivity()).actions.openRechargeGift(dialog.requireActivity(), dialog.gift.getCode());
                return;
            }
            case 6: {
                SeckillDetailActivity.onActionClick((seckillDetailEntity)this.target, (SeckillDetailActivity)this.payload, view);
                return;
            }
            case 5: {
                final RecordListAdapter recordAdapter = (RecordListAdapter)this.target;
                final List<String> images = (List<String>)this.payload;
                Intrinsics.checkNotNullParameter(recordAdapter, "this$0");
                Intrinsics.checkNotNullParameter(images, "$images");
                // The adapter's activity is the context for the loading dialog. Each Glide request
                // uses the application context, so the loads follow the application lifecycle
                // rather than the activity's.
                final Context context = recordAdapter.activity;
                final LoadingDialog loadingDialog = new LoadingDialog(context);
                loadingDialog.show();
                // One request is made per URL, and every one shares the same loadingDialog through
                // its own SaveImageTarget. With an empty list the dialog is shown and no load
                // starts.
                for (final String url : images) {
                    final RequestBuilder<Bitmap> request = Glide.with(context.getApplicationContext()).asBitmap().load(new ImageModel(url));
                    request.into(new SaveImageTarget(recordAdapter, loadingDialog));
                }
                return;
            }
            case 4: {
                final AiTemplateHandler templateHandler = (AiTemplateHandler)this.target;
                final AITemplateBean item = (AITemplateBean)this.payload;
                Intrinsics.checkNotNullParameter(templateHandler, "this$0");
                Intrinsics.checkNotNullParameter(item, "$item");
                // The template is opened with the handler's activity, which is not null-checked
                // here.
                AdNavigator.openTemplate(templateHandler.activity, item);
                return;
            }
            case 3: {
                final IntegralDialog integralDialog = (IntegralDialog)this.target;
                final View rootView = (View)this.payload;
                Intrinsics.checkNotNullParameter(integralDialog, "this$0");
                Intrinsics.checkNotNullParameter(rootView, "$this_apply");
                // With no callback set the click does nothing. Otherwise the callback gets the
                // number held by numberBtn at click time, and the returned Unit is discarded.
                final Function1<Integer, Unit> callback = integralDialog.callback;
                if (callback != null) {
                    final Unit invoke = callback.invoke(((NumberButton)rootView.findViewById(R.id.numberBtn)).getNumber());
                }
                return;
            }
            case 2: {
                final ItemActionHandler handler = (ItemActionHandler)this.target;
                final DataItemHolder dataThree = (DataItemHolder)this.payload;
                Intrinsics.checkNotNullParameter(handler, "this$0");
                Intrinsics.checkNotNullParameter(dataThree, "$dataThree");
                // The view is required here because its context is what the module is opened with.
                Intrinsics.checkNotNullParameter(view, "v");
                final Context context = view.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "v.context");
                // sortType is an Integer and is passed on without a null check, so a null value
                // reaches openModule as is.
                final Integer sortType = dataThree.sortType;
                handler.openModule(context, dataThree.title, dataThree.moduleId, sortType);
                return;
            }
            case 1: {
                // Kind 1 forwards the adapter and the video player to
                // LikeMovieAdapter.onPlayerClick.
                LikeMovieAdapter.onPlayerClick((LikeMovieAdapter)this.target, (CoverVideoPlayer)this.payload);
                return;
            }
            case 0: {
                // Kind 0 forwards the adapter and the torrent movie item to BtAdapter.onItemClick.
                BtAdapter.onItemClick((BtAdapter)this.target, (MoviesBt)this.payload);
                return;
            }
        }
    }
}
