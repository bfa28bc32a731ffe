/*
 * Lists the user's collection folders, each titled with its video count, under a LoadSir layer
 * that shows the empty, error or content state. Edit mode lives in editMode. enterEditMode shows
 * editPanel and rebinds so checked rows show a mark. While it is on, a tap toggles a folder's
 * check instead of opening MySheetDetailActivity. exitEditMode clears every check. The delete
 * button and the confirm dialog hand off to ClickDispatcher and ActionDispatcher, each given this
 * fragment.
 */
package com.ralrenia.cache.ui.fragment.collect;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hbmomoyf.uaxgfabcdzcajfzbgrfzajdazscurmebodxdx.R;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.ralrenia.cache.base.BaseImmersionFragment;
import com.ralrenia.cache.bean.ListEntity;
import com.ralrenia.cache.bean.SheetFolder;
import com.ralrenia.cache.bean.SheetFolderList;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import api.ApiClient;
import api.ApiObserver;
import app.status.EmptyCallback;
import app.status.ErrorCallback;
import app.ui.action.RetryReloadListener;
import app.ui.popup.LoadingDialog;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The user's collection folders; a tap opens a folder's videos. In edit mode a tap chooses a folder
 * and rbAll chooses all; the chosen ones are deleted from editPanel.
 */
public class CollectLongVideoFragment extends BaseImmersionFragment {
    /** The confirm before deleting the chosen folders. */
    public android.app.Dialog deleteDialog;
    public LoadingDialog loadingDialog;
    public BaseQuickAdapter<SheetFolder, BaseViewHolder> adapter;
    public View editPanel;
    public LoadService loadService;
    /**
     * Read in convert and in the item click, so any change needs a rebind before the rows redraw.
     */
    public boolean editMode;
    /**
     * Views found by id, cached after the first lookup.
     */
    private final LinkedHashMap<Integer, View> viewCache = new LinkedHashMap<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_collect_folders, container, false);
        loadingDialog = new LoadingDialog(requireContext());
        editPanel = root.findViewById(R.id.editPanel);
        RecyclerView list = root.findViewById(R.id.recyclerView);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new BaseQuickAdapter<SheetFolder, BaseViewHolder>(R.layout.item_mine_menu, new ArrayList<>()) {
            @Override
            protected void convert(BaseViewHolder helper, SheetFolder item) {
                // The mark shows only in edit mode. A checked folder "Movies" with 3 videos reads
                // "✓ Movies (3)"; outside edit mode it reads "Movies (3)" even if its check is
                // still set.
                helper.setText(R.id.tv_title, (editMode && item.isCheck() ? "✓ " : "") + item.getTitle() + " (" + item.getVideo_num() + ")");
            }
        };
        adapter.bindToRecyclerView(list);
        adapter.setOnItemClickListener((baseAdapter, view, position) -> {
            if (editMode) {
                // Flips this folder's check and rebinds only its row.
                adapter.getItem(position).setCheck(!adapter.getItem(position).isCheck());
                adapter.notifyItemChanged(position);
            } else {
                // Opens the folder's detail page with its id and title as extras.
                startActivity(new android.content.Intent(getContext(), com.ralrenia.cache.ui.page.mine.MySheetDetailActivity.class)
                        .putExtra("id", adapter.getItem(position).getId()).putExtra("title", adapter.getItem(position).getTitle()));
            }
        });
        root.findViewById(R.id.rbAll).setOnClickListener(v -> {
            for (SheetFolder folder : adapter.getData()) {
                // Every folder takes the checkbox's new state, so one tap checks all or clears
                // all. The cast assumes rbAll is a CheckBox.
                folder.setCheck(((CheckBox) v).isChecked());
            }
            adapter.notifyDataSetChanged();
        });
        root.findViewById(R.id.tv_delete).setOnClickListener(new com.ralrenia.cache.base.ClickDispatcher(11, this));
        app.ui.popup.ConfirmDialog confirm = new app.ui.popup.ConfirmDialog(requireContext(), getString(R.string.sure_delete_video));
        // The dialog is dismissed first, then ActionDispatcher runs with code 0 and this fragment.
        confirm.confirmListener = () -> {
            deleteDialog.dismiss();
            new app.listener.ActionDispatcher(0, this).onConfirm();
        };
        // The listener reads deleteDialog only when it runs, and by then this assignment has
        // happened.
        deleteDialog = confirm;
        // LoadSir wraps the list so its status layouts can replace it. Retries go to
        // RetryReloadListener with this fragment.
        loadService = LoadSir.getDefault().register(list, new RetryReloadListener(0, this));
        // Called only after loadService exists, because both response callbacks use it.
        loadData();
        return root;
    }

    /**
     * Returns the cached view, or finds and caches it. It returns null when there is no view or no
     * such id.
     */
    public View _$_findCachedViewById(int id) {
        View view = viewCache.get(id);
        if (view == null && getView() != null) {
            view = getView().findViewById(id);
            if (view != null) {
                viewCache.put(id, view);
            }
        }
        return view;
    }

    public void enterEditMode() {
        editMode = true;
        editPanel.setVisibility(View.VISIBLE);
        adapter.notifyDataSetChanged();
    }

    /**
     * Clears the flag and every folder's check, then rebinds so the marks disappear.
     */
    public void exitEditMode() {
        editMode = false;
        for (SheetFolder folder : adapter.getData()) {
            folder.setCheck(false);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * An empty list shows EmptyCallback and a non-empty one shows the list. A failure shows
     * ErrorCallback after the base error handling.
     */
    public void loadData() {
        ApiClient.get().getSheetFolders().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle()).subscribe(new ApiObserver<SheetFolderList>(getActivity(), false) {
                    @Override
                    public void onHandleSuccess(SheetFolderList data) {
                        adapter.setNewData(data.getList());
                        if (data.getList().isEmpty()) {
                            loadService.showCallback(EmptyCallback.class);
                        } else {
                            loadService.showSuccess();
                        }
                    }

                    @Override
                    public void onHandleError(String msg) {
                        super.onHandleError(msg);
                        loadService.showCallback(ErrorCallback.class);
                    }
                });
    }
}
