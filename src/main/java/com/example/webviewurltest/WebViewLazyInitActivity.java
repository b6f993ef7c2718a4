/*
 * Builds the screen from its layout first, then posts WebView creation to the container's queue.
 * The posted task creates the WebView, adds it at full size and runs the same initWebView setup as
 * the main screen, including the privacy check. Because the task is posted, this work comes after
 * the layout is attached.
 */
package com.example.webviewurltest;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.example.webviewurltest.databinding.WebViewLazyInitBinding;

public class WebViewLazyInitActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebViewLazyInitBinding binding = WebViewLazyInitBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // 页面显示出来之后再创建 WebView
        binding.webviewContainer.post(() -> {
            WebView webView = new WebView(this);
            binding.webviewContainer.addView(webView, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            // Runs after addView, so if the privacy dialog opens, the WebView is already in the
            // container.
            WebViewUrlTestActivity.initWebView(this, webView);
        });
    }
}
