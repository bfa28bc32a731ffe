/*
 * Fragment counterpart of the black video-screen base: the status and navigation bars are black,
 * isDark reports false, and the toolbar becomes transparent with white text and a white back icon.
 * Views are looked up through a cache tied to the fragment's current view hierarchy. The cache is
 * emptied in onDestroyView, so a recreated view never gets views from the old hierarchy.
 */
package com.ralrenia.cache.ui.ai;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

import com.hbmomoyf.uaxgfabcdzcajfzbgrfzajdazscurmebodxdx.R;
import com.ralrenia.cache.base.AppFragment;
import com.ralrenia.cache.ui.ai.main.imagine.RenvaVanFragment;

import java.util.LinkedHashMap;

public abstract class AIAppFragment extends AppFragment {
    public final LinkedHashMap<Integer, View> _$_findViewCache = new LinkedHashMap<>();

    @Override
    public final void initToolbar() {
        Toolbar toolbar = (Toolbar) _$_findCachedViewById(com.ralrenia.cache.R.id.toolbar);

        toolbar.setBackground(new ColorDrawable(Color.TRANSPARENT));
        tvTitle.setTextColor(Color.WHITE);
        if (tvRight != null) {
            tvRight.setTextColor(Color.WHITE);
        }
        View backView = findViewById(R.id.btnBack);
        if ((backView instanceof ImageView)) {
            ImageView imageView = (ImageView) backView;
            imageView.setColorFilter(Color.WHITE);
            // Back clicks go to onBackClicked. When isBackButtonVisible is false, the icon is made
            // INVISIBLE, which keeps its layout space, and is also disabled.
            imageView.setOnClickListener(v -> AIAppFragment.this.onBackClicked());
            if (!isBackButtonVisible()) {
                imageView.setVisibility(View.INVISIBLE);
                imageView.setEnabled(false);
            }
        }
    }

    public boolean isBackButtonVisible() {
        // False only for RenvaVanFragment and its subclasses.
        return !(this instanceof RenvaVanFragment);
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        _$_findViewCache.clear();
    }

    public View _$_findCachedViewById(int i) {
        LinkedHashMap<Integer, View> cache = this._$_findViewCache;
        View view = cache.get(i);
        if (view == null) {
            // Before the view is created or after it is destroyed, getView is null, so the lookup
            // returns null and nothing is cached.
            View root = getView();
            if (root != null) {
                view = root.findViewById(i);
                if (view != null) {
                    cache.put(i, view);
                    return view;
                }
            }
            view = null;
        }
        return view;
    }

    @Override
    public final boolean isDark() {
        return false;
    }

    @Override
    public final int getStatusBarColor() {
        return R.color.black;
    }

    @Override
    public final int getNavigationBarColor() {
        return R.color.black;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        _$_clearFindViewByIdCache();
    }
}
