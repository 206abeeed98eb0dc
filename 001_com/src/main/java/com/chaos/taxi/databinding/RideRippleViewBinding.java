/*
 * Gives typed access to the four views of the ride_ripple_view layout, including a
 * LottieAnimationView from the Lottie library, and creates bindings for it. The inflate overloads
 * build a fresh view tree, and the bind overloads wrap an existing view from the same layout. The
 * short forms add the default binding component and forward to the deprecated forms. The protected
 * constructor receives the views from a subclass and stores each one in a final field.
 */
package com.chaos.taxi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.chaos.taxi.R;

public abstract class RideRippleViewBinding extends ViewDataBinding {
  @NonNull
  public final View arrow;

  /**
   * A FrameLayout container; its field name does not match its view id, so a search by field name
   * will not find the id.
   */
  @NonNull
  public final FrameLayout layout_4;

  @NonNull
  public final AppCompatTextView layoutTv;

  /**
   * The Lottie view that plays the layout's animation; starting and stopping it is left to the
   * code that holds this binding.
   */
  @NonNull
  public final LottieAnimationView lottieView;

  protected RideRippleViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View arrow, FrameLayout layout_4, AppCompatTextView layoutTv,
      LottieAnimationView lottieView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrow = arrow;
    this.layout_4 = layout_4;
    this.layoutTv = layoutTv;
    this.lottieView = lottieView;
  }

  @NonNull
  public static RideRippleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component held by DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RideRippleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RideRippleViewBinding>inflateInternal(inflater, R.layout.ride_ripple_view, root, attachToRoot, component);
  }

  @NonNull
  public static RideRippleViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RideRippleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root is detached until the caller adds it
    // somewhere.
    return ViewDataBinding.<RideRippleViewBinding>inflateInternal(inflater, R.layout.ride_ripple_view, null, false, component);
  }

  @NonNull
  public static RideRippleViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RideRippleViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id determines which binding class the library creates, and the cast relies on
    // that class extending this one.
    return (RideRippleViewBinding)bind(component, view, R.layout.ride_ripple_view);
  }
}
