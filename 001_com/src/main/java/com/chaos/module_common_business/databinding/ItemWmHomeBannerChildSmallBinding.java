/*
 * Binds the small banner child layout, whose bind resolves img, view_left_space and view_space in
 * that order beneath the root and stores them with it in an immutable holder. Both inflate methods
 * end in bind, so any missing view fails at inflate time.
 */
package com.chaos.module_common_business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.module_common_business.R;

public final class ItemWmHomeBannerChildSmallBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView img;

  /**
   * Typed as plain View, so any widget class at R.id.view_left_space satisfies the lookup.
   */
  @NonNull
  public final View viewLeftSpace;

  @NonNull
  public final View viewSpace;

  private ItemWmHomeBannerChildSmallBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView img, @NonNull View viewLeftSpace, @NonNull View viewSpace) {
    this.rootView = rootView;
    this.img = img;
    this.viewLeftSpace = viewLeftSpace;
    this.viewSpace = viewSpace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWmHomeBannerChildSmallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWmHomeBannerChildSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_wm_home_banner_child_small, parent, false);
    // When parent is given, the root already carries layout params from it before being added
    // here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWmHomeBannerChildSmallBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Each step assigns id before its lookup. If img is found but view_left_space is not, the
    // break leaves id at view_left_space, the exception names it, and view_space is never
    // searched.
    missingId: {
      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.view_left_space;
      View viewLeftSpace = ViewBindings.findChildViewById(rootView, id);
      if (viewLeftSpace == null) {
        break missingId;
      }

      id = R.id.view_space;
      View viewSpace = ViewBindings.findChildViewById(rootView, id);
      if (viewSpace == null) {
        break missingId;
      }

      // Reached only when all three lookups returned non-null.
      return new ItemWmHomeBannerChildSmallBinding((ConstraintLayout) rootView, img, viewLeftSpace,
          viewSpace);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
