/*
 * Returning false for every URL makes the WebView load all navigations itself.
 */
package com.example.webviewurltest.module.filling.api;

import android.webkit.WebView;
import android.webkit.WebViewClient;

public class BrowserWebViewClient extends WebViewClient {

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return false;
    }
}
