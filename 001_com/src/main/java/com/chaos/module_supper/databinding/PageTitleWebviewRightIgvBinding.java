/*
 * Wraps the small page_title_webview_right_igv layout, a LinearLayout root holding one ImageView.
 * Inflate creates the tree without attaching it, optionally adds it to the given parent, and
 * passes it to bind. Bind fails with a NullPointerException naming web_right_igv when that child
 * is absent.
 */
package com.chaos.module_supper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.module_supper.R;

public final class PageTitleWebviewRightIgvBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView webRightIgv;

  private PageTitleWebviewRightIgvBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView webRightIgv) {
    this.rootView = rootView;
    this.webRightIgv = webRightIgv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageTitleWebviewRightIgvBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and the root gets no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageTitleWebviewRightIgvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always returns the root itself; attaching is handled by the check below.
    View root = inflater.inflate(R.layout.page_title_webview_right_igv, parent, false);
    // Needs a non-null parent when the flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageTitleWebviewRightIgvBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup the labeled block either returns the binding or falls through to the
    // error path with id set to web_right_igv.
    missingId: {
      id = R.id.web_right_igv;
      ImageView webRightIgv = ViewBindings.findChildViewById(rootView, id);
      if (webRightIgv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new PageTitleWebviewRightIgvBinding((LinearLayout) rootView, webRightIgv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
