/*
 * Binds the five required controls of the simple privacy dialog layout to typed fields, so callers
 * avoid repeated lookups. Both inflate overloads build the view tree and then pass it to bind.
 * bind looks up each control by ID in a fixed order and builds the binding only once all five are
 * found. The first missing ID stops the lookup and is reported by its resource name.
 */
package com.example.webviewurltest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.webviewurltest.R;

public final class DialogPrivacySimpleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAgree;

  @NonNull
  public final Button btnDisagree;

  @NonNull
  public final CheckBox cbAgree;

  @NonNull
  public final TextView tvPrivacyLink;

  @NonNull
  public final TextView tvUserAgreementLink;

  private DialogPrivacySimpleBinding(@NonNull LinearLayout rootView, @NonNull Button btnAgree,
      @NonNull Button btnDisagree, @NonNull CheckBox cbAgree, @NonNull TextView tvPrivacyLink,
      @NonNull TextView tvUserAgreementLink) {
    this.rootView = rootView;
    this.btnAgree = btnAgree;
    this.btnDisagree = btnDisagree;
    this.cbAgree = cbAgree;
    this.tvPrivacyLink = tvPrivacyLink;
    this.tvUserAgreementLink = tvUserAgreementLink;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPrivacySimpleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPrivacySimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and then adds the root by hand when attaching, so parent must be
    // non-null whenever attachToParent is true or addView throws.
    View root = inflater.inflate(R.layout.dialog_privacy_simple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPrivacySimpleBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup break out while id still holds the ID that failed,
    // so the code after the block can name it; reaching the return inside skips the throw.
    missingId: {
      id = R.id.btn_agree;
      Button btnAgree = rootView.findViewById(id);
      if (btnAgree == null) {
        break missingId;
      }

      id = R.id.btn_disagree;
      Button btnDisagree = rootView.findViewById(id);
      if (btnDisagree == null) {
        break missingId;
      }

      id = R.id.cb_agree;
      CheckBox cbAgree = rootView.findViewById(id);
      if (cbAgree == null) {
        break missingId;
      }

      id = R.id.tv_privacy_link;
      TextView tvPrivacyLink = rootView.findViewById(id);
      if (tvPrivacyLink == null) {
        break missingId;
      }

      id = R.id.tv_user_agreement_link;
      TextView tvUserAgreementLink = rootView.findViewById(id);
      if (tvUserAgreementLink == null) {
        break missingId;
      }

      // The root is cast without a check, so bind throws ClassCastException if the layout's top
      // view is not a LinearLayout.
      return new DialogPrivacySimpleBinding((LinearLayout) rootView, btnAgree, btnDisagree, cbAgree,
          tvPrivacyLink, tvUserAgreementLink);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
