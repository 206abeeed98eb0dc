/*
 * Declares the views of the fragment_merchant_service_introduction layout and the static entry
 * points that create a binding for it. The inflate overloads build the view tree from the layout
 * resource and return its binding, while bind wraps a view tree that already exists. Every path
 * ends in a ViewDataBinding helper keyed by R.layout.fragment_merchant_service_introduction. The
 * constructor only stores the views it is given, so a subclass must pass them in the declared
 * parameter order.
 */
package com.chaos.module_coolcash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chaos.module_coolcash.R;

/**
 * Exposes the views of fragment_merchant_service_introduction.
 */
public abstract class FragmentMerchantServiceIntroductionBinding extends ViewDataBinding {
  /**
   * Each public field is a view from the layout, set once in the constructor and marked non-null.
   */
  @NonNull
  public final android.widget.TextView bindingTv;

  @NonNull
  public final android.widget.ImageView imgStep1;

  @NonNull
  public final android.widget.ImageView imgStep2;

  @NonNull
  public final android.widget.ImageView imgTop;

  @NonNull
  public final android.widget.TextView introTv;

  @NonNull
  public final android.widget.TextView openTv;

  @NonNull
  public final android.widget.TextView titleTv;

  @NonNull
  public final android.widget.TextView tvStep1Txt;

  @NonNull
  public final android.widget.TextView tvStep2Txt;

  /**
   * Typed as ImageView, unlike the TextView fields whose names start the same way; code that uses
   * this field must treat it as an image.
   */
  @NonNull
  public final android.widget.ImageView tvStep3;

  @NonNull
  public final android.widget.TextView tvStep3Txt;

  protected FragmentMerchantServiceIntroductionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView bindingTv,
      android.widget.ImageView imgStep1,
      android.widget.ImageView imgStep2,
      android.widget.ImageView imgTop,
      android.widget.TextView introTv,
      android.widget.TextView openTv,
      android.widget.TextView titleTv,
      android.widget.TextView tvStep1Txt,
      android.widget.TextView tvStep2Txt,
      android.widget.ImageView tvStep3,
      android.widget.TextView tvStep3Txt) {
    // Passes the local field count to the base class, which sizes its change tracking from it;
    // none of the view assignments that follow check for null.
    super(_bindingComponent, _root, _localFieldCount);
    this.bindingTv = bindingTv;
    this.imgStep1 = imgStep1;
    this.imgStep2 = imgStep2;
    this.imgTop = imgTop;
    this.introTv = introTv;
    this.openTv = openTv;
    this.titleTv = titleTv;
    this.tvStep1Txt = tvStep1Txt;
    this.tvStep2Txt = tvStep2Txt;
    this.tvStep3 = tvStep3;
    this.tvStep3Txt = tvStep3Txt;
  }

  @NonNull
  public static FragmentMerchantServiceIntroductionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the application-wide default component from DataBindingUtil, which stays null unless
    // one has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMerchantServiceIntroductionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters and may be null.
    return ViewDataBinding.<FragmentMerchantServiceIntroductionBinding>inflateInternal(inflater, R.layout.fragment_merchant_service_introduction, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMerchantServiceIntroductionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view gets no layout parameters from a container until
    // it is added to one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMerchantServiceIntroductionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same layout ID as the other overloads; a null parent and false attach flag give a detached
    // view tree.
    return ViewDataBinding.<FragmentMerchantServiceIntroductionBinding>inflateInternal(inflater, R.layout.fragment_merchant_service_introduction, null, false, component);
  }

  public static FragmentMerchantServiceIntroductionBinding bind(@NonNull View view) {
    // Wraps an existing view, which should be the root of this layout, with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMerchantServiceIntroductionBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a plain ViewDataBinding for the layout ID, so the cast narrows it to
    // this type.
    return (FragmentMerchantServiceIntroductionBinding)bind(component, view, R.layout.fragment_merchant_service_introduction);
  }
}
