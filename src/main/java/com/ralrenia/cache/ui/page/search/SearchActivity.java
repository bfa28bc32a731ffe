/*
 * Searches movies and producers for a keyword and shows hot tags in a horizontal row. The tags
 * arrive as a JSON extra parsed with Gson, and a tap on one goes to SwitchItemClickListener with
 * the same list. search is the single entry point for the intent keyword, the search button and
 * the editor-action dispatcher. It puts the keyword in the box, loads movies into the two-column
 * grid and passes the keyword on to SearchProductFragment.
 */
package com.ralrenia.cache.ui.page.search;

import android.os.Bundle;
import android.widget.EditText;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hbmomoyf.uaxgfabcdzcajfzbgrfzajdazscurmebodxdx.R;
import com.ralrenia.cache.adapter.MovieAdapter;
import com.ralrenia.cache.base.BaseActivity;
import com.ralrenia.cache.bean.ListEntity;
import com.ralrenia.cache.bean.Movies;
import com.ralrenia.cache.bean.VideoTag;
import com.ralrenia.cache.utils.ActivityLifecycleBinder;

import api.ApiClient;
import api.ApiObserver;

import java.util.ArrayList;
import java.util.List;

/**
 * Search (extras "keyword", and the hot tags "tags" as JSON): the movies that match the keyword,
 * and in the producer tab the producers.
 */
public class SearchActivity extends BaseActivity {
    public MovieAdapter adapter;
    public ListEntity<VideoTag> tags;
    public SearchProductFragment productFragment;
    public EditText searchInput;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        initToolbarStatus();
        // Gson returns null for a null or empty JSON string, which is why tags is null-checked
        // below.
        tags = new Gson().fromJson(getIntent().getStringExtra("tags"), new TypeToken<ListEntity<VideoTag>>() {
        }.getType());
        // the tags in a row; a tap searches for one
        RecyclerView tagRow = findViewById(R.id.rv_tags);
        tagRow.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        // When tags is null the tag row gets an empty list instead.
        List<VideoTag> tagList = tags != null ? tags.getList() : new ArrayList<>();
        BaseQuickAdapter<VideoTag, BaseViewHolder> tagAdapter =
                new BaseQuickAdapter<VideoTag, BaseViewHolder>(R.layout.item_star_filter, tagList) {
                    @Override
                    protected void convert(BaseViewHolder helper, VideoTag item) {
                        helper.setText(R.id.tv_filter, item.getTitle());
                    }
                };
        tagAdapter.bindToRecyclerView(tagRow);
        // The listener gets the same list object the adapter shows, so tapped positions index the
        // right tag.
        tagAdapter.setOnItemClickListener(new app.cache.listener.SwitchItemClickListener(tagList, this, 3));
        RecyclerView results = findViewById(R.id.recyclerView);
        results.setLayoutManager(new GridLayoutManager(this, 2));
        adapter = new MovieAdapter();
        adapter.bindToRecyclerView(results);
        productFragment = new SearchProductFragment();
        // commitNow adds the fragment at once, so productFragment is attached before the intent
        // keyword is searched below.
        getSupportFragmentManager().beginTransaction().add(R.id.frameLayout, productFragment).commitNow();
        EditText input = searchInput = findViewById(R.id.et_search);
        // Editor actions on the box go to EditorActionDispatcher case 1 with this activity.
        input.setOnEditorActionListener(new ui.dialog.EditorActionDispatcher(1, this));
        // The box's text is searched as it is. Unlike the intent keyword, an empty box is not
        // skipped.
        findViewById(R.id.tv_search).setOnClickListener(v -> search(input.getText().toString(), true));
        String keyword = getIntent().getStringExtra("keyword");
        // A missing or empty keyword leaves the page without results until the user searches.
        if (keyword != null && !keyword.isEmpty()) {
            search(keyword, false);
        }
    }

    /** Shows the keyword in the box and searches movies and producers for it. */
    public void search(String keyword, boolean typed) {
        ((EditText) findViewById(R.id.et_search)).setText(keyword);
        // When the movies arrive they replace the grid's data. The producer search below starts at
        // the same time, not after this one ends.
        ApiClient.get().searchMovies(keyword).compose(new ActivityLifecycleBinder<>(this))
                .subscribe(new ApiObserver<ListEntity<Movies>>(this, true) {
                    @Override
                    public void onHandleSuccess(ListEntity<Movies> data) {
                        adapter.setNewData(data.getList());
                    }
                });
        // The fragment runs its own request and fills its own list.
        productFragment.search(keyword);
    }
}
