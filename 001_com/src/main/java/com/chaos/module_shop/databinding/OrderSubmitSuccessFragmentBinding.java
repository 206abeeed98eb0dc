/*
 * Gives typed access to the views of the order submit success layout: a result image and its
 * ConstraintLayout, description and payment text views, two further text views, and a nested
 * binding from the common business module. Each is a final field, set once by the protected
 * constructor from views a subclass located. Instances come from inflate, with or without a
 * parent, or from bind on an existing view of order_submit_success_fragment. Overloads without a
 * component argument pass DataBindingUtil's default component.
 */
package com.chaos.module_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chaos.module_shop.R;

/**
 * Binding for R.layout.order_submit_success_fragment: one field per view id the screen reads.
 */
public abstract class OrderSubmitSuccessFragmentBinding extends ViewDataBinding {
  /**
   * Despite its suffix this is a TextView, as is viewOrderIv.
   */
  @NonNull
  public final android.widget.TextView backHomeIv;

  /**
   * Binding for a layout nested inside this one. It is the only field marked nullable, so callers
   * must check it for null before reaching its views.
   */
  @Nullable
  public final com.chaos.module_common_business.databinding.PayResultPointCommonLayoutBinding layoutPoint;

  @NonNull
  public final android.widget.TextView payValueTv;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout resultCl;

  @NonNull
  public final android.widget.TextView resultDesTv;

  /**
   * The actual ImageView among the fields, unlike the two TextViews whose names end in Iv.
   */
  @NonNull
  public final android.widget.ImageView resultIv;

  @NonNull
  public final android.widget.TextView viewOrderIv;

  /**
   * Parameters follow the field order and each is stored unchanged. _localFieldCount goes to
   * ViewDataBinding as the number of observed fields.
   */
  protected OrderSubmitSuccessFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView backHomeIv,
      com.chaos.module_common_business.databinding.PayResultPointCommonLayoutBinding layoutPoint,
      android.widget.TextView payValueTv,
      androidx.constraintlayout.widget.ConstraintLayout resultCl,
      android.widget.TextView resultDesTv,
      android.widget.ImageView resultIv,
      android.widget.TextView viewOrderIv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backHomeIv = backHomeIv;
    this.layoutPoint = layoutPoint;
    this.payValueTv = payValueTv;
    this.resultCl = resultCl;
    this.resultDesTv = resultDesTv;
    this.resultIv = resultIv;
    this.viewOrderIv = viewOrderIv;
  }

  /**
   * With attachToRoot true the root is added to the parent; with false the parent only supplies
   * layout params.
   */
  @NonNull
  public static OrderSubmitSuccessFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrderSubmitSuccessFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<OrderSubmitSuccessFragmentBinding>inflateInternal(inflater, R.layout.order_submit_success_fragment, root, attachToRoot, component);
  }

  /**
   * Passes no parent, so the root is returned detached.
   */
  @NonNull
  public static OrderSubmitSuccessFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrderSubmitSuccessFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<OrderSubmitSuccessFragmentBinding>inflateInternal(inflater, R.layout.order_submit_success_fragment, null, false, component);
  }

  /**
   * Expects a view inflated from order_submit_success_fragment.
   */
  public static OrderSubmitSuccessFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OrderSubmitSuccessFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast gives callers the seven typed fields without further lookups.
    return (OrderSubmitSuccessFragmentBinding)bind(component, view, R.layout.order_submit_success_fragment);
  }
}
