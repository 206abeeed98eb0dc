/*
 * Declares the binding for the seeking_ride_info_view layout: seven typed final fields for its
 * views and static factories that create an instance. The inflate overloads build a new view tree,
 * and the bind overloads wrap an existing one. Each short overload adds the default binding
 * component and forwards to a deprecated overload that takes one, and those call into
 * ViewDataBinding with the layout id. The protected constructor takes the located views from a
 * subclass and assigns each one once.
 */
package com.chaos.taxi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.chaos.taxi.R;

public abstract class SeekingRideInfoViewBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout addressLayout;

  @NonNull
  public final TextView btnBanner;

  @NonNull
  public final ImageView ivCart;

  /**
   * Typed as a LottieAnimationView even though its name begins with iv, so image-specific calls go
   * through the Lottie view's API.
   */
  @NonNull
  public final LottieAnimationView ivWaiting;

  @NonNull
  public final View line2;

  /**
   * The layout's ConstraintLayout named root; it is a field of the binding and is separate from
   * the parent ViewGroup that inflate takes under the same name.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView tvContent;

  protected SeekingRideInfoViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout addressLayout, TextView btnBanner, ImageView ivCart,
      LottieAnimationView ivWaiting, View line2, ConstraintLayout root, TextView tvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addressLayout = addressLayout;
    this.btnBanner = btnBanner;
    this.ivCart = ivCart;
    this.ivWaiting = ivWaiting;
    this.line2 = line2;
    this.root = root;
    this.tvContent = tvContent;
  }

  @NonNull
  public static SeekingRideInfoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is whatever DataBindingUtil currently holds, possibly null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SeekingRideInfoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SeekingRideInfoViewBinding>inflateInternal(inflater, R.layout.seeking_ride_info_view, root, attachToRoot, component);
  }

  @NonNull
  public static SeekingRideInfoViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SeekingRideInfoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached with no parent, so layout parameters are not resolved until the caller
    // adds the root to a container.
    return ViewDataBinding.<SeekingRideInfoViewBinding>inflateInternal(inflater, R.layout.seeking_ride_info_view, null, false, component);
  }

  @NonNull
  public static SeekingRideInfoViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SeekingRideInfoViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding class the library builds for the view; the cast holds
    // because that class extends this one.
    return (SeekingRideInfoViewBinding)bind(component, view, R.layout.seeking_ride_info_view);
  }
}
