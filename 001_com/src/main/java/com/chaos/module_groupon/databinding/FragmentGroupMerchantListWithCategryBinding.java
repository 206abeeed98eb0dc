/*
 * Exposes the merchant list page's back and search icons, title, refresh layout and RecyclerView
 * as typed fields, set once by the concrete subclass. The inflate overloads load
 * R.layout.fragment_group_merchant_list_with_categry, and the bind overloads wrap an already
 * inflated root of it. Overloads without a component argument forward DataBindingUtil's default
 * component to the deprecated overloads that take one.
 */
package com.chaos.module_groupon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chaos.module_groupon.R;

/**
 * Data-binding base for fragment_group_merchant_list_with_categry.xml: one final field per view with an id, no variables.
 */
public abstract class FragmentGroupMerchantListWithCategryBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView backImg;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout;

  @NonNull
  public final android.widget.ImageView searchIv;

  @NonNull
  public final android.widget.TextView titleTv;

  /**
   * Parameters come in alphabetical order of field name, not layout order, so the subclass must
   * pass its slots in this order; for example recyclerView comes second though it sits in slot 5.
   */
  protected FragmentGroupMerchantListWithCategryBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView backImg, androidx.recyclerview.widget.RecyclerView recyclerView, com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout, android.widget.ImageView searchIv, android.widget.TextView titleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backImg = backImg;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.searchIv = searchIv;
    this.titleTv = titleTv;
  }

  @NonNull
  public static FragmentGroupMerchantListWithCategryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default binding component; root gives layout params and becomes the parent only if
    // attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGroupMerchantListWithCategryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentGroupMerchantListWithCategryBinding>inflateInternal(inflater, R.layout.fragment_group_merchant_list_with_categry, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGroupMerchantListWithCategryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGroupMerchantListWithCategryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflated with no parent and not attached, so the root carries no parent layout params.
    return ViewDataBinding.<FragmentGroupMerchantListWithCategryBinding>inflateInternal(inflater, R.layout.fragment_group_merchant_list_with_categry, null, false, component);
  }

  public static FragmentGroupMerchantListWithCategryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGroupMerchantListWithCategryBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root of fragment_group_merchant_list_with_categry; the result is cast to this
    // type.
    return (FragmentGroupMerchantListWithCategryBinding)bind(component, view, R.layout.fragment_group_merchant_list_with_categry);
  }
}
