/*
 * Receives the picture selector's result, keeps the picked list for the account page, and loads
 * the first item's path into iv_avatar with Glide; a cancel changes nothing.
 */
package com.ralrenia.cache.ui.page.main;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.hbmomoyf.uaxgfabcdzcajfzbgrfzajdazscurmebodxdx.R;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import java.util.ArrayList;

/** A picked avatar: kept, and shown on the account manager page. */
public class AvatarResultCallback implements OnResultCallbackListener<LocalMedia> {
    public final UserMangerActivity activity;
    /**
     * Null until a pick arrives; each new pick replaces it.
     */
    public ArrayList<LocalMedia> result;

    public AvatarResultCallback(UserMangerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(ArrayList<LocalMedia> result) {
        this.result = result;
        // Only the first item is shown, and it is read at index 0, so the result must hold at
        // least one item.
        Glide.with(activity).load(result.get(0).getPath()).into((ImageView) activity.findViewById(R.id.iv_avatar));
    }

    @Override
    public void onCancel() {
    }
}
