/*
 * Holds the twenty-three views of the second evaluation layout and offers the factories that
 * create a binding for it. The views include text, image and ConstraintLayout views, two
 * AndRatingBar star bars, a LablesView, an EditText, a NestedScrollView and a BLTextView. The
 * inflate overloads pass the order_evaluate_fragment2 layout id to
 * ViewDataBinding.inflateInternal, and the bind overloads pass it to ViewDataBinding.bind. Forms
 * without a component use DataBindingUtil's default component. A subclass supplies every view
 * through the protected constructor, whose parameters follow the field names in alphabetical
 * order.
 */
package com.chaos.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chaos.lib_common.widget.LablesView;
import com.chaos.superapp.R;
import com.noober.background.view.BLTextView;

import per.wsj.library.AndRatingBar;

public abstract class OrderEvaluateFragment2Binding extends ViewDataBinding {
  @NonNull
  public final EditText contentRiderEdt;

  @NonNull
  public final TextView countsRiderTv;

  /**
   * One of three ConstraintLayout fields, alongside dinnerCl and rootLayout.
   */
  @NonNull
  public final ConstraintLayout deliveryCl;

  /**
   * Custom label container from the shared library module.
   */
  @NonNull
  public final LablesView deliveryLabels;

  @NonNull
  public final TextView deliveryRateIv;

  /**
   * Star rating widget from the per.wsj.library package; dinnerStarRb is a second one of the same
   * type.
   */
  @NonNull
  public final AndRatingBar deliveryStarRb;

  @NonNull
  public final TextView diningnerRateIv;

  /**
   * The subclass takes this view from slot 1, which has no entry in its ID table.
   */
  @NonNull
  public final ConstraintLayout dinnerCl;

  @NonNull
  public final AndRatingBar dinnerStarRb;

  @NonNull
  public final TextView dinnerTagTv;

  @NonNull
  public final TextView notice;

  @NonNull
  public final ImageView riderIconIv;

  @NonNull
  public final TextView riderNameTv;

  @NonNull
  public final TextView riderTagTv;

  /**
   * A view named root_layout inside the layout, distinct from the binding's own root view.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * NestedScrollView, so scrolling content can sit inside other scrolling parents.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ImageView storeLogoIv;

  @NonNull
  public final TextView storeNameTv;

  /**
   * BLTextView from the background library, not a plain TextView.
   */
  @NonNull
  public final BLTextView submitTv;

  @NonNull
  public final TextView tag1;

  @NonNull
  public final TextView tag2;

  @NonNull
  public final TextView tvAno;

  @NonNull
  public final TextView tvRiderTime;

  /**
   * Parameters run in alphabetical order of the field names, from contentRiderEdt to tvRiderTime.
   * Adding or renaming a view therefore shifts positions, and every caller's argument list has to
   * change with it.
   */
  protected OrderEvaluateFragment2Binding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText contentRiderEdt, TextView countsRiderTv,
      ConstraintLayout deliveryCl, LablesView deliveryLabels, TextView deliveryRateIv,
      AndRatingBar deliveryStarRb, TextView diningnerRateIv, ConstraintLayout dinnerCl,
      AndRatingBar dinnerStarRb, TextView dinnerTagTv, TextView notice, ImageView riderIconIv,
      TextView riderNameTv, TextView riderTagTv, ConstraintLayout rootLayout,
      NestedScrollView scrollView, ImageView storeLogoIv, TextView storeNameTv,
      BLTextView submitTv, TextView tag1, TextView tag2, TextView tvAno, TextView tvRiderTime) {
    // The base class must be built before the final view fields can be set.
    super(_bindingComponent, _root, _localFieldCount);
    this.contentRiderEdt = contentRiderEdt;
    this.countsRiderTv = countsRiderTv;
    this.deliveryCl = deliveryCl;
    this.deliveryLabels = deliveryLabels;
    this.deliveryRateIv = deliveryRateIv;
    this.deliveryStarRb = deliveryStarRb;
    this.diningnerRateIv = diningnerRateIv;
    this.dinnerCl = dinnerCl;
    this.dinnerStarRb = dinnerStarRb;
    this.dinnerTagTv = dinnerTagTv;
    this.notice = notice;
    this.riderIconIv = riderIconIv;
    this.riderNameTv = riderNameTv;
    this.riderTagTv = riderTagTv;
    this.rootLayout = rootLayout;
    this.scrollView = scrollView;
    this.storeLogoIv = storeLogoIv;
    this.storeNameTv = storeNameTv;
    this.submitTv = submitTv;
    this.tag1 = tag1;
    this.tag2 = tag2;
    this.tvAno = tvAno;
    this.tvRiderTime = tvRiderTime;
  }

  @NonNull
  public static OrderEvaluateFragment2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplies the default component so callers need not pass one.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static OrderEvaluateFragment2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Inflates order_evaluate_fragment2 and returns its binding; the view is added to parent only
    // when attachToParent is true.
    return ViewDataBinding.<OrderEvaluateFragment2Binding>inflateInternal(inflater, R.layout.order_evaluate_fragment2, parent, attachToParent, component);
  }

  @NonNull
  public static OrderEvaluateFragment2Binding inflate(@NonNull LayoutInflater inflater) {
    // Chains to the detached overload with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static OrderEvaluateFragment2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false attach creates the tree unattached, so the root's layout params are
    // not resolved against any parent.
    return ViewDataBinding.<OrderEvaluateFragment2Binding>inflateInternal(inflater, R.layout.order_evaluate_fragment2, null, false, component);
  }

  public static OrderEvaluateFragment2Binding bind(@NonNull View view) {
    // Uses the default component to wrap a view that is already inflated.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static OrderEvaluateFragment2Binding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding the library builds; the cast assumes that binding is of
    // this type.
    return (OrderEvaluateFragment2Binding)bind(component, view, R.layout.order_evaluate_fragment2);
  }
}
