/*
 * Exposes four views of review_fragment, a ViewPager, a MagicIndicator, an AppCompatTextView and a
 * plain View, and the static factories that produce a binding for it. The inflate overloads all
 * reach ViewDataBinding.inflateInternal with R.layout.review_fragment, and bind wraps a root
 * inflated elsewhere. The subclass fills the final fields once through the protected constructor.
 */
package com.chaos.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chaos.superapp.R;

/**
 * Binding of review_fragment: one field per view the screen code reaches through its binding.
 */
public abstract class ReviewFragmentBinding extends ViewDataBinding {
  @NonNull
  public final androidx.viewpager.widget.ViewPager viewpager;

  @NonNull
  public final android.view.View line;

  /**
   * Slot 3 of the subclass's bindings array, the view with id magic_indicator.
   */
  @NonNull
  public final net.lucode.hackware.magicindicator.MagicIndicator magicIndicator;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView back;

  /**
   * Arguments must follow bindings[1] to bindings[4] of the subclass in order.
   */
  protected ReviewFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.viewpager.widget.ViewPager viewpager,
      android.view.View line,
      net.lucode.hackware.magicindicator.MagicIndicator magicIndicator,
      androidx.appcompat.widget.AppCompatTextView back) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewpager = viewpager;
    this.line = line;
    this.magicIndicator = magicIndicator;
    this.back = back;
  }

  @NonNull
  public static ReviewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // DataBindingUtil's default component is null unless setDefaultComponent was called.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ReviewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ReviewFragmentBinding>inflateInternal(inflater, R.layout.review_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static ReviewFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ReviewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the top view's layout params are not resolved against a container and
    // the view is not attached.
    return ViewDataBinding.<ReviewFragmentBinding>inflateInternal(inflater, R.layout.review_fragment, null, false, component);
  }

  public static ReviewFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ReviewFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // view should be the top view of a review_fragment layout.
    return (ReviewFragmentBinding)bind(component, view, R.layout.review_fragment);
  }
}
