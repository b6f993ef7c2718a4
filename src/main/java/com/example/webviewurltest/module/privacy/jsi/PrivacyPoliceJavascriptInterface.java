/*
 * Exposes privacy-consent state to page JavaScript and stores agreement as a single boolean in the
 * SharedPreferences it is given. The page reads privacyCheck, then reports the choice through
 * onClickAgree, which saves it, or onClickDisagree, which ends the process.
 */
package com.example.webviewurltest.module.privacy.jsi;

import android.content.SharedPreferences;
import android.webkit.JavascriptInterface;

public class PrivacyPoliceJavascriptInterface {
    public static final String PRIVACY_POLICE_BOOLEAN_KEY = "AGREE";
    private SharedPreferences privacyPolicyPreference;

    public PrivacyPoliceJavascriptInterface(SharedPreferences privacyPolicyPreference) {
        this.privacyPolicyPreference = privacyPolicyPreference;
    }

    @JavascriptInterface
    public boolean privacyCheck() {
        boolean isAgree = privacyPolicyPreference.getBoolean(PRIVACY_POLICE_BOOLEAN_KEY,
                false);

        // Inverted: returns true while agreement is missing or false; on first run the default
        // false makes this return true.
        return !isAgree;
    }

    @JavascriptInterface
    public void onClickAgree() {
        privacyPolicyPreference.edit().putBoolean(PRIVACY_POLICE_BOOLEAN_KEY, true).apply();
    }

    @JavascriptInterface
    public void onClickDisagree() {
        // 用户不同意隐私协议，退出APP
        System.exit(0);
    }
}
