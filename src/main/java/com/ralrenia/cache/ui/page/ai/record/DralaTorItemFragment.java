/*
 * Loads the list of AI order states from the server and turns each into a tab and a ViewPager page
 * for one typeId. The request is tied to the host activity's lifecycle, so the host must be an
 * RxAppCompatActivity. On success the shared tabs list is refilled and handed to
 * RecordPagerAdapter, which builds the pages, and to RecordTabAdapter, which builds tab views in
 * ll_tabs and links them to the pager.
 */
package com.ralrenia.cache.ui.page.ai.record;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.hbmomoyf.uaxgfabcdzcajfzbgrfzajdazscurmebodxdx.R;
import com.ralrenia.cache.bean.AITabBean;
import com.ralrenia.cache.utils.ActivityLifecycleBinder;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

import java.util.ArrayList;
import java.util.List;

import api.ApiClient;
import api.ApiObserver;
import dralator.RecordPagerAdapter;
import dralator.RecordTabAdapter;

/** The creation records of one AI type (typeId): a tab and a page per order state. */
public class DralaTorItemFragment extends Fragment {
    /**
     * The AI type of these records; set only by the one-argument constructor, and null after the
     * no-argument one.
     */
    public String typeId;
    /**
     * The same list instance is shared with both adapters, so it is cleared and refilled in place
     * rather than replaced.
     */
    public final ArrayList<AITabBean> tabs = new ArrayList<>();
    public ViewPager viewPager;

    public DralaTorItemFragment() {
    }

    public DralaTorItemFragment(String typeId) {
        this.typeId = typeId;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_ai_record, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        viewPager = view.findViewById(R.id.view_pager);
        ApiClient.get().getAIOrderStates()
                .compose(new ActivityLifecycleBinder<>((RxAppCompatActivity) requireActivity()))
                .subscribe(new ApiObserver<List<AITabBean>>(requireActivity(), true) {
                    @Override
                    public void onHandleSuccess(List<AITabBean> data) {
                        tabs.clear();
                        tabs.addAll(data);
                        // The pager adapter gets this fragment and its child FragmentManager, so
                        // the state pages live as children of this fragment.
                        viewPager.setAdapter(new RecordPagerAdapter(tabs, DralaTorItemFragment.this, getChildFragmentManager()));
                        // Tab views are built in ll_tabs and bound to viewPager only after the
                        // pager has its adapter.
                        new RecordTabAdapter(requireActivity(), tabs).bind((LinearLayout) view.findViewById(R.id.ll_tabs), viewPager);
                    }
                });
    }
}
