/*
 * Holds only the adapter for a tag's movie list; this class sets up no views and loads no data.
 */
package com.ralrenia.cache.ui.fragment;

import androidx.fragment.app.Fragment;

import com.chad.library.adapter.base.BaseQuickAdapter;

/** A tag's movie list; a tap on a movie opens its detail (ProductItemClickListener case 1). */
public class TagSubFragment extends Fragment {
    public BaseQuickAdapter adapter;
}
