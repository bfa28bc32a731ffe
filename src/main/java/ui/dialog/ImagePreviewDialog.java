/*
 * A dialog that shows one image, loaded from imageUrl into a PhotoView by ImageUtils.ImageLoader,
 * and closes when the image is tapped. Its window is sized from ScreenUtils instead of from
 * display metrics. A LinkedHashMap created in the constructor is cleared when the view is
 * destroyed.
 */
package ui.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ScreenUtils;
import com.hbmomoyf.uaxgfabcdzcajfzbgrfzajdazscurmebodxdx.R;
import com.ralrenia.cache.dialog.base.BaseDialog;
import com.luck.picture.lib.photoview.PhotoView;

import java.util.LinkedHashMap;

import media.ImageUtils;

public final class ImagePreviewDialog extends BaseDialog {

    /**
     * Created empty in the constructor and cleared in onDestroyView; nothing else in the class
     * reads or writes it.
     */
    public final LinkedHashMap imageCache;
    public final String imageUrl;

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        imageCache.clear();
    }

    @Override
    public final boolean canCancel() {
        return true;
    }

    @Override
    public final int getDialogStyle() {
        return R.style.update_dialog;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.preview_image;
    }

    @Override
    public final void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ImageUtils.ImageLoader.load((PhotoView) mRootView.findViewById(com.ralrenia.cache.R.id.preview_image), imageUrl, 0, 0);
        // The same view is looked up a second time to attach the tap-to-dismiss listener.
        mRootView.findViewById(com.ralrenia.cache.R.id.preview_image).setOnClickListener(v -> dismiss());
    }

    @Override
    public final void setWindowAttributes(Window window) {
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        int screenWidth = ScreenUtils.getScreenWidth();
        // Both sizes come from ScreenUtils, with 600 px taken off the height, so 2400 becomes
        // 1800. CENTER replaces the existing gravity instead of being OR-ed into it.
        int screenHeight = ScreenUtils.getScreenHeight() - 600;
        layoutParams.width = screenWidth;
        layoutParams.height = screenHeight;
        layoutParams.gravity = Gravity.CENTER;
        window.setAttributes(layoutParams);

    }

    /**
     * imgUrl is stored as given and passed to the loader without any check.
     */
    public ImagePreviewDialog(String imgUrl) {
        super();
        this.imageCache = new LinkedHashMap();
        this.imageUrl = imgUrl;
    }
}
