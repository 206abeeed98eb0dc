/*
 * Binding for the user coupon layout, which exposes only a TabLayout and a ViewPager2. The inflate
 * overloads end in inflateInternal with R.layout.sp_coupon_fragment_user, and the bind overloads
 * resolve against that same id. The default component is filled in when none is given.
 */
package com.chaos.module_supper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.chaos.module_supper.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Binding for R.layout.sp_coupon_fragment_user; the public fields are the views of that layout that carry an id.
 */
public abstract class SpCouponFragmentUserBinding extends ViewDataBinding {
  /**
   * Taken from slot 1 of the mapped views, the view with id ty_business_line_list.
   */
  @NonNull
  public final TabLayout tyBusinessLineList;

  /**
   * Taken from slot 2, the view with id vp_coupon_list.
   */
  @NonNull
  public final ViewPager2 vpCouponList;

  /**
   * Views arrive in slot order; the subclass passes 0 as the field count.
   */
  protected SpCouponFragmentUserBinding(Object _bindingComponent, View _root, int _localFieldCount, TabLayout tyBusinessLineList, ViewPager2 vpCouponList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tyBusinessLineList = tyBusinessLineList;
    this.vpCouponList = vpCouponList;
  }

  @NonNull
  public static SpCouponFragmentUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Default-component form of the deprecated overload below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SpCouponFragmentUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SpCouponFragmentUserBinding>inflateInternal(inflater, R.layout.sp_coupon_fragment_user, root, attachToRoot, component);
  }

  @NonNull
  public static SpCouponFragmentUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SpCouponFragmentUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, so the caller attaches the root.
    return ViewDataBinding.<SpCouponFragmentUserBinding>inflateInternal(inflater, R.layout.sp_coupon_fragment_user, null, false, component);
  }

  public static SpCouponFragmentUserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SpCouponFragmentUserBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of this layout for the cast to hold.
    return (SpCouponFragmentUserBinding)bind(component, view, R.layout.sp_coupon_fragment_user);
  }
}
