/*
 * Exposes the four TextViews of ride_banner_view and its inflate and bind entry points. The
 * concrete binding finds those views by id and hands them to the constructor; the fields are then
 * fixed for the binding's life. Overloads without a component pass DataBindingUtil's default
 * component to their twins, and those ask ViewDataBinding to build the binding for the layout id.
 */
package com.chaos.taxi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chaos.taxi.R;

/**
 * Data-binding base for ride_banner_view.xml: one final field per view with an id, no variables.
 */
public abstract class RideBannerViewBinding extends ViewDataBinding {
  /**
   * Fields are final and set once in the constructor, so a binding never points at another view.
   */
  @NonNull
  public final android.widget.TextView tvBannerMsg;

  @NonNull
  public final android.widget.TextView tvBannerMsg2;

  @NonNull
  public final android.widget.TextView tvBannerTitle;

  @NonNull
  public final android.widget.TextView tvBannerTitle2;

  /**
   * The subclass picks each argument from its bindings array by the index registered for that
   * view's id, so the order here must match that mapping.
   */
  protected RideBannerViewBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView tvBannerMsg, android.widget.TextView tvBannerMsg2, android.widget.TextView tvBannerTitle, android.widget.TextView tvBannerTitle2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvBannerMsg = tvBannerMsg;
    this.tvBannerMsg2 = tvBannerMsg2;
    this.tvBannerTitle = tvBannerTitle;
    this.tvBannerTitle2 = tvBannerTitle2;
  }

  @NonNull
  public static RideBannerViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The default component is null unless set through DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RideBannerViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only provides layout parameters for the inflated banner.
    return ViewDataBinding.<RideBannerViewBinding>inflateInternal(inflater, R.layout.ride_banner_view, root, attachToRoot, component);
  }

  @NonNull
  public static RideBannerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RideBannerViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the caller must attach the returned root.
    return ViewDataBinding.<RideBannerViewBinding>inflateInternal(inflater, R.layout.ride_banner_view, null, false, component);
  }

  public static RideBannerViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RideBannerViewBinding bind(@NonNull View view, @Nullable Object component) {
    // view must come from ride_banner_view, or the binding found for it is not this type.
    return (RideBannerViewBinding)bind(component, view, R.layout.ride_banner_view);
  }
}
