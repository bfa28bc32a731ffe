/*
 * Builds the AI place screen from fragment_ai_place and gives each of its three clickable views
 * its own listener object, so the actions themselves live in those listeners. On every view
 * creation it also reads the "isSaveAccount" flag from KV, which defaults to false, and shows a
 * QrAccountDialog through the child fragment manager while that flag is unset.
 */
package com.ralrenia.cache.ui.ai.place;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.google.android.material.search.ScreenClicks;
import com.hbmomoyf.uaxgfabcdzcajfzbgrfzajdazscurmebodxdx.R;
import com.ralrenia.cache.base.ClickDispatcher;
import com.ralrenia.cache.utils.KV;

import app.ui.listener.RouteClickListener;
import ui.dialog.QrAccountDialog;

/** The AI place: the refresh icon renews the AI token; "my creations" opens the records; share the AI share page. */
public class AIPlaceFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself, so it must not already have a parent.
        View root = inflater.inflate(R.layout.fragment_ai_place, container, false);
        root.findViewById(R.id.iv_refresh).setOnClickListener(new ClickDispatcher(8, this));
        root.findViewById(R.id.tv_my_creation).setOnClickListener(new ScreenClicks(11, this));
        root.findViewById(R.id.tv_share).setOnClickListener(new RouteClickListener(2));
        // The account card is offered until it is saved once; with no saved account it closes itself.
        if (!(Boolean) KV.get(false, "isSaveAccount")) new QrAccountDialog().show(getChildFragmentManager(), "qrAccountDialog");
        return root;
    }

    /**
     * Looks the id up again in the fragment's current view on each call, with no lookup stored;
     * before onCreateView has returned or after the view is destroyed, getView() is null and so is
     * the result.
     */
    public final View _$_findCachedViewById(int id) {
        return getView() == null ? null : getView().findViewById(id);
    }
}
