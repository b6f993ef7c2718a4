/*
 * Wraps a layout with a ConstraintLayout root whose only required child is a FrameLayout
 * container. Both inflate paths end in bind, which checks for the container and throws a
 * NullPointerException naming its resource when it is absent.
 */
package com.example.webviewurltest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.example.webviewurltest.R;

public final class WebViewLazyInitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout webviewContainer;

  private WebViewLazyInitBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout webviewContainer) {
    this.rootView = rootView;
    this.webviewContainer = webviewContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebViewLazyInitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebViewLazyInitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and then adding the root by hand keeps one path for both cases; parent is
    // required when attachToParent is true.
    View root = inflater.inflate(R.layout.web_view_lazy_init, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebViewLazyInitBinding bind(@NonNull View rootView) {
    int id;
    // If the container is absent, break leaves id set to its ID, which the code below turns into a
    // readable resource name for the exception message.
    missingId: {
      id = R.id.webview_container;
      FrameLayout webviewContainer = rootView.findViewById(id);
      if (webviewContainer == null) {
        break missingId;
      }

      return new WebViewLazyInitBinding((ConstraintLayout) rootView, webviewContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
