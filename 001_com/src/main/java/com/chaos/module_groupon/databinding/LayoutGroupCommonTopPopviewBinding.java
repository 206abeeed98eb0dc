/*
 * Holds the views of a top pop-up layout: an options row with classify, filter and sort labels, a
 * RecyclerView and a centre guideline. The root is a ConstraintLayout that is stored twice, as
 * rootView and as clRoot. inflate builds the tree detached, optionally attaches it and calls bind.
 * bind resolves the six children by id and throws if any is missing.
 */
package com.chaos.module_groupon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.module_groupon.R;

public final class LayoutGroupCommonTopPopviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Always the same object as rootView, because bind takes both from the inflated root.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  /**
   * A Guideline is a ConstraintLayout helper with no drawn content; views can be constrained to
   * its position.
   */
  @NonNull
  public final Guideline guidelineCenter;

  @NonNull
  public final ConstraintLayout llOptions;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvClassify;

  @NonNull
  public final TextView tvFilter;

  @NonNull
  public final TextView tvSort;

  private LayoutGroupCommonTopPopviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull Guideline guidelineCenter,
      @NonNull ConstraintLayout llOptions, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvClassify, @NonNull TextView tvFilter, @NonNull TextView tvSort) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.guidelineCenter = guidelineCenter;
    this.llOptions = llOptions;
    this.recyclerView = recyclerView;
    this.tvClassify = tvClassify;
    this.tvFilter = tvFilter;
    this.tvSort = tvSort;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGroupCommonTopPopviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGroupCommonTopPopviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so the returned view is the layout's own root, which bind needs.
    View root = inflater.inflate(R.layout.layout_group_common_top_popview, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGroupCommonTopPopviewBinding bind(@NonNull View rootView) {
    // The cast runs before any lookup, so a root that is not a ConstraintLayout throws a
    // ClassCastException first. The root is taken directly because findChildViewById searches only
    // its descendants and would not return the root itself.
    ConstraintLayout clRoot = (ConstraintLayout) rootView;

    int id;
    // Each failed lookup breaks out of the block with id still set, so the exception names the
    // first missing view in this order.
    missingId: {
      id = R.id.guideline_center;
      Guideline guidelineCenter = ViewBindings.findChildViewById(rootView, id);
      if (guidelineCenter == null) {
        break missingId;
      }

      id = R.id.ll_options;
      ConstraintLayout llOptions = ViewBindings.findChildViewById(rootView, id);
      if (llOptions == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_classify;
      TextView tvClassify = ViewBindings.findChildViewById(rootView, id);
      if (tvClassify == null) {
        break missingId;
      }

      id = R.id.tv_filter;
      TextView tvFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvFilter == null) {
        break missingId;
      }

      id = R.id.tv_sort;
      TextView tvSort = ViewBindings.findChildViewById(rootView, id);
      if (tvSort == null) {
        break missingId;
      }

      return new LayoutGroupCommonTopPopviewBinding((ConstraintLayout) rootView, clRoot,
          guidelineCenter, llOptions, recyclerView, tvClassify, tvFilter, tvSort);
    }
    // Builds the qualified resource name of the missing id so the NullPointerException message
    // shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
