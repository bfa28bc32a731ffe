/*
 * Fills each row of an order-record list. Every row gets its time, price, order number, prompt
 * tags, remark and a link to the source picture. Result pictures, the video player, and the
 * delete, save and preview actions are set up only when the list's status is "3".
 * RecordMultiTypeAdapter picks the row layout by reading this adapter's aiType and orderStatus.
 * Click handlers receive this adapter so they can reach its activity.
 */
package dralator;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import adapter.BaseRecyclerAdapter;
import adapter.TagViewHolder;

import clicks.ClickAction;
import clicks.HolderClickAction;

import com.aiapp.main.R;
import com.ralrenia.cache.bean.AIOrdersBean;
import com.ralrenia.cache.player.CoverPlayer;

import app.ui.listener.DispatchClickListener;

import imageclick.ImageClickAction;

import java.util.List;
import java.util.NoSuchElementException;

import media.ImageUtils;
import media.PlayerClickAction;

import preview.PreviewClickAction;

import config.VideoHost;

import state.AppState;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public final class RecordListAdapter extends BaseRecyclerAdapter {
    public final Activity activity;
    /**
     * aiType and orderStatus are fixed for each adapter, so every row in one list gets the same
     * layout choice and takes the same status branch.
     */
    public final String aiType;
    public final String orderStatus;

    @Override
    public final void convert(TagViewHolder tagViewHolder, Object obj, int position) {
        AIOrdersBean item = (AIOrdersBean) obj;
        tagViewHolder.setText(R.id.tv_time, item.getCreateTime());
        // An empty or null price text is written as an empty string, so a reused holder does not
        // keep an earlier row's price.
        if (TextUtils.isEmpty(item.getPriceText())) {
            tagViewHolder.setText(R.id.tv_price, "");
        } else {
            tagViewHolder.setText(R.id.tv_price, item.getPriceText());
        }
        // A status "3" list shows the price in red, and any other status uses the white color
        // resource.
        String status = this.orderStatus;
        if ("3".equals(status)) {
            tagViewHolder.setTextColor(R.id.tv_price, "#ff6565");
        } else {
            TextView textView = (TextView) tagViewHolder.getView(R.id.tv_price);
            if (textView != null) {
                textView.setTextColor(textView.getContext().getResources().getColor(com.just.agentweb.R.color.white));
            }
        }
        tagViewHolder.setText(R.id.tv_no, "订单号：" + item.getOrderNo());
        // The keyword and remark views are hidden when their text is empty, so rows without that
        // text leave those lines out.
        if (!TextUtils.isEmpty(item.getDrawTags())) {
            tagViewHolder.setText(R.id.tv_keyword, "您的生成词：" + item.getDrawTags());
            tagViewHolder.setVisible(R.id.tv_keyword, true);
        } else {
            tagViewHolder.setVisible(R.id.tv_keyword, false);
        }
        if (!TextUtils.isEmpty(item.getRemark())) {
            tagViewHolder.setVisible(R.id.tv_desc, true);
            tagViewHolder.setText(R.id.tv_desc, item.getRemark());
        } else {
            tagViewHolder.setVisible(R.id.tv_desc, false);
        }
        String materialPicture = item.getMaterialPicture();
        if (!TextUtils.isEmpty(materialPicture)) {
            tagViewHolder.setVisible(R.id.tv_original, true);
            tagViewHolder.setOnClickListener(R.id.tv_original, new ClickAction(materialPicture, 1, this));
        } else {
            tagViewHolder.setVisible(R.id.tv_original, false);
        }
        if ("3".equals(status)) {
            // The player is hidden first and shown again further down only when a usable video URL
            // exists, so a reused holder never shows an earlier row's player.
            View player = tagViewHolder.getView(R.id.video_player);
            if (player != null) player.setVisibility(View.GONE);
            // A hidden record stops here: its delete area is hidden, and no pictures, video or
            // save action are bound.
            if (item.isHide()) {
                tagViewHolder.setVisible(R.id.ll_delete, false);
                return;
            }
            tagViewHolder.setVisible(R.id.ll_delete, true);
            tagViewHolder.setOnClickListener(R.id.btn_delete, new HolderClickAction(this, tagViewHolder, item, 1));
            String successPicture = item.getSuccessPicture();
            if (!TextUtils.isEmpty(successPicture)) {
                if (StringsKt.startsWith(successPicture, "http", false)) {
                    List pictures = StringsKt.split(successPicture, new String[]{","}, false, 0);
                    String firstPicture = (String) CollectionsKt.first(pictures);
                    ImageUtils.ImageLoader.load((ImageView) tagViewHolder.getView(R.id.iv_icon), firstPicture, 8, R.drawable.default_image_oval);
                    if (pictures.isEmpty()) {
                        throw new NoSuchElementException("List is empty.");
                    }
                    String lastPicture = (String) pictures.get(CollectionsKt.getLastIndex(pictures));
                    ImageUtils.ImageLoader.load((ImageView) tagViewHolder.getView(R.id.iv_icon1), lastPicture, 8, R.drawable.default_image_oval);
                    // All three handlers receive the whole split list, not only the picture they
                    // display.
                    tagViewHolder.setOnClickListener(R.id.iv_icon, new ImageClickAction(this, 3, pictures));
                    tagViewHolder.setOnClickListener(R.id.iv_icon1, new PreviewClickAction(this, 2, pictures));
                    tagViewHolder.setOnClickListener(R.id.btn_save, new DispatchClickListener(this, 5, pictures));
                }
            }
            String successVideo = item.getSuccessVideo();
            // When both host values are set, each occurrence of replaceFrom in the video URL
            // becomes replaceTo, and a null video leaves videoUrl empty. Otherwise String.valueOf
            // is used, which turns null into "null", and the http check below rejects that.
            String replaceFrom = VideoHost.getReplaceFrom();
            String replaceTo = VideoHost.getReplaceTo();
            String videoUrl = "";
            if (!TextUtils.isEmpty(replaceFrom) && !TextUtils.isEmpty(replaceTo)) {
                if (successVideo != null) {
                    videoUrl = StringsKt.replace(successVideo, replaceFrom, replaceTo, false);
                }
            } else {
                videoUrl = String.valueOf(successVideo);
            }
            // The player is shown only for an http URL; otherwise it stays hidden from the earlier
            // step.
            if (!TextUtils.isEmpty(videoUrl) && StringsKt.startsWith(videoUrl, "http", false)) {
                CoverPlayer coverPlayer = (CoverPlayer) tagViewHolder.getView(R.id.video_player);
                if (coverPlayer != null) {
                    coverPlayer.setVisibility(View.VISIBLE);
                    ImageView backButton = coverPlayer.getBackButton();
                    if (backButton != null) {
                        backButton.setVisibility(View.GONE);
                    }
                    coverPlayer.setPlayPosition(position);
                    View fullscreenButton = coverPlayer.getFullscreenButton();
                    if (fullscreenButton != null) {
                        fullscreenButton.setOnClickListener(new PlayerClickAction(coverPlayer, 6, this));
                    }
                    // A new thumbnail view is made on every bind, with the first picture.
                    ImageView imageView = new ImageView(this.activity);
                    coverPlayer.setThumbImageView(imageView);
                    // The thumbnail is given the first comma-separated entry of successPicture,
                    // and an empty value is passed through unchanged.
                    ImageUtils.ImageLoader.load(imageView, TextUtils.isEmpty(successPicture) ? successPicture : successPicture.split(",")[0], 0, 0);
                    coverPlayer.setUp(videoUrl, false, null, AppState.buildHeaders(true), "");
                    // This replaces the save handler set in the picture branch, so a row with both
                    // pictures and a video saves through the record-level ClickAction.
                    tagViewHolder.setOnClickListener(R.id.btn_save, new ClickAction(this, 2, item));
                }
            }
        }
    }

    /**
     * The delegate keeps a reference to this adapter and reads aiType and orderStatus from it each
     * time a layout is chosen.
     */
    public RecordListAdapter(FragmentActivity fragmentActivity, String aiType, String orderStatus) {
        super(fragmentActivity);
        this.activity = fragmentActivity;
        this.aiType = aiType;
        this.orderStatus = orderStatus;
        this.multiTypeDelegate = new RecordMultiTypeAdapter(this);
    }
}
