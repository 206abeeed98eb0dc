/*
 * Declares typed handles for group_merchant_detail_fragment and the static methods that inflate
 * the layout or wrap an existing root. Most fields are plain views, but headerLayout is itself a
 * binding, of type ItemGroupMerchantHeaderBinding, so views inside the header are reached through
 * it. Overloads without a component use DataBindingUtil's default component and forward, so
 * inflation ends in inflateInternal and wrapping in ViewDataBinding.bind with this layout's id.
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
 * Data-binding base for group_merchant_detail_fragment.xml: one final field per view with an id, no variables.
 */
public abstract class GroupMerchantDetailFragmentBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView backImg;

  @NonNull
  public final com.google.android.material.appbar.AppBarLayout barLayout;

  /**
   * A nested binding rather than a view: the header's own views are reached as fields of this
   * object, and the subclass creates it by binding the header's root view.
   */
  @NonNull
  public final com.chaos.module_groupon.databinding.ItemGroupMerchantHeaderBinding headerLayout;

  @NonNull
  public final android.widget.ImageView ivShare;

  @NonNull
  public final android.widget.TextView merchantTitle;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerview;

  @NonNull
  public final com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout;

  /**
   * Subclasses pass the views and the nested header binding found in the inflated tree; all seven
   * fields are final.
   */
  protected GroupMerchantDetailFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView backImg, com.google.android.material.appbar.AppBarLayout barLayout, com.chaos.module_groupon.databinding.ItemGroupMerchantHeaderBinding headerLayout, android.widget.ImageView ivShare, android.widget.TextView merchantTitle, androidx.recyclerview.widget.RecyclerView recyclerview, com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backImg = backImg;
    this.barLayout = barLayout;
    this.headerLayout = headerLayout;
    this.ivShare = ivShare;
    this.merchantTitle = merchantTitle;
    this.recyclerview = recyclerview;
    this.refreshLayout = refreshLayout;
  }

  /**
   * When attachToRoot is false, root only supplies layout parameters, and the caller must add the
   * returned root.
   */
  @NonNull
  public static GroupMerchantDetailFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GroupMerchantDetailFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<GroupMerchantDetailFragmentBinding>inflateInternal(inflater, R.layout.group_merchant_detail_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static GroupMerchantDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GroupMerchantDetailFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent the root's layout_ attributes are not resolved, so the caller attaches the
    // root with suitable parameters.
    return ViewDataBinding.<GroupMerchantDetailFragmentBinding>inflateInternal(inflater, R.layout.group_merchant_detail_fragment, null, false, component);
  }

  public static GroupMerchantDetailFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GroupMerchantDetailFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding for group_merchant_detail_fragment, and the cast assumes
    // the view is that layout's root.
    return (GroupMerchantDetailFragmentBinding)bind(component, view, R.layout.group_merchant_detail_fragment);
  }
}
