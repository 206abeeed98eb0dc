/*
 * Abstract data-binding base for the feedback_enter_fragment layout. It exposes three
 * ConstraintLayout sections, an image, two text views, a BLTextView and a nested binding for the
 * title bar. Its fields are filled by whatever subclass calls the protected constructor. The
 * static inflate and bind overloads route through ViewDataBinding with
 * R.layout.feedback_enter_fragment, using DataBindingUtil's default component when none is given.
 */
package com.chaos.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chaos.superapp.R;
import com.noober.background.view.BLTextView;

public abstract class FeedbackEnterFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clExchange;

  @NonNull
  public final ConstraintLayout clOther;

  @NonNull
  public final ConstraintLayout clRefund;

  @NonNull
  public final AppCompatImageView ivExchange1;

  /**
   * Holds a binding object, not a view, so the title bar's own views are reached through its
   * fields.
   */
  @NonNull
  public final LayoutTitleBarDeliveryBinding layoutTitleBar;

  @NonNull
  public final BLTextView top;

  @NonNull
  public final AppCompatTextView tvExchange1;

  @NonNull
  public final AppCompatTextView tvStyleTitle;

  /**
   * The base constructor runs first with the component, the root and the count of observed fields;
   * the view references are stored only after it returns.
   */
  protected FeedbackEnterFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clExchange, ConstraintLayout clOther, ConstraintLayout clRefund,
      AppCompatImageView ivExchange1, LayoutTitleBarDeliveryBinding layoutTitleBar, BLTextView top,
      AppCompatTextView tvExchange1, AppCompatTextView tvStyleTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clExchange = clExchange;
    this.clOther = clOther;
    this.clRefund = clRefund;
    this.ivExchange1 = ivExchange1;
    this.layoutTitleBar = layoutTitleBar;
    this.top = top;
    this.tvExchange1 = tvExchange1;
    this.tvStyleTitle = tvStyleTitle;
  }

  @NonNull
  public static FeedbackEnterFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FeedbackEnterFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding built for it, attached to root
    // when attachToRoot is true.
    return ViewDataBinding.<FeedbackEnterFragmentBinding>inflateInternal(inflater, R.layout.feedback_enter_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static FeedbackEnterFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FeedbackEnterFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FeedbackEnterFragmentBinding>inflateInternal(inflater, R.layout.feedback_enter_fragment, null, false, component);
  }

  public static FeedbackEnterFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FeedbackEnterFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // bind ties an existing view inflated from feedback_enter_fragment to a binding, and the cast
    // assumes the result is this type.
    return (FeedbackEnterFragmentBinding)bind(component, view, R.layout.feedback_enter_fragment);
  }
}
