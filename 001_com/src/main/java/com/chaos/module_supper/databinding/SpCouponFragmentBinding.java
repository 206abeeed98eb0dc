/*
 * Binding for the coupon list layout, exposing its RecyclerView as recyclerView. The inflate
 * overloads differ only in whether a parent and component are supplied, and all of them pass
 * R.layout.sp_coupon_fragment to inflateInternal. bind resolves an existing view tree against the
 * same layout id and casts the result to this type.
 */
package com.chaos.module_supper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.chaos.module_supper.R;

/**
 * Binding for R.layout.sp_coupon_fragment; the public fields are the views of that layout that carry an id.
 */
public abstract class SpCouponFragmentBinding extends ViewDataBinding {
  /**
   * Set once in the constructor from slot 1 of the mapped views. It is marked NonNull, so the
   * layout is expected to carry R.id.recycler_view.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The field count comes first, then the views in the order the subclass fills them.
   */
  protected SpCouponFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static SpCouponFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Defaults the component; the four-argument form it calls is deprecated.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SpCouponFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SpCouponFragmentBinding>inflateInternal(inflater, R.layout.sp_coupon_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static SpCouponFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller attaches the returned root itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SpCouponFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SpCouponFragmentBinding>inflateInternal(inflater, R.layout.sp_coupon_fragment, null, false, component);
  }

  public static SpCouponFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SpCouponFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the base bind returns a plain ViewDataBinding.
    return (SpCouponFragmentBinding)bind(component, view, R.layout.sp_coupon_fragment);
  }
}
