/*
 * Shows a native dialog that acts on the same interface object the page's JavaScript calls. Agree
 * saves consent and closes the dialog only when the box is ticked. Disagree is handed to
 * onClickDisagree, which PrivacyTest shows exits the process with status 0. The two link texts
 * open the policy and agreement pages outside the app.
 */
package com.example.webviewurltest.module.privacy;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;

import com.example.webviewurltest.consts.GlobalConstant;
import com.example.webviewurltest.databinding.DialogPrivacySimpleBinding;
import com.example.webviewurltest.module.privacy.jsi.PrivacyPoliceJavascriptInterface;

/** 原生隐私弹窗：与页面共用同一个隐私协议接口对象 */
public class PrivacyDialog {
    /**
     * Both addresses are plain string appends to DOMAIN, so DOMAIN has to end with "/" for these
     * to be pages under the site.
     */
    public static final String PRIVACY_POLICY_URL = GlobalConstant.DOMAIN + "privacyPolicy.html";
    public static final String USER_AGREEMENT_URL = GlobalConstant.DOMAIN + "userAgreement.html";

    public static void show(Activity activity, PrivacyPoliceJavascriptInterface privacy) {
        DialogPrivacySimpleBinding binding = DialogPrivacySimpleBinding.inflate(activity.getLayoutInflater());
        // Not cancelable, so the back key and taps outside can't close it; only the agree or
        // disagree buttons act on it.
        Dialog dialog = new AlertDialog.Builder(activity).setView(binding.getRoot())
                .setCancelable(false).show();
        binding.btnAgree.setOnClickListener(v -> {
            // 未勾选时不保存，弹窗保持打开
            if (binding.cbAgree.isChecked()) {
                privacy.onClickAgree();
                dialog.dismiss();
            }
        });
        binding.btnDisagree.setOnClickListener(v -> privacy.onClickDisagree());
        binding.tvPrivacyLink.setOnClickListener(v -> open(activity, PRIVACY_POLICY_URL));
        binding.tvUserAgreementLink.setOnClickListener(v -> open(activity, USER_AGREEMENT_URL));
    }

    private static void open(Activity activity, String url) {
        // Sends an ACTION_VIEW intent, so the page opens in whatever app handles the URL, not in
        // this WebView. PrivacyTest checks the action and the data string.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
