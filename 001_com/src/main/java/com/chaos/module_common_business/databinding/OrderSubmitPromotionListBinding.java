/*
 * View binding for the promotion list layout, whose root is itself the RecyclerView, so rootView
 * and ryPromotionList are the same object. inflate always inflates detached, optionally adds the
 * root to the parent, and then calls bind. bind needs no child lookups.
 */
package com.chaos.module_common_business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.chaos.module_common_business.R;

public final class OrderSubmitPromotionListBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView ryPromotionList;

  private OrderSubmitPromotionListBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView ryPromotionList) {
    this.rootView = rootView;
    this.ryPromotionList = ryPromotionList;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderSubmitPromotionListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderSubmitPromotionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout params, while false keeps the returned view as the
    // RecyclerView root.
    View root = inflater.inflate(R.layout.order_submit_promotion_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderSubmitPromotionListBinding bind(@NonNull View rootView) {
    // The explicit check reports a null root as a NullPointerException naming rootView, rather
    // than failing later.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Because the list is the root, this cast is the only check; a root of any other type throws
    // ClassCastException here.
    RecyclerView ryPromotionList = (RecyclerView) rootView;

    return new OrderSubmitPromotionListBinding((RecyclerView) rootView, ryPromotionList);
  }
}
