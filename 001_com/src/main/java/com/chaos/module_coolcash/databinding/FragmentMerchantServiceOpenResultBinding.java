/*
 * Declares the typed view references for the opening result layout and the static entry points
 * that create or attach a binding for it. The inflate and bind overloads without a component fill
 * in the default component from DataBindingUtil. They then delegate to the deprecated overloads,
 * which pass R.layout.fragment_merchant_service_open_result to ViewDataBinding. The constructor
 * takes each view from a subclass that has already located them and stores them in final fields.
 */
package com.chaos.module_coolcash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.chaos.module_coolcash.R;

public abstract class FragmentMerchantServiceOpenResultBinding extends ViewDataBinding {

  /**
   * Each public field refers to one view of the layout, is set once in the constructor, and is
   * marked non-null for callers.
   */
  @NonNull
  public final TextView desFirst;

  @NonNull
  public final TextView desLast;

  @NonNull
  public final ImageView imgStep1;

  @NonNull
  public final ImageView imgStep2;

  @NonNull
  public final ImageView imgStep3;

  @NonNull
  public final ImageView ivResultLogo;

  @NonNull
  public final ConstraintLayout layoutTop;

  @NonNull
  public final TextView reSubmit;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tvDes1;

  @NonNull
  public final TextView tvDes2;

  @NonNull
  public final TextView tvDes3;

  /**
   * Subclasses must pass the views in exactly this parameter order; _localFieldCount goes to
   * ViewDataBinding to size its table of observed fields.
   */
  protected FragmentMerchantServiceOpenResultBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView desFirst, TextView desLast, ImageView imgStep1,
      ImageView imgStep2, ImageView imgStep3, ImageView ivResultLogo,
      ConstraintLayout layoutTop, TextView reSubmit, TextView tv1, TextView tv2,
      TextView tv3, TextView tvDes1, TextView tvDes2, TextView tvDes3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.desFirst = desFirst;
    this.desLast = desLast;
    this.imgStep1 = imgStep1;
    this.imgStep2 = imgStep2;
    this.imgStep3 = imgStep3;
    this.ivResultLogo = ivResultLogo;
    this.layoutTop = layoutTop;
    this.reSubmit = reSubmit;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tvDes1 = tvDes1;
    this.tvDes2 = tvDes2;
    this.tvDes3 = tvDes3;
  }

  /**
   * Inflates with no parent and no attaching, so the caller must add the returned binding's root
   * view to a container itself.
   */
  @NonNull
  public static FragmentMerchantServiceOpenResultBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * When attachToRoot is true the inflated view is added to root; when it is false, root only
   * supplies layout parameters.
   */
  @NonNull
  public static FragmentMerchantServiceOpenResultBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMerchantServiceOpenResultBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal inflates the layout id through DataBindingUtil and returns the binding
    // created for that layout, cast to this type.
    return ViewDataBinding.<FragmentMerchantServiceOpenResultBinding>inflateInternal(inflater, R.layout.fragment_merchant_service_open_result, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentMerchantServiceOpenResultBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentMerchantServiceOpenResultBinding>inflateInternal(inflater, R.layout.fragment_merchant_service_open_result, null, false, component);
  }

  /**
   * Binds a view that is already inflated from this layout, using the default component.
   */
  public static FragmentMerchantServiceOpenResultBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMerchantServiceOpenResultBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast depends on the view having come from this layout, because the layout id chooses
    // which binding class is created.
    return (FragmentMerchantServiceOpenResultBinding)bind(component, view, R.layout.fragment_merchant_service_open_result);
  }
}
