/*
 * Binds the hot-filter layout: a shadow ImageView, a RecyclerView of tags and a nested
 * ConstraintLayout used as the show-more control, all under a ConstraintLayout root. inflate
 * produces the tree and calls bind. bind looks up the three children in a fixed order and fails on
 * the first one missing. Nothing is cached beyond the final view fields assigned once in the
 * constructor.
 */
package com.chaos.module_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.module_shop.R;

public final class LayoutHotFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivHotShadow;

  @NonNull
  public final RecyclerView rvHotTag;

  /**
   * This field is a child container found by id, distinct from the private rootView even though
   * both are ConstraintLayouts.
   */
  @NonNull
  public final ConstraintLayout showMoreHotTag;

  private LayoutHotFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivHotShadow, @NonNull RecyclerView rvHotTag,
      @NonNull ConstraintLayout showMoreHotTag) {
    this.rootView = rootView;
    this.ivHotShadow = ivHotShadow;
    this.rvHotTag = rvHotTag;
    this.showMoreHotTag = showMoreHotTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHotFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHotFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater call. The parent only contributes layout params, and
    // the conditional addView does the attach.
    View root = inflater.inflate(R.layout.layout_hot_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHotFilterBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the exception names the missing one.
    int id;
    // The order of lookups decides which id is reported. If both rv_hot_tag and show_more_hot_tag
    // are missing, only rv_hot_tag appears in the message.
    missingId: {
      id = R.id.iv_hot_shadow;
      ImageView ivHotShadow = ViewBindings.findChildViewById(rootView, id);
      if (ivHotShadow == null) {
        break missingId;
      }

      id = R.id.rv_hot_tag;
      RecyclerView rvHotTag = ViewBindings.findChildViewById(rootView, id);
      if (rvHotTag == null) {
        break missingId;
      }

      id = R.id.show_more_hot_tag;
      ConstraintLayout showMoreHotTag = ViewBindings.findChildViewById(rootView, id);
      if (showMoreHotTag == null) {
        break missingId;
      }

      // All three children are non-null at this point. The root is cast to ConstraintLayout, so
      // another root type throws ClassCastException.
      return new LayoutHotFilterBinding((ConstraintLayout) rootView, ivHotShadow, rvHotTag,
          showMoreHotTag);
    }
    // id still holds whichever lookup returned null, and its resource name goes into the thrown
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
