package app.web;

import android.text.TextUtils;
import android.webkit.DownloadListener;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.just.agentweb.AbsAgentWebSettings;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.DefaultDownloadImpl;
import com.just.agentweb.IAgentWebSettings;
import com.just.agentweb.WebListenerManager;
import com.ralrenia.cache.ui.fragment.web.AppWebFragment;

import j4.a0_2;
import j4.c0_2;
import j4.f_2;
import j4.s_2;

public final class AppWebSettings extends AbsAgentWebSettings {

    public final AppWebFragment fragment;

    public AgentWeb agentWeb;

    public AppWebSettings(AppWebFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void bindAgentWebSupport(AgentWeb agentWeb) {
        this.agentWeb = agentWeb;
    }

    @Override
    public final WebListenerManager setDownloader(WebView webView, DownloadListener downloadListener) {
        return super.setDownloader(webView,
                new DefaultDownloadImpl(fragment.requireActivity(), webView, agentWeb.getPermissionInterceptor()) {
                    @Override
                    public final c0_2 createResourceRequest(String url) {
                        f_2.b(fragment.requireActivity());
                        f_2.b(fragment.requireActivity().getApplicationContext());
                        c0_2 request = c0_2.b(f_2.c);
                        // Configure the download task for the requested url
                        s_2 task = request.a;
                        task.p = true;
                        task.g = url;
                        task.b = true;
                        task.l = true;
                        if (task.x != null && TextUtils.isEmpty(task.A)) {
                            task.l = false;
                        }
                        a0_2 extra = request.a;
                        extra.s = 5;
                        request.a.o = 100000L;
                        return request;
                    }

                    @Override
                    public final void taskEnqueue(c0_2 resourceRequest) {
                        resourceRequest.a(new DownloadTaskCallback());
                    }
                });
    }

    @Override
    public final IAgentWebSettings toSetting(WebView webView) {
        WebSettings ws = webView.getSettings();
        ws.setUserAgentString(ws.getUserAgentString() + "kk_app_hybrid");
        return super.toSetting(webView);
    }
}
