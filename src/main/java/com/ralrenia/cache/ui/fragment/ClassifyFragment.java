/*
 * Wraps one ClassifyItemFragment in a plain FrameLayout container. Companion.newInstance stores
 * the Category (serialised) and the type string in the arguments. onViewCreated reads them back
 * and adds the child list fragment with the category's id, but only on a fresh start.
 */
package com.ralrenia.cache.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.hbmomoyf.uaxgfabcdzcajfzbgrfzajdazscurmebodxdx.R;
import com.ralrenia.cache.base.BaseImmersionFragment;
import com.ralrenia.cache.bean.Category;

/** A category page: the category's movies in the order the type asks for. */
public class ClassifyFragment extends BaseImmersionFragment {
    /**
     * Held in a static field so callers write ClassifyFragment.Companion.newInstance(category,
     * type).
     */
    public static final Companion Companion = new Companion();

    public static final class Companion {
        public ClassifyFragment newInstance(Category category, String type) {
            ClassifyFragment fragment = new ClassifyFragment();
            Bundle args = new Bundle();
            args.putSerializable("category", category);
            args.putString("type", type);
            fragment.setArguments(args);
            return fragment;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        // The container needs this id so the child transaction can target it and the child
        // fragment manager can put the child back into it after recreation.
        root.setId(R.id.classifyContent);
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // After recreation the child fragment manager restores the child on its own; adding here
        // as well would stack a second list over it.
        if (savedInstanceState == null) {
            // If the "category" argument is missing, category is null and the getId call below
            // throws.
            Category category = (Category) requireArguments().getSerializable("category");
            getChildFragmentManager().beginTransaction().add(R.id.classifyContent,
                    ClassifyItemFragment.newInstance(category.getId(), requireArguments().getString("type"))).commit();
        }
    }
}
