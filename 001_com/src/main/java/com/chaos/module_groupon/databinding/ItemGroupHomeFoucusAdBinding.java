/*
 * Holds the data-binding references for item_group_home_foucus_ad: a Banner view from the
 * com.youth.banner library, and the ConstraintLayout that the concrete subclass supplies from
 * index 0, the layout root. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout id. The shorter
 * overloads first supply DataBindingUtil's default component.
 */
package com.chaos.module_groupon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chaos.module_groupon.R;
import com.youth.banner.Banner;

public abstract class ItemGroupHomeFoucusAdBinding extends ViewDataBinding {
  @NonNull
  public final Banner banner;

  /**
   * The subclass passes bindings[0], the layout root, into this field, so the root layout is
   * reachable as a public field here.
   */
  @NonNull
  public final ConstraintLayout functionLayoutFoucusAd;

  protected ItemGroupHomeFoucusAdBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Banner banner, ConstraintLayout functionLayoutFoucusAd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.functionLayoutFoucusAd = functionLayoutFoucusAd;
  }

  @NonNull
  public static ItemGroupHomeFoucusAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGroupHomeFoucusAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root also supplies layout params for the inflated view, and with attachToRoot true the view
    // is added to root as part of inflation.
    return ViewDataBinding.<ItemGroupHomeFoucusAdBinding>inflateInternal(inflater, R.layout.item_group_home_foucus_ad, root, attachToRoot, component);
  }

  @NonNull
  public static ItemGroupHomeFoucusAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGroupHomeFoucusAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemGroupHomeFoucusAdBinding>inflateInternal(inflater, R.layout.item_group_home_foucus_ad, null, false, component);
  }

  public static ItemGroupHomeFoucusAdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGroupHomeFoucusAdBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemGroupHomeFoucusAdBinding)bind(component, view, R.layout.item_group_home_foucus_ad);
  }
}
