/*
 * Hosts a web page in AgentWeb inside a plain FrameLayout built in code. onCreateView only creates
 * the container and pads it. onViewCreated attaches AgentWeb, loads url, adds the JS bridge under
 * the name "android" and, if asked, shows a floating logo menu. onResume, onPause and
 * onDestroyView forward to AgentWeb's lifecycle, so they depend on web having been set in
 * onViewCreated.
 */
package com.ralrenia.cache.ui.fragment.web;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.gyf.immersionbar.ImmersionBar;
import com.just.agentweb.AgentWeb;

import app.web.AppWebSettings;
import app.web.MiddlewareWebChromeClient;
import app.web.MiddlewareWebClient;
import app.web.WebJsBridge;

/**
 * A web page in AgentWeb: the app's settings and downloads, both middleware clients and the JS
 * bridge. The page is padded below the status bar when needTopPad.
 */
public class AppWebFragment extends Fragment {
    public final String url;
    public final boolean needTopPad;
    public final boolean needFloatBtn;
    public AgentWeb web;

    /** The float menu's items: 0 is "返回", 1 "刷新", 2 "充值". */
    public interface FloatMenuListener extends com.yw.game.floatmenu.FloatMenuView.OnMenuClickListener {
        void onMenuClick(int position, String title);
    }

    /**
     * Any position other than 0 or 1 opens the recharge route, not only 2.
     */
    public final FloatMenuListener floatMenuListener = (position, title) -> {
        if (position == 0) {
            requireActivity().onBackPressed();
        } else if (position == 1) {
            web.getWebCreator().getWebView().reload();
        } else {
            router.RouterNavigator.navigate("/pay/rechargeGold");
        }
    };
    public app.ui.popup.LogoFloatMenuController floatMenu;

    public AppWebFragment(String url, boolean needTopPad, boolean needFloatBtn) {
        this.url = url;
        this.needTopPad = needTopPad;
        this.needFloatBtn = needFloatBtn;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        if (needTopPad) {
            // Padding the top by the status bar height keeps the page from sitting under the bar.
            root.setPadding(0, ImmersionBar.getStatusBarHeight(this), 0, 0);
        }
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        web = AgentWeb.with(this)
                .setAgentWebParent((ViewGroup) view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator()
                .setAgentWebWebSettings(new AppWebSettings(this))
                .useMiddlewareWebClient(new MiddlewareWebClient())
                .useMiddlewareWebChrome(new MiddlewareWebChromeClient())
                .createAgentWeb()
                .ready()
                .go(url);
        // Pages reach this bridge through the JavaScript name "android".
        web.getJsInterfaceHolder().addJavaObject("android", new WebJsBridge());
        if (needFloatBtn) {
            // The menu exists only when needFloatBtn is set; otherwise floatMenu stays null.
            floatMenu = new app.ui.popup.LogoFloatMenuController(requireActivity(), floatMenuListener);
            floatMenu.show();
        }
    }

    @Override
    public void onResume() {
        // The WebView resumes before the fragment, and onPause below pauses it before the fragment
        // too.
        web.getWebLifeCycle().onResume();
        super.onResume();
    }

    @Override
    public void onPause() {
        web.getWebLifeCycle().onPause();
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        // AgentWeb is destroyed with the view it is attached to, not with the fragment.
        web.getWebLifeCycle().onDestroy();
        super.onDestroyView();
    }
}
