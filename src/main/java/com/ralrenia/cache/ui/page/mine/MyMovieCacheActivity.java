/*
 * Lists every entry of the public Movies directory in a RecyclerView built in code and placed in
 * the shared frame layout. A tap opens LocalVideoPlayActivity for that entry. The directory is
 * read once in onCreate, so files added later appear only when the page is created again. The
 * entry's path and name are passed as the "path" and "title" extras that the player page reads.
 */
package com.ralrenia.cache.ui.page.mine;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hbmomoyf.uaxgfabcdzcajfzbgrfzajdazscurmebodxdx.R;
import com.ralrenia.cache.base.BaseActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

/** My downloads: the movies that the liked list downloaded into the public Movies folder; a tap
 * plays one in LocalVideoPlayActivity. */
@Route(path = "/my/myMovieCache")
public class MyMovieCacheActivity extends BaseActivity {
    public RecyclerView list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_frame);
        initToolbarStatus();
        setToolBarTitle("我的下载");
        list = new RecyclerView(this);
        list.setLayoutManager(new LinearLayoutManager(this));
        ((FrameLayout) findViewById(R.id.frameLayout)).addView(list);
        // listFiles returns null when the directory is missing or can't be read, and that case
        // becomes an empty list below. It also returns subfolders, which are listed like files, in
        // no guaranteed order.
        File[] files = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES).listFiles();
        // The array is copied into a new ArrayList because Arrays.asList is fixed-size and the
        // adapter may add to or remove from its data list.
        BaseQuickAdapter<File, BaseViewHolder> adapter = new BaseQuickAdapter<File, BaseViewHolder>(R.layout.item_mine_menu,
                files == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(files))) {
            @Override
            protected void convert(BaseViewHolder helper, File item) {
                // Only the bare file name is shown, extension included. Size and date are not
                // read.
                helper.setText(R.id.tv_title, item.getName());
            }
        };
        adapter.bindToRecyclerView(list);
        // The item is looked up by position when the tap happens, so it matches what the adapter
        // holds at that moment.
        adapter.setOnItemClickListener((baseAdapter, view, position) -> startActivity(new Intent(this, LocalVideoPlayActivity.class)
                .putExtra("path", adapter.getItem(position).getPath()).putExtra("title", adapter.getItem(position).getName())));
    }
}
