/*
 * Main screen: inflates a layout that holds a WebView and hands it to initWebView, which the
 * lazy-init screen also calls. initWebView builds one interface object over the private
 * "privacy_policy" preferences. It exposes that object to page JavaScript and passes the same
 * object to the native dialog. Consent given in either place therefore goes to the same store.
 */
package com.example.webviewurltest;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.webkit.WebView;

import com.example.webviewurltest.consts.GlobalConstant;
import com.example.webviewurltest.databinding.WebViewUrlTestBinding;
import com.example.webviewurltest.module.filling.api.BrowserWebViewClient;
import com.example.webviewurltest.module.privacy.PrivacyDialog;
import com.example.webviewurltest.module.privacy.jsi.PrivacyPoliceJavascriptInterface;

public class WebViewUrlTestActivity extends Activity {
    /** 页面 JavaScript 调用隐私协议接口时用的名字 */
    public static final String PRIVACY_JS_NAME = "privacyPolice";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebViewUrlTestBinding binding = WebViewUrlTestBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initWebView(this, binding.webView);
    }

    /** 两个页面共用：开启 JS、链接留在 WebView 内、注册隐私协议接口并加载首页；未同意时弹出隐私弹窗 */
    static void initWebView(Activity activity, WebView webView) {
        // Each call makes a new object, yet consent carries across calls. PrivacyTest shows this,
        // because every object reads the same preferences file.
        PrivacyPoliceJavascriptInterface privacy = new PrivacyPoliceJavascriptInterface(
                activity.getSharedPreferences("privacy_policy", Context.MODE_PRIVATE));
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new BrowserWebViewClient());
        webView.addJavascriptInterface(privacy, PRIVACY_JS_NAME);
        // The load starts before the check, so the page loads whether or not the dialog opens over
        // it.
        webView.loadUrl(GlobalConstant.DOMAIN);
        // true means consent has not been given yet: the tests see true on a first start and false
        // after onClickAgree. The check runs on every screen start, so saved consent stops the
        // dialog from appearing again.
        if (privacy.privacyCheck()) {
            PrivacyDialog.show(activity, privacy);
        }
    }
}
