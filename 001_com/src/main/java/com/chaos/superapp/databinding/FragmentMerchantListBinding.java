/*
 * Holds typed references to the twenty views of the fragment_merchant_list layout and offers
 * static ways to get them. A subclass fills the fields through the protected constructor. The
 * inflate methods create the layout and its binding in one step, while bind wraps a view that is
 * already inflated. Every static path ends in ViewDataBinding's inflateInternal or bind with
 * R.layout.fragment_merchant_list, using the default component unless one is given.
 */
package com.chaos.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.chaos.superapp.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class FragmentMerchantListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final ConstraintLayout cart;

  @NonNull
  public final TextView cuisine;

  @NonNull
  public final TextView disableTipsTv;

  @NonNull
  public final TextView goSetting;

  @NonNull
  public final ImageView igvRead;

  /**
   * FragmentMerchantListBindingImpl fills this field from the view with id R.id.layout, not from
   * an id of the same name.
   */
  @NonNull
  public final LinearLayout layout_4;

  @NonNull
  public final LinearLayout layoutLocation;

  @NonNull
  public final TextView location;

  @NonNull
  public final TextView locationDisableTv;

  @NonNull
  public final ScrollView locationFailLayout;

  @NonNull
  public final TextView manualSetting;

  @NonNull
  public final ImageView msg;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView redPoint;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ImageView search;

  @NonNull
  public final View shadow;

  @NonNull
  public final TextView sortByP;

  @NonNull
  public final View unreadNum;

  /**
   * A subclass must pass the views in exactly this order; a view given in the wrong position would
   * land in the wrong field. _localFieldCount tells the base class how many observed fields to
   * track.
   */
  protected FragmentMerchantListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backIcon, ConstraintLayout cart, TextView cuisine, TextView disableTipsTv,
      TextView goSetting, ImageView igvRead, LinearLayout layout4, LinearLayout layoutLocation,
      TextView location, TextView locationDisableTv, ScrollView locationFailLayout,
      TextView manualSetting, ImageView msg, RecyclerView recyclerView, TextView redPoint,
      SmartRefreshLayout refreshLayout, ImageView search, View shadow, TextView sortByP,
      View unreadNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backIcon = backIcon;
    this.cart = cart;
    this.cuisine = cuisine;
    this.disableTipsTv = disableTipsTv;
    this.goSetting = goSetting;
    this.igvRead = igvRead;
    this.layout_4 = layout4;
    this.layoutLocation = layoutLocation;
    this.location = location;
    this.locationDisableTv = locationDisableTv;
    this.locationFailLayout = locationFailLayout;
    this.manualSetting = manualSetting;
    this.msg = msg;
    this.recyclerView = recyclerView;
    this.redPoint = redPoint;
    this.refreshLayout = refreshLayout;
    this.search = search;
    this.shadow = shadow;
    this.sortByP = sortByP;
    this.unreadNum = unreadNum;
  }

  @NonNull
  public static FragmentMerchantListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The default component is passed on as it is; the target overload accepts null.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMerchantListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // If attachToParent is false, parent only supplies layout params and the root stays detached.
    // If it is true, the root is added to parent.
    return ViewDataBinding.<FragmentMerchantListBinding>inflateInternal(inflater, R.layout.fragment_merchant_list, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentMerchantListBinding inflate(@NonNull LayoutInflater inflater) {
    // This and the next overload pass no parent and false, so the root gets no parent layout
    // params and is not attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMerchantListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMerchantListBinding>inflateInternal(inflater, R.layout.fragment_merchant_list, null, false, component);
  }

  public static FragmentMerchantListBinding bind(@NonNull View view) {
    // Nothing is inflated; the view must already be the root of this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMerchantListBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind's result is cast to this type, so a view from another layout fails the cast or
    // is not bound.
    return (FragmentMerchantListBinding)bind(component, view, R.layout.fragment_merchant_list);
  }
}
