// Stand-in for AgentWeb (com.just.agentweb, not served): a page in the platform WebView, with the
// builder the app calls, its settings, middleware clients, JS objects and a download listener.
package com.just.agentweb;

import android.app.Activity;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;

public final class AgentWeb {
    private final Activity activity;
    private final WebView webView;
    private PermissionInterceptor permissionInterceptor;

    private AgentWeb(Activity activity, WebView webView) {
        this.activity = activity;
        this.webView = webView;
    }

    public static AgentBuilder with(Fragment fragment) {
        return new AgentBuilder(fragment.requireActivity());
    }

    public static AgentBuilder with(Activity activity) {
        return new AgentBuilder(activity);
    }

    /** Goes back in the page's history; false when there is none. */
    public boolean back() {
        if (webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    public PermissionInterceptor getPermissionInterceptor() {
        return permissionInterceptor;
    }

    public JsInterfaceHolder getJsInterfaceHolder() {
        return new JsInterfaceHolder() {
            @Override
            public JsInterfaceHolder addJavaObject(String name, Object o) {
                webView.addJavascriptInterface(o, name);
                return this;
            }
        };
    }

    public WebCreator getWebCreator() {
        return () -> webView;
    }

    public WebLifeCycle getWebLifeCycle() {
        return new WebLifeCycle() {
            @Override
            public void onResume() {
                webView.onResume();
            }

            @Override
            public void onPause() {
                webView.onPause();
            }

            @Override
            public void onDestroy() {
                webView.stopLoading();
                webView.destroy();
            }
        };
    }

    public interface JsInterfaceHolder {
        JsInterfaceHolder addJavaObject(String name, Object o);
    }

    public interface WebCreator {
        WebView getWebView();
    }

    public interface WebLifeCycle {
        void onResume();

        void onPause();

        void onDestroy();
    }

    public static final class AgentBuilder {
        final Activity activity;
        ViewGroup parent;
        ViewGroup.LayoutParams layoutParams;

        AgentBuilder(Activity activity) {
            this.activity = activity;
        }

        public IndicatorBuilder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
            this.parent = parent;
            this.layoutParams = layoutParams;
            return new IndicatorBuilder(this);
        }
    }

    public static final class IndicatorBuilder {
        final AgentBuilder builder;

        IndicatorBuilder(AgentBuilder builder) {
            this.builder = builder;
        }

        /**
         * No progress bar is added, unlike AgentWeb, whose default indicator is a thin progress
         * bar over the page that follows loading.
         */
        public CommonBuilder useDefaultIndicator() {
            return new CommonBuilder(builder);
        }
    }

    public static final class CommonBuilder {
        final AgentBuilder builder;
        IAgentWebSettings settings;
        MiddlewareWebClientBase middlewareWebClient;
        MiddlewareWebChromeBase middlewareWebChrome;
        PermissionInterceptor permissionInterceptor;

        CommonBuilder(AgentBuilder builder) {
            this.builder = builder;
        }

        public CommonBuilder setAgentWebWebSettings(IAgentWebSettings settings) {
            this.settings = settings;
            return this;
        }

        public CommonBuilder useMiddlewareWebClient(MiddlewareWebClientBase client) {
            this.middlewareWebClient = client;
            return this;
        }

        public CommonBuilder useMiddlewareWebChrome(MiddlewareWebChromeBase chrome) {
            this.middlewareWebChrome = chrome;
            return this;
        }

        public CommonBuilder setPermissionInterceptor(PermissionInterceptor interceptor) {
            this.permissionInterceptor = interceptor;
            return this;
        }

        /** Makes the web view in the parent, applies the settings and the clients. */
        public PreAgentWeb createAgentWeb() {
            Activity activity = builder.activity;
            WebView webView = new WebView(activity);
            builder.parent.addView(webView, builder.layoutParams);
            AgentWeb agentWeb = new AgentWeb(activity, webView);
            agentWeb.permissionInterceptor = permissionInterceptor;
            if (settings == null) {
                settings = new AbsAgentWebSettings() {
                    @Override
                    protected void bindAgentWebSupport(AgentWeb agentWeb) {
                    }
                };
            }
            if (settings instanceof AbsAgentWebSettings) {
                ((AbsAgentWebSettings) settings).bindAgentWeb(agentWeb);
            }
            settings.toSetting(webView);
            if (settings instanceof WebListenerManager) {
                ((WebListenerManager) settings).setDownloader(webView,
                        new DefaultDownloadImpl(activity, webView, permissionInterceptor));
            }
            // The chain ends in a plain WebViewClient, so tel: or mailto: links go to the WebView
            // as they are, unlike AgentWeb, whose default client hands such links to other apps.
            WebViewClient client = new WebViewClient();
            if (middlewareWebClient != null) {
                middlewareWebClient.setDelegate(client);
                client = middlewareWebClient;
            }
            webView.setWebViewClient(client);
            WebChromeClient chrome = new WebChromeClient();
            if (middlewareWebChrome != null) {
                middlewareWebChrome.setDelegate(chrome);
                chrome = middlewareWebChrome;
            }
            webView.setWebChromeClient(chrome);
            return new PreAgentWeb(agentWeb);
        }
    }

    public static final class PreAgentWeb {
        private final AgentWeb agentWeb;

        PreAgentWeb(AgentWeb agentWeb) {
            this.agentWeb = agentWeb;
        }

        /**
         * Does nothing here, unlike AgentWeb, where ready finishes setting up the web view before
         * go loads the page.
         */
        public PreAgentWeb ready() {
            return this;
        }

        public AgentWeb go(String url) {
            if (url != null && !url.isEmpty()) {
                agentWeb.webView.loadUrl(url);
            }
            return agentWeb;
        }
    }
}
