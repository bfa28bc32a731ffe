/*
 * Binds each SheetFolder to a row of the folder layout with its title and video count; the data is
 * set later through the base adapter.
 */
package com.ralrenia.cache.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hbmomoyf.uaxgfabcdzcajfzbgrfzajdazscurmebodxdx.R;
import com.ralrenia.cache.bean.SheetFolder;

/**
 * Rows of the user's folders: title and how many videos each holds.
 */
public class SheetFolderAdapter extends BaseQuickAdapter<SheetFolder, BaseViewHolder> {
    public SheetFolderAdapter() {
        super(R.layout.item_sheet_folder);
    }

    @Override
    protected void convert(BaseViewHolder helper, SheetFolder item) {
        // A folder with 12 videos shows "12个视频".
        helper.setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_num, item.getVideo_num() + "个视频");
    }
}
