/*
 * Binds R.layout.cms_layout_back, whose root is a ConstraintLayout, to fields for a background
 * image, a RecyclerView and a FrameLayout. Either inflate overload inflates the layout and calls
 * bind. bind checks the three children in order and throws NullPointerException naming the first
 * missing id.
 */
package com.chaos.module_common_business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.module_common_business.R;

public final class CmsLayoutBackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the root view itself, so it is the same object getRoot returns, not a separate child.
   */
  @NonNull
  public final ConstraintLayout cmsBgCl;

  @NonNull
  public final ImageView cmsBgIgv;

  @NonNull
  public final RecyclerView cmsRecyclerView;

  @NonNull
  public final FrameLayout topLayoutFl;

  private CmsLayoutBackBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cmsBgCl, @NonNull ImageView cmsBgIgv,
      @NonNull RecyclerView cmsRecyclerView, @NonNull FrameLayout topLayoutFl) {
    this.rootView = rootView;
    this.cmsBgCl = cmsBgCl;
    this.cmsBgIgv = cmsBgIgv;
    this.cmsRecyclerView = cmsRecyclerView;
    this.topLayoutFl = topLayoutFl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CmsLayoutBackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CmsLayoutBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cms_layout_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CmsLayoutBackBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Taken from the root by cast, not looked up, so it can never trigger the missing-id path; a
      // root that is not a ConstraintLayout throws ClassCastException here before any child is
      // checked.
      ConstraintLayout cmsBgCl = (ConstraintLayout) rootView;

      id = R.id.cms_bg_igv;
      ImageView cmsBgIgv = ViewBindings.findChildViewById(rootView, id);
      if (cmsBgIgv == null) {
        break missingId;
      }

      id = R.id.cms_recyclerView;
      RecyclerView cmsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (cmsRecyclerView == null) {
        break missingId;
      }

      id = R.id.top_layout_fl;
      FrameLayout topLayoutFl = ViewBindings.findChildViewById(rootView, id);
      if (topLayoutFl == null) {
        break missingId;
      }

      // rootView is cast a second time for the private root field, and both casts yield the same
      // object as cmsBgCl.
      return new CmsLayoutBackBinding((ConstraintLayout) rootView, cmsBgCl, cmsBgIgv, cmsRecyclerView,
          topLayoutFl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
