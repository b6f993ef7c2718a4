/*
 * Starts each screen in Robolectric and checks that its WebView got the full setup from
 * initWebView. The checks cover loaded URL, JavaScript enabled, client type, link handling and the
 * registered interface. For the lazy screen, the single child in the container shows the posted
 * task has already run when setup() returns.
 */
package com.example.webviewurltest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.widget.FrameLayout;

import com.example.webviewurltest.consts.GlobalConstant;
import com.example.webviewurltest.module.filling.api.BrowserWebViewClient;
import com.example.webviewurltest.module.privacy.jsi.PrivacyPoliceJavascriptInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    @Test
    public void mainScreenLoadsTheSiteInASetUpWebView() {
        WebViewUrlTestActivity activity = Robolectric.buildActivity(WebViewUrlTestActivity.class).setup().get();
        assertSetUp(activity.findViewById(R.id.web_view));
    }

    @Test
    public void lazyInitScreenPutsASetUpWebViewInItsContainer() {
        WebViewLazyInitActivity activity = Robolectric.buildActivity(WebViewLazyInitActivity.class).setup().get();
        FrameLayout container = activity.findViewById(R.id.webview_container);
        assertEquals(1, container.getChildCount());
        assertSetUp((WebView) container.getChildAt(0));
        // Each test starts without saved consent, so the lazy screen must also open the privacy
        // dialog.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    private static void assertSetUp(WebView webView) {
        ShadowWebView shadow = shadowOf(webView);
        // The last URL handed to loadUrl.
        assertEquals(GlobalConstant.DOMAIN, shadow.getLastLoadedUrl());
        assertTrue(webView.getSettings().getJavaScriptEnabled());
        assertTrue(webView.getWebViewClient() instanceof BrowserWebViewClient);
        // false from shouldOverrideUrlLoading means the WebView itself loads a same-site link
        // instead of passing it on.
        assertFalse(webView.getWebViewClient().shouldOverrideUrlLoading(webView, GlobalConstant.DOMAIN + "news.html"));
        // Looked up by the same name page JavaScript uses.
        assertTrue(shadow.getJavascriptInterface(WebViewUrlTestActivity.PRIVACY_JS_NAME)
                instanceof PrivacyPoliceJavascriptInterface);
    }
}
