/*
 * Binds coupon_viewpaper_item, a LinearLayout root holding an included error layout, a
 * RecyclerView and a SmartRefreshLayout. The included layout is exposed as its own
 * LayoutShopHomeErrorBinding, bound from the included root, rather than as a plain View. inflate
 * builds the tree, and bind checks each required id before calling the private constructor.
 */
package com.chaos.module_supper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.module_common_business.databinding.LayoutShopHomeErrorBinding;
import com.chaos.module_supper.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class CouponViewpaperItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The included layout's own binding, through which its child views are reached.
   */
  @NonNull
  public final LayoutShopHomeErrorBinding errorView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  private CouponViewpaperItemBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutShopHomeErrorBinding errorView, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout smartRefresh) {
    this.rootView = rootView;
    this.errorView = errorView;
    this.recyclerView = recyclerView;
    this.smartRefresh = smartRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponViewpaperItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponViewpaperItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only provides layout params; attaching happens below and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.coupon_viewpaper_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponViewpaperItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.error_view;
      // Found as a plain View because its concrete type belongs to the included layout; the nested
      // bind wraps it.
      View errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }
      // The included root is bound right after it is found, before recyclerView and smartRefresh
      // are looked up.
      LayoutShopHomeErrorBinding binding_errorView = LayoutShopHomeErrorBinding.bind(errorView);

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.smartRefresh;
      // The lookup's type is inferred from the variable, so a view with this id but another class
      // throws ClassCastException here instead of breaking out.
      SmartRefreshLayout smartRefresh = ViewBindings.findChildViewById(rootView, id);
      if (smartRefresh == null) {
        break missingId;
      }

      return new CouponViewpaperItemBinding((LinearLayout) rootView, binding_errorView, recyclerView,
          smartRefresh);
    }
    // Names the id at which the lookup chain stopped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
