/*
 * Full-screen WebView that loads the box URL from HttpHelper with JavaScript enabled. The
 * interface is registered as "box" before loading, so the page can call window.box from its first
 * script. The plain WebViewClient keeps navigation inside this view.
 */
package com.velvonex.base.webview;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.velvonex.base.network.HttpHelper;

/**
 * 显示服务器下发的弹窗页面（HttpHelper.getBoxUrl）
 */
public class BoxWebActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        webView.addJavascriptInterface(new BoxJsInterfaceImpl(this), "box");
        setContentView(webView);
        webView.loadUrl(HttpHelper.getBoxUrl());
    }
}
