/*
 * Wraps four views of one layout, a list and three text views, in final fields, and supplies
 * static factories that either inflate that layout or bind to an existing tree. Each overload
 * without a component fetches the library default and forwards to the deprecated overload that
 * takes one, so only the deprecated overloads use the layout id.
 */
package com.chaos.module_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chaos.module_shop.R;

/**
 * Binding for R.layout.shop_fragment_profit_detail: one field per view id the screen reads.
 */
public abstract class ShopFragmentProfitDetailBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerview;

  @NonNull
  public final android.widget.TextView tvCall;

  @NonNull
  public final android.widget.TextView tvCashOutAmout;

  @NonNull
  public final android.widget.TextView tvParttimeRemark;

  /**
   * Parameters arrive from the implementation in slot order 1 to 4, with recyclerview first.
   */
  protected ShopFragmentProfitDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView recyclerview,
      android.widget.TextView tvCall,
      android.widget.TextView tvCashOutAmout,
      android.widget.TextView tvParttimeRemark) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerview = recyclerview;
    this.tvCall = tvCall;
    this.tvCashOutAmout = tvCashOutAmout;
    this.tvParttimeRemark = tvParttimeRemark;
  }

  @NonNull
  public static ShopFragmentProfitDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the new root is added to the parent or only receives the
    // parent's layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShopFragmentProfitDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // This is one of the two inflate calls that name the layout id; a renamed layout must be
    // updated here, in the parentless variant and in the bind overload.
    return ViewDataBinding.<ShopFragmentProfitDetailBinding>inflateInternal(inflater, R.layout.shop_fragment_profit_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ShopFragmentProfitDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root stays detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShopFragmentProfitDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ShopFragmentProfitDetailBinding>inflateInternal(inflater, R.layout.shop_fragment_profit_detail, null, false, component);
  }

  public static ShopFragmentProfitDetailBinding bind(@NonNull View view) {
    // Wraps a tree already inflated elsewhere.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ShopFragmentProfitDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects the library to return the subclass for this layout.
    return (ShopFragmentProfitDetailBinding)bind(component, view, R.layout.shop_fragment_profit_detail);
  }
}
