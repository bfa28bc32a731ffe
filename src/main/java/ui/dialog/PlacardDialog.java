/*
 * Shows a system notice, with its title in a TextView and its HTML content in a WebView built in
 * code and placed in the content container. After the page loads, PlacardWebViewClient makes the
 * WebView background transparent and injects a script that limits image width. Links tapped in the
 * content go to AdNavigator instead of loading inside the dialog.
 */
package ui.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.player.app.R;
import com.ralrenia.cache.base.ClickDispatcher;
import com.ralrenia.cache.bean.SystemPlacard;
import com.ralrenia.cache.utils.ValidationUtils;

import helper.AdNavigator;

public final class PlacardDialog extends Dialog {
    public final SystemPlacard placard;
    public final Context context;

    public PlacardDialog(Context context, SystemPlacard systemPlacard) {
        super(context, R.style.home_notice_dialog);
        this.context = context;
        this.placard = systemPlacard;
    }

    public WebView webView;

    @Override
    @SuppressLint("SetJavaScriptEnabled")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.layout_home_note);

        TextView sysNoteTitle = findViewById(R.id.sys_note_title_t);
        LinearLayout contentLayout = findViewById(R.id.sys_note_content_t);
        contentLayout.setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        ValidationUtils.setText(sysNoteTitle, placard.getTitle());
        // Clearing the container first leaves the new WebView as its only child.
        contentLayout.removeAllViews();
        webView = new WebView(context);
        webView.setVerticalScrollBarEnabled(true);
        webView.setHorizontalScrollBarEnabled(false);
        WebSettings webSettings = webView.getSettings();
        // 打开js支持
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setBuiltInZoomControls(true);
        webView.setWebViewClient(new PlacardWebViewClient());
        webView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        // With a null base URL and an HTML UTF-8 type, the placard content is loaded from the
        // string itself.
        webView.loadDataWithBaseURL(null, placard.getContent(), "text/html; charset=UTF-8", null, null);
        // These later calls override the earlier scrollbar settings, so both scrollbars end up
        // disabled.
        webView.setHorizontalScrollBarEnabled(false);//禁用水平滚动条
        webView.setVerticalScrollBarEnabled(false); //禁用垂直滚动条
        contentLayout.addView(webView);
        findViewById(R.id.sys_note_info_t).setOnClickListener(new ClickDispatcher(2, this));
        findViewById(R.id.iv_finish).setOnClickListener(new com.google.android.material.textfield.ButtonClicks(7, this));
    }

    public final class PlacardWebViewClient extends WebViewClient {

        @Override
        public void onPageFinished(WebView webView, String pageUrl) {
            super.onPageFinished(webView, pageUrl);
            // The background is made transparent after load, so the dialog's own background shows
            // behind the content.
            PlacardDialog.this.webView.setBackgroundColor(Color.TRANSPARENT);
            // Sets every img to at most 100% of its container's width and to 100% height; loadUrl
            // with a javascript: URL runs it in the loaded page.
            String script = "javascript:(function(){" +
                    "var obJs = document.getElementsByTagName('img'); " +
                    "for(var i=0;i<obJs.length;i++){ " +
                    "var img = obJs[i]; " +
                    "img.style.maxWidth = '100%'; " +
                    "img.style.height = '100%';" +
                    "}" +
                    "})()";
            PlacardDialog.this.webView.loadUrl(script);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            AdNavigator.open(PlacardDialog.this.context, url);
            // Returning true stops the WebView from navigating, so AdNavigator alone decides what
            // a tapped link does.
            return true;
        }
    }
}
