/*
 * Binds the empty card layout, a root ConstraintLayout holding a TextView and an ImageView.
 * `inflate` creates R.layout.cms_cardview_empty and passes the root to `bind`. `bind` finds both
 * children and returns an immutable holder. If either child is absent, binding fails with a
 * NullPointerException whose message gives the full resource name of the view not found.
 */
package com.chaos.module_common_business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.module_common_business.R;

public final class CmsCardviewEmptyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView loadingFailTv;

  @NonNull
  public final ImageView loadingImgFail;

  private CmsCardviewEmptyBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView loadingFailTv, @NonNull ImageView loadingImgFail) {
    this.rootView = rootView;
    this.loadingFailTv = loadingFailTv;
    this.loadingImgFail = loadingImgFail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CmsCardviewEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CmsCardviewEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so `parent` only supplies layout params. The `addView` below attaches on
    // request and then needs a non-null `parent`.
    View root = inflater.inflate(R.layout.cms_cardview_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CmsCardviewEmptyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup jump straight to the shared error path below, with
    // `id` still naming that lookup.
    missingId: {
      id = R.id.loading_fail_tv;
      TextView loadingFailTv = ViewBindings.findChildViewById(rootView, id);
      if (loadingFailTv == null) {
        break missingId;
      }

      // Reached only when loading_fail_tv was found, so a miss here reports loading_img_fail.
      id = R.id.loading_img_fail;
      ImageView loadingImgFail = ViewBindings.findChildViewById(rootView, id);
      if (loadingImgFail == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout.
      return new CmsCardviewEmptyBinding((ConstraintLayout) rootView, loadingFailTv, loadingImgFail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
