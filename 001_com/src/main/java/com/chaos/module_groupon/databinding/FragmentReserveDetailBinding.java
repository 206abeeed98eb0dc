/*
 * Gives typed access to the reserve detail layout's back ImageView and four TextViews: arrival
 * time, booker name, mobile phone and reserve number values. Each static inflate and bind overload
 * ends in ViewDataBinding with R.layout.fragment_reserve_detail. The concrete subclass finds the
 * views and passes them to the protected constructor, which copies them into final fields. This
 * class sets no text itself.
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
 * Data-binding base for fragment_reserve_detail.xml: one final field per view with an id, no variables.
 */
public abstract class FragmentReserveDetailBinding extends ViewDataBinding {
  /**
   * Final and assigned once in the constructor, like the four TextView fields below.
   */
  @NonNull
  public final android.widget.ImageView backIv;

  @NonNull
  public final android.widget.TextView tvArrivalTimeValue;

  @NonNull
  public final android.widget.TextView tvBookerNameValue;

  @NonNull
  public final android.widget.TextView tvMobilePhoneValue;

  @NonNull
  public final android.widget.TextView tvReserveNumberValue;

  /**
   * Parameters follow field-name order, not layout order, and the subclass maps tree slots onto
   * them. _localFieldCount goes on to the base.
   */
  protected FragmentReserveDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView backIv, android.widget.TextView tvArrivalTimeValue, android.widget.TextView tvBookerNameValue, android.widget.TextView tvMobilePhoneValue, android.widget.TextView tvReserveNumberValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backIv = backIv;
    this.tvArrivalTimeValue = tvArrivalTimeValue;
    this.tvBookerNameValue = tvBookerNameValue;
    this.tvMobilePhoneValue = tvMobilePhoneValue;
    this.tvReserveNumberValue = tvReserveNumberValue;
  }

  /**
   * Uses the default component, which is null unless DataBindingUtil.setDefaultComponent
   * registered one.
   */
  @NonNull
  public static FragmentReserveDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentReserveDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentReserveDetailBinding>inflateInternal(inflater, R.layout.fragment_reserve_detail, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the root's layout parameters come from whatever container it is
   * later added to.
   */
  @NonNull
  public static FragmentReserveDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentReserveDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentReserveDetailBinding>inflateInternal(inflater, R.layout.fragment_reserve_detail, null, false, component);
  }

  /**
   * For a view already inflated from this layout; no new views are created.
   */
  public static FragmentReserveDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentReserveDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the binding class, and the cast narrows the general result.
    return (FragmentReserveDetailBinding)bind(component, view, R.layout.fragment_reserve_detail);
  }
}
