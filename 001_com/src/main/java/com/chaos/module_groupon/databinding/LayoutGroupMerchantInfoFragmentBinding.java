/*
 * Declares the abstract data-binding base for a merchant info layout that holds final references
 * to its twenty child views: titles, text values, three RecyclerViews, a labels view, divider
 * views, images and a shadow view. The protected constructor receives the views from a concrete
 * binding and passes the component, the root and the observable field count to ViewDataBinding.
 * Every static factory routes to ViewDataBinding with this layout's id. The overloads without a
 * component use the DataBindingUtil default, and those that take an explicit component are marked
 * deprecated.
 */
package com.chaos.module_groupon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.chaos.lib_common.widget.LablesView;
import com.chaos.module_groupon.R;

public abstract class LayoutGroupMerchantInfoFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backImg;

  @NonNull
  public final TextView busiTimeTitle;

  @NonNull
  public final TextView busiTimeValue;

  @NonNull
  public final RecyclerView certifyRecyclerview;

  @NonNull
  public final TextView cetifyTitle;

  @NonNull
  public final TextView envPicTitle;

  @NonNull
  public final TextView introduceContent;

  @NonNull
  public final TextView introducePicTitle;

  @NonNull
  public final RecyclerView introduceRecyclerview;

  @NonNull
  public final LablesView labelsService;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final View line31;

  @NonNull
  public final TextView merchantTitle;

  @NonNull
  public final TextView notSet;

  @NonNull
  public final RecyclerView picsRecyclerview;

  @NonNull
  public final ImageView serviceIv;

  @NonNull
  public final TextView serviceTv;

  @NonNull
  public final View shadow;

  /**
   * _localFieldCount is the number of observable fields the base class tracks for this layout; the
   * view arguments fill the public final fields in the same order.
   */
  protected LayoutGroupMerchantInfoFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView backImg, TextView busiTimeTitle, TextView busiTimeValue,
      RecyclerView certifyRecyclerview, TextView cetifyTitle, TextView envPicTitle,
      TextView introduceContent, TextView introducePicTitle, RecyclerView introduceRecyclerview,
      LablesView labelsService, View line1, View line2, View line3, View line31,
      TextView merchantTitle, TextView notSet, RecyclerView picsRecyclerview, ImageView serviceIv,
      TextView serviceTv, View shadow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backImg = backImg;
    this.busiTimeTitle = busiTimeTitle;
    this.busiTimeValue = busiTimeValue;
    this.certifyRecyclerview = certifyRecyclerview;
    this.cetifyTitle = cetifyTitle;
    this.envPicTitle = envPicTitle;
    this.introduceContent = introduceContent;
    this.introducePicTitle = introducePicTitle;
    this.introduceRecyclerview = introduceRecyclerview;
    this.labelsService = labelsService;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.line31 = line31;
    this.merchantTitle = merchantTitle;
    this.notSet = notSet;
    this.picsRecyclerview = picsRecyclerview;
    this.serviceIv = serviceIv;
    this.serviceTv = serviceTv;
    this.shadow = shadow;
  }

  @NonNull
  public static LayoutGroupMerchantInfoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses whatever default component DataBindingUtil holds, which is null when none has been set.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutGroupMerchantInfoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates this layout id and returns the binding built for it; with
    // attachToParent true the view is also added to parent.
    return ViewDataBinding.<LayoutGroupMerchantInfoFragmentBinding>inflateInternal(inflater, R.layout.layout_group_merchant_info_fragment, parent, attachToParent, component);
  }

  @NonNull
  public static LayoutGroupMerchantInfoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Takes the two-argument deprecated form, which inflates with no parent and no attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutGroupMerchantInfoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attach set to false, the inflated root comes back detached and takes no
    // layout parameters from a parent.
    return ViewDataBinding.<LayoutGroupMerchantInfoFragmentBinding>inflateInternal(inflater, R.layout.layout_group_merchant_info_fragment, null, false, component);
  }

  public static LayoutGroupMerchantInfoFragmentBinding bind(@NonNull View view) {
    // Uses the DataBindingUtil default component, as the inflate overloads above do.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutGroupMerchantInfoFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind is declared to return ViewDataBinding, hence the cast. The layout id tells the
    // base which binding to build for the given view.
    return (LayoutGroupMerchantInfoFragmentBinding)bind(component, view, R.layout.layout_group_merchant_info_fragment);
  }
}
