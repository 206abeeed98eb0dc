/*
 * Abstract data binding base for the fragment_pay_result_new layout. It holds typed, final
 * references to the layout's views and to two included-layout bindings, all set once by the
 * constructor. The static inflate and bind overloads route to the data binding library with this
 * layout id, using the default component when none is given, and the library creates the concrete
 * subclass. FragmentPayResultBinding also extends this type, so a binding for either pay result
 * layout can be held as this one class.
 */
package com.chaos.module_common_business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chaos.module_common_business.R;
import com.chaos.module_common_business.cms.view.CMSPluginView;

public abstract class FragmentPayResultNewBinding extends ViewDataBinding {
  @NonNull
  public final CMSPluginView cmsPluginV;

  @NonNull
  public final TextView completeTv;

  /**
   * This is a binding of an included layout, not a view; its views are reached through that
   * binding's own fields.
   */
  @NonNull
  public final LayoutPayCouponBinding layoutBanner;

  /**
   * This is also an included-layout binding, built by the subclass from the included layout's root
   * view.
   */
  @NonNull
  public final PayResultPointCommonLayoutBinding layoutPoint;

  @NonNull
  public final TextView orderTitleTv;

  @NonNull
  public final TextView payValueTv;

  @NonNull
  public final ConstraintLayout resultCl;

  @NonNull
  public final TextView resultDesTv;

  @NonNull
  public final ImageView resultIv;

  @NonNull
  public final ConstraintLayout topCl;

  @NonNull
  public final View viewBg;

  @NonNull
  public final TextView viewOrderIv;

  /**
   * The views arrive in alphabetical field order, and subclasses cast their mapped slots to match
   * it. _localFieldCount is the number of observable fields the subclass tracks; both subclasses
   * shown pass 0.
   */
  protected FragmentPayResultNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CMSPluginView cmsPluginV, TextView completeTv, LayoutPayCouponBinding layoutBanner,
      PayResultPointCommonLayoutBinding layoutPoint, TextView orderTitleTv, TextView payValueTv,
      ConstraintLayout resultCl, TextView resultDesTv, ImageView resultIv, ConstraintLayout topCl,
      View viewBg, TextView viewOrderIv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cmsPluginV = cmsPluginV;
    this.completeTv = completeTv;
    this.layoutBanner = layoutBanner;
    this.layoutPoint = layoutPoint;
    this.orderTitleTv = orderTitleTv;
    this.payValueTv = payValueTv;
    this.resultCl = resultCl;
    this.resultDesTv = resultDesTv;
    this.resultIv = resultIv;
    this.topCl = topCl;
    this.viewBg = viewBg;
    this.viewOrderIv = viewOrderIv;
  }

  @NonNull
  public static FragmentPayResultNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing the default component makes this overload behave like the four-argument one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)
   */
  @NonNull
  @Deprecated
  public static FragmentPayResultNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation and the choice of concrete binding are left to the library, keyed by the layout
    // id. The view is added to root only when attachToRoot is true.
    return ViewDataBinding.<FragmentPayResultNewBinding>inflateInternal(inflater, R.layout.fragment_pay_result_new, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPayResultNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the same path with no parent, so the inflated root gets no layout params from a
    // parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)
   */
  @NonNull
  @Deprecated
  public static FragmentPayResultNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the three-argument inflate with a null root and attachToRoot false.
    return ViewDataBinding.<FragmentPayResultNewBinding>inflateInternal(inflater, R.layout.fragment_pay_result_new, null, false, component);
  }

  @NonNull
  public static FragmentPayResultNewBinding bind(@NonNull View view) {
    // Binds a view that was already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(View, DataBindingComponent)
   */
  @Deprecated
  public static FragmentPayResultNewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the library returns a binding of this type for this layout id.
    return (FragmentPayResultNewBinding)bind(component, view, R.layout.fragment_pay_result_new);
  }
}
