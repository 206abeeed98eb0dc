/*
 * Binds the error card layout, whose only bound view is the root ConstraintLayout, exposed through
 * `getRoot` and as `clBg`. `inflate` creates R.layout.cms_cardview_error and passes the root to
 * `bind`, which needs no child lookups.
 */
package com.chaos.module_common_business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.chaos.module_common_business.R;

public final class CmsCardviewErrorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBg;

  private CmsCardviewErrorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBg) {
    this.rootView = rootView;
    this.clBg = clBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CmsCardviewErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CmsCardviewErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so `parent` only supplies layout params. The `addView` below attaches on
    // request, which needs a non-null `parent`.
    View root = inflater.inflate(R.layout.cms_cardview_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CmsCardviewErrorBinding bind(@NonNull View rootView) {
    // Casting null succeeds, so without this check a null root would pass the casts below and the
    // holder would carry null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a ConstraintLayout throws ClassCastException here.
    ConstraintLayout clBg = (ConstraintLayout) rootView;

    return new CmsCardviewErrorBinding((ConstraintLayout) rootView, clBg);
  }
}
