/*
 * Reuses the AI place layout but hides its "my creation" and share views, leaving only the refresh
 * icon, whose click goes to a ScreenClicks listener. refresh() asks AppFirstClient for
 * "/api/v2/ai/getToken" and passes the answer to an AiTokenCallback built from an AIPresenter over
 * this fragment and the current session id.
 */
package com.ralrenia.cache.ui.ai.place;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.google.android.material.search.ScreenClicks;
import com.hbmomoyf.uaxgfabcdzcajfzbgrfzajdazscurmebodxdx.R;
import com.ralrenia.cache.apphttp.AppFirstClient;
import com.ralrenia.cache.ui.page.ai.AIPresenter;
import com.ralrenia.cache.ui.page.ai.AiTokenCallback;

import http.RequestClient;
import session.SessionStore;

/** The AI recharge centre; its refresh icon spins and renews the AI session. */
public class AiRechargeCenter extends Fragment {
    /**
     * Set in onCreateView and null before it, so callers outside this class can reach the icon
     * only once the view exists.
     */
    public ImageView ivRefresh;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_ai_place, container, false);
        ivRefresh = root.findViewById(R.id.iv_refresh);
        ivRefresh.setOnClickListener(new ScreenClicks(12, this));
        // GONE rather than INVISIBLE, so the hidden views take up no room in the layout.
        root.findViewById(R.id.tv_my_creation).setVisibility(View.GONE);
        root.findViewById(R.id.tv_share).setVisibility(View.GONE);
        return root;
    }

    public void refresh() {
        // SessionStore.currentId() is read each time refresh runs, so every token request carries
        // the session current at that moment rather than the one at view creation.
        RequestClient.DefaultImpls.launch(AppFirstClient.INSTANCE, this, "/api/v2/ai/getToken",
                new AiTokenCallback(new AIPresenter(this), SessionStore.currentId()));
    }
}
