/*
 * Drives the privacy flow through the main screen in Robolectric. startScreen builds a new
 * activity and fetches the interface object registered on its WebView, so tests hold the very
 * object the page and the dialog use. Robolectric gives each test fresh app state. Within one
 * test, though, a second startScreen sees the consent the first one saved.
 */
package com.example.webviewurltest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.CheckBox;

import com.example.webviewurltest.module.privacy.PrivacyDialog;
import com.example.webviewurltest.module.privacy.jsi.PrivacyPoliceJavascriptInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.security.Permission;

@RunWith(RobolectricTestRunner.class)
public class PrivacyTest {
    private WebViewUrlTestActivity activity;

    /** 启动主页面，返回页面 JavaScript 拿到的隐私协议接口 */
    private PrivacyPoliceJavascriptInterface startScreen() {
        // Kept in the field so later checks can read the intents this activity started.
        activity = Robolectric.buildActivity(WebViewUrlTestActivity.class).setup().get();
        return (PrivacyPoliceJavascriptInterface) shadowOf((WebView) activity.findViewById(R.id.web_view))
                .getJavascriptInterface(WebViewUrlTestActivity.PRIVACY_JS_NAME);
    }

    @Test
    public void pageConsentLastsIntoTheNextStart() {
        PrivacyPoliceJavascriptInterface privacy = startScreen();
        // A fresh preferences store starts without consent.
        assertTrue(privacy.privacyCheck());
        privacy.onClickAgree();
        // The new start builds a new object over the same preferences, so false here shows consent
        // was stored, not just held in memory.
        assertFalse(startScreen().privacyCheck());
    }

    @Test
    public void dialogKeepsConsentOnlyWhenTicked() {
        PrivacyPoliceJavascriptInterface privacy = startScreen();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // With the box unticked, this click must neither close the dialog nor save consent.
        dialog.findViewById(R.id.btn_agree).performClick();
        assertTrue(dialog.isShowing());
        assertTrue(privacy.privacyCheck());
        ((CheckBox) dialog.findViewById(R.id.cb_agree)).setChecked(true);
        dialog.findViewById(R.id.btn_agree).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(privacy.privacyCheck());
        startScreen();
        // Consent is saved, so the new start shows no dialog and the latest dialog is still the
        // old one.
        assertSame(dialog, ShadowDialog.getLatestDialog());
    }

    @Test
    public void eachLinkOpensItsOwnPage() {
        startScreen();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tv_privacy_link).performClick();
        // getNextStartedActivity returns started intents one by one, so each click is checked
        // against its own URL.
        assertViews(PrivacyDialog.PRIVACY_POLICY_URL, shadowOf(activity).getNextStartedActivity());
        dialog.findViewById(R.id.tv_user_agreement_link).performClick();
        assertViews(PrivacyDialog.USER_AGREEMENT_URL, shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void disagreeQuitsTheApp() {
        startScreen();
        // The one-element array lets the anonymous class write the status, since a captured local
        // must be effectively final. -1 means no exit was tried.
        int[] status = {-1};
        SecurityManager old = System.getSecurityManager();
        // Turns System.exit into a SecurityException so the test JVM keeps running. The empty
        // checkPermission lets every other check pass.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int exitStatus) {
                status[0] = exitStatus;
                throw new SecurityException("System.exit(" + exitStatus + ")");
            }
        });
        try {
            assertThrows(SecurityException.class,
                    () -> ShadowDialog.getLatestDialog().findViewById(R.id.btn_disagree).performClick());
        } finally {
            // Restored in finally, so a failed assertion doesn't leave exits blocked for later
            // tests.
            System.setSecurityManager(old);
        }
        // Status 0 shows the disagree button led to System.exit(0).
        assertEquals(0, status[0]);
    }

    private static void assertViews(String url, Intent intent) {
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(url, intent.getDataString());
    }
}
