/*
 * Shares picks with other views through SelectedTagsStore: selectedTags holds the picked tags
 * across category switches, and tagsChanged tells the adapters to redraw after picks change in
 * place. loadData fetches the categories and binds them as tabs; a tab click sets currentCategory
 * and calls reload, which rebuilds tags and scenes from the server groups and swaps stored picks
 * for the new objects. submit joins the picked ids into one comma list for the order request and
 * clears the picks once it succeeds. The grid adapters get the tags and scenes list objects once
 * in initViews, so reload empties and refills those same lists and never replaces them.
 */
package com.ralrenia.cache.ui.ai.main.imagine;

import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.hbmomoyf.uaxgfabcdzcajfzbgrfzajdazscurmebodxdx.R;
import com.ralrenia.cache.bean.AIOrdersBean;
import com.ralrenia.cache.bean.imagine.Categories;
import com.ralrenia.cache.bean.imagine.Tags;
import com.ralrenia.cache.ui.ai.AIAppFragment;
import com.ralrenia.cache.utils.ActivityLifecycleBinder;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

import java.util.ArrayList;
import java.util.List;

import api.ApiClient;
import api.ApiObserver;
import app.renvavan.CategoryTabAdapter;
import app.renvavan.ImagineTagAdapter;
import app.renvavan.SearchQueryHandler;
import app.renvavan.SelectedTagAdapter;
import app.renvavan.TagAdapter;
import app.ui.listener.RouteClickListener;
import store.SelectedTagsStore;

/**
 * The AI corner's imagine page, under its own toolbar: the categories as tabs, the tags of the
 * chosen one (searched by searchKeyword) in a 3-column grid, one title row per group, its scene
 * groups under the grid, the picked tags, and the button that orders a picture from them.
 */
public class RenvaVanFragment extends AIAppFragment {
    /** The imagine orders' type, as the creation records list them. */
    public static final String AI_TYPE = "5";
    /**
     * Empty means no filter. reload reads it when called, and a reply is kept only if it still
     * matches.
     */
    public String searchKeyword = "";
    public final ArrayList<Categories> categories = new ArrayList<>();
    /** The grid's rows: a title (itemType 1) before each group's tags. */
    public final List<Tags> tags = new ArrayList<>();
    /** The scene groups' rows (a group holding a type "2" tag, which picks a child in a popup). */
    public final List<Tags> scenes = new ArrayList<>();
    /**
     * An index into categories, 0 until a tab is picked. reload reads it when called and compares
     * it again when the reply comes.
     */
    public int currentCategory;
    /**
     * Built only after the categories arrive, so it is null before that.
     */
    public CategoryTabAdapter tabAdapter;
    public RecyclerView rvTags;
    public RecyclerView rvSelected;
    public ImagineTagAdapter imagineAdapter;
    public TagAdapter tagAdapter;
    public SelectedTagAdapter selectedAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_renvavan;
    }

    @Override
    public void onToolbarReady(Toolbar toolbar, TextView tvTitle) {
        tvTitle.setText(R.string.ai_imagine_title);
        tvRight.setText(R.string.ai_share);
        tvRight.setOnClickListener(new RouteClickListener(1));
    }

    @Override
    public void initViews() {
        // The shared list is made only once, and an existing one is kept, so picks made earlier
        // survive a new view of this fragment.
        if (SelectedTagsStore.selectedTags.getValue() == null) {
            SelectedTagsStore.selectedTags.setValue(new ArrayList<>());
        }
        rvTags = findViewById(R.id.rv_tags);
        rvTags.setLayoutManager(new GridLayoutManager(requireActivity(), 3));
        imagineAdapter = new ImagineTagAdapter(requireActivity());
        // The adapter gets the tags list itself, which reload later empties and refills before
        // posting tagsChanged.
        imagineAdapter.setNewData(tags);
        rvTags.setAdapter(imagineAdapter);
        RecyclerView rvScene = findViewById(R.id.rv_scene);
        rvScene.setLayoutManager(new GridLayoutManager(requireActivity(), 3));
        tagAdapter = new TagAdapter(requireActivity());
        tagAdapter.setNewData(scenes);
        rvScene.setAdapter(tagAdapter);
        rvSelected = findViewById(R.id.rv_selected);
        rvSelected.setLayoutManager(new LinearLayoutManager(requireActivity(), RecyclerView.HORIZONTAL, false));
        selectedAdapter = new SelectedTagAdapter(requireActivity());
        rvSelected.setAdapter(selectedAdapter);
        // A copy is handed to the strip, so reload's in-place set calls on the store's list do not
        // reach the strip until a new value is posted.
        SelectedTagsStore.selectedTags.observe(getViewLifecycleOwner(), picked -> selectedAdapter.setNewData(picked == null ? null : new ArrayList<>(picked)));
        // A tag taken off the strip is unselected in place; the grid restyles it.
        SelectedTagsStore.tagsChanged.observe(getViewLifecycleOwner(), changed -> {
            // The event carries no position, so both grids are fully rebound.
            imagineAdapter.notifyDataSetChanged();
            tagAdapter.notifyDataSetChanged();
        });
    }

    @Override
    public void initListeners() {
        EditText etSearch = findViewById(R.id.et_search);
        SearchQueryHandler search = new SearchQueryHandler(this);
        // The text is trimmed, so "  cat " searches "cat" and an entry of only spaces becomes the
        // empty keyword.
        findViewById(R.id.tv_search).setOnClickListener(v -> search.invoke(etSearch.getText().toString().trim()));
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            // Other editor actions return false, so the default handling still applies to them.
            if (actionId != EditorInfo.IME_ACTION_SEARCH) return false;
            search.invoke(etSearch.getText().toString().trim());
            return true;
        });
        findViewById(R.id.btn_submit).setOnClickListener(v -> submit());
    }

    @Override
    public void loadData() {
        // The cast requires the hosting activity to be an RxAppCompatActivity, or it throws
        // ClassCastException.
        ApiClient.get().getImagineCategories()
                .compose(new ActivityLifecycleBinder<>((RxAppCompatActivity) requireActivity()))
                .subscribe(new ApiObserver<List<Categories>>(requireActivity(), true) {
                    @Override
                    public void onHandleSuccess(List<Categories> data) {
                        // Emptied and refilled rather than replaced, since the tab adapter below
                        // is built on this same list.
                        categories.clear();
                        categories.addAll(data);
                        tabAdapter = new CategoryTabAdapter(categories, requireActivity());
                        // Each tab click stores its index and reloads; tags of other categories
                        // are not kept, only the picks in the store are.
                        tabAdapter.bind(findViewById(R.id.ll_tabs), index -> {
                            currentCategory = index;
                            reload();
                        });
                        // With no categories no tab is selected, so the grid stays empty.
                        if (!categories.isEmpty()) tabAdapter.select(0);
                    }
                });
    }

    /** Loads the current category's tags that match searchKeyword. */
    public void reload() {
        // Nothing is loaded before the categories arrive or when the server sent none; without
        // this check, categories.get would throw.
        if (categories.isEmpty()) return;
        // The category and keyword are captured now, so the reply can be compared with the state
        // at the time it arrives.
        final int category = currentCategory;
        final String keyword = searchKeyword;
        ApiClient.get().getImagineTags(categories.get(category).getId(), keyword)
                .compose(new ActivityLifecycleBinder<>((RxAppCompatActivity) requireActivity()))
                .subscribe(new ApiObserver<List<Categories.Group>>(requireActivity(), true) {
                    @Override
                    public void onHandleSuccess(List<Categories.Group> data) {
                        // An answer to an earlier category or search is dropped.
                        if (category != currentCategory || !keyword.equals(searchKeyword)) return;
                        // Both lists are emptied in place, because the adapters still point at
                        // them.
                        tags.clear();
                        scenes.clear();
                        // The store's own list, not a copy, so the set calls below change what the
                        // store holds even before setValue. initViews set a list before any
                        // reload, so it is not null here.
                        List<Tags> picked = SelectedTagsStore.selectedTags.getValue();
                        for (Categories.Group group : data) {
                            List<Tags> rows = tags;
                            // A group holding even one type "2" tag goes wholly to scenes, title
                            // included; for example, tags of types "1", "2" and "1" all land in
                            // scenes.
                            for (Tags tag : group.getTags()) if ("2".equals(tag.getType())) rows = scenes;
                            // A title row made on the client, with no id, itemType 1 and the
                            // group's name.
                            Tags title = new Tags();
                            title.setItemType(1);
                            title.setName(group.getName());
                            rows.add(title);
                            for (Tags tag : group.getTags()) {
                                // A tag picked before stays picked when its category shows again.
                                for (Tags p : picked) {
                                    // Matched by id, because each load builds new tag objects; the
                                    // old pick's chosen child carries over.
                                    if (p.getId().equals(tag.getId())) {
                                        tag.setSelected(true);
                                        tag.setSelectTag(p.getSelectTag());
                                        // Puts the new object in the old one's slot. The loop
                                        // breaks right after, so no later iteration runs over the
                                        // changed list.
                                        picked.set(picked.indexOf(p), tag);
                                        break;
                                    }
                                }
                                rows.add(tag);
                            }
                        }
                        // The strip takes the tags that now stand for the picked ones, so its delete finds them.
                        SelectedTagsStore.selectedTags.setValue(picked);
                        // Tells both grids to redraw, because the selected flags were set on the
                        // new objects in place.
                        SelectedTagsStore.tagsChanged.setValue(true);
                    }
                });
    }

    /** Orders a picture from the picked tags; a type "2" tag sends its chosen child. */
    public void submit() {
        List<Tags> picked = SelectedTagsStore.selectedTags.getValue();
        // With no list or nothing picked, a toast is shown and no request is sent.
        if (picked == null || picked.isEmpty()) {
            ToastUtils.showShort(R.string.ai_choose_tag);
            return;
        }
        StringBuilder ids = new StringBuilder();
        for (Tags tag : picked) {
            // A comma goes before every id but the first, so picks A, B and C give "A,B,C".
            if (ids.length() > 0) ids.append(',');
            // A tag with a chosen child sends the child's id in its place; a scene S with child C
            // sends C's id, not S's.
            ids.append(tag.getSelectTag() != null ? tag.getSelectTag().getId() : tag.getId());
        }
        // The picks stay as they are until the server confirms, so a failed order keeps them.
        ApiClient.get().createImagineOrder(AI_TYPE, ids.toString())
                .compose(new ActivityLifecycleBinder<>((RxAppCompatActivity) requireActivity()))
                .subscribe(new ApiObserver<AIOrdersBean>(requireActivity(), true) {
                    @Override
                    public void onHandleSuccess(AIOrdersBean data) {
                        ToastUtils.showShort(R.string.ai_order_submitted);
                        // Clears the flags on the picked objects themselves, then posts an empty
                        // list and tagsChanged so the strip and both grids redraw with nothing
                        // picked.
                        for (Tags tag : picked) {
                            tag.setSelected(false);
                            tag.setSelectTag(null);
                        }
                        SelectedTagsStore.selectedTags.setValue(new ArrayList<>());
                        SelectedTagsStore.tagsChanged.setValue(true);
                    }
                });
    }
}
