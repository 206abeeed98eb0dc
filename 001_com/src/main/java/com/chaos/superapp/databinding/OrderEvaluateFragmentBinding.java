/*
 * Holds the views of the evaluation layout and offers the factories that create a binding for it.
 * The views are two rows, each a LinearLayout with an AndRatingBar and a rate TextView, plus a
 * header ConstraintLayout with a store logo and name, a gap view, a guideline and two submit text
 * views. The inflate overloads pass order_evaluate_fragment to ViewDataBinding.inflateInternal,
 * and the bind overloads pass it to ViewDataBinding.bind. Forms without a component fill in
 * DataBindingUtil's default component. A subclass supplies the views through the protected
 * constructor, whose parameters follow the field names in alphabetical order.
 */
package com.chaos.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chaos.superapp.R;

import per.wsj.library.AndRatingBar;

public abstract class OrderEvaluateFragmentBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout deliverLl;

  @NonNull
  public final TextView deliverRateIv;

  /**
   * Star rating widget from per.wsj.library; dinnerRb is the second of this type.
   */
  @NonNull
  public final AndRatingBar deliverRb;

  @NonNull
  public final LinearLayout dinnerLl;

  @NonNull
  public final TextView dinnerRateIv;

  @NonNull
  public final AndRatingBar dinnerRb;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View gapV;

  /**
   * ConstraintLayout Guideline, a helper other views are positioned against.
   */
  @NonNull
  public final Guideline guide;

  /**
   * Header container; other views may sit inside it, as the layout decides.
   */
  @NonNull
  public final ConstraintLayout headLayout;

  @NonNull
  public final ImageView storeLogoIv;

  @NonNull
  public final TextView storeNameTv;

  @NonNull
  public final TextView submitResultTv;

  @NonNull
  public final TextView submitTv;

  /**
   * Parameters are alphabetical by field name, deliverLl through submitTv, so adding or renaming a
   * view changes every caller's argument positions.
   */
  protected OrderEvaluateFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout deliverLl, TextView deliverRateIv, AndRatingBar deliverRb,
      LinearLayout dinnerLl, TextView dinnerRateIv, AndRatingBar dinnerRb, View gapV,
      Guideline guide, ConstraintLayout headLayout, ImageView storeLogoIv, TextView storeNameTv,
      TextView submitResultTv, TextView submitTv) {
    // The base class is built first; the final fields are then each set exactly once.
    super(_bindingComponent, _root, _localFieldCount);
    this.deliverLl = deliverLl;
    this.deliverRateIv = deliverRateIv;
    this.deliverRb = deliverRb;
    this.dinnerLl = dinnerLl;
    this.dinnerRateIv = dinnerRateIv;
    this.dinnerRb = dinnerRb;
    this.gapV = gapV;
    this.guide = guide;
    this.headLayout = headLayout;
    this.storeLogoIv = storeLogoIv;
    this.storeNameTv = storeNameTv;
    this.submitResultTv = submitResultTv;
    this.submitTv = submitTv;
  }

  @NonNull
  public static OrderEvaluateFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the default component, so callers need not supply one.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static OrderEvaluateFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // parent and attachToParent pass through unchanged, as with LayoutInflater.inflate.
    return ViewDataBinding.<OrderEvaluateFragmentBinding>inflateInternal(inflater, R.layout.order_evaluate_fragment, parent, attachToParent, component);
  }

  @NonNull
  public static OrderEvaluateFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes to the detached overload with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static OrderEvaluateFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false attach yields an unattached tree whose root layout params are not
    // resolved against a parent.
    return ViewDataBinding.<OrderEvaluateFragmentBinding>inflateInternal(inflater, R.layout.order_evaluate_fragment, null, false, component);
  }

  public static OrderEvaluateFragmentBinding bind(@NonNull View view) {
    // Wraps an existing view tree with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static OrderEvaluateFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id chooses which binding the library builds; the cast assumes that binding is of
    // this type.
    return (OrderEvaluateFragmentBinding)bind(component, view, R.layout.order_evaluate_fragment);
  }
}
