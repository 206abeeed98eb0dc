/*
 * Declares the data-binding class for phone_charge_fragmemnt and exposes twelve views from that
 * layout as final fields: a bill RecyclerView, status and phone-info ConstraintLayouts, several
 * text views and several images. Each static factory hands the layout id to ViewDataBinding's
 * inflateInternal or bind, which choose the concrete binding for that id. The overloads without a
 * component argument supply DataBindingUtil's default component. The fields are assigned once in
 * the protected constructor and never reassigned.
 */
package com.chaos.module_supper.databinding;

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
import androidx.recyclerview.widget.RecyclerView;

import com.chaos.module_supper.R;

public abstract class PhoneChargeFragmemntBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView billRecycle;

  @NonNull
  public final TextView businessNameTv;

  @NonNull
  public final TextView chargeAmountTv;

  @NonNull
  public final TextView chargePhoneTv;

  @NonNull
  public final TextView desTv;

  @NonNull
  public final ImageView expandIv;

  @NonNull
  public final TextView optionTv;

  @NonNull
  public final ConstraintLayout phoneInfoCl;

  @NonNull
  public final ImageView serviceLogoIv;

  @NonNull
  public final ConstraintLayout statusInfoCl;

  @NonNull
  public final TextView statusNameTv;

  @NonNull
  public final ImageView tagIcon;

  /**
   * Only subclasses can call this; they pass views already located in the inflated tree in this
   * parameter order, plus _localFieldCount for the base class's observed fields.
   */
  protected PhoneChargeFragmemntBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView billRecycle, TextView businessNameTv,
      TextView chargeAmountTv, TextView chargePhoneTv, TextView desTv, ImageView expandIv,
      TextView optionTv, ConstraintLayout phoneInfoCl, ImageView serviceLogoIv,
      ConstraintLayout statusInfoCl, TextView statusNameTv, ImageView tagIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.billRecycle = billRecycle;
    this.businessNameTv = businessNameTv;
    this.chargeAmountTv = chargeAmountTv;
    this.chargePhoneTv = chargePhoneTv;
    this.desTv = desTv;
    this.expandIv = expandIv;
    this.optionTv = optionTv;
    this.phoneInfoCl = phoneInfoCl;
    this.serviceLogoIv = serviceLogoIv;
    this.statusInfoCl = statusInfoCl;
    this.statusNameTv = statusNameTv;
    this.tagIcon = tagIcon;
  }

  @NonNull
  public static PhoneChargeFragmemntBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so it behaves like the deprecated overload called with that
    // component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PhoneChargeFragmemntBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Root and attachToRoot go straight to the library's inflation rather than being attached by
    // hand as in the view-binding classes.
    return ViewDataBinding.<PhoneChargeFragmemntBinding>inflateInternal(inflater, R.layout.phone_charge_fragmemnt, root, attachToRoot, component);
  }

  @NonNull
  public static PhoneChargeFragmemntBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards to the component overload, which inflates with no parent and no attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PhoneChargeFragmemntBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null root leaves the returned view unparented.
    return ViewDataBinding.<PhoneChargeFragmemntBinding>inflateInternal(inflater, R.layout.phone_charge_fragmemnt, null, false, component);
  }

  public static PhoneChargeFragmemntBinding bind(@NonNull View view) {
    // Supplies the default component to the two-argument bind.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PhoneChargeFragmemntBinding bind(@NonNull View view, @Nullable Object component) {
    // The library resolves the binding for this view and layout id, and the result is cast to this
    // type.
    return (PhoneChargeFragmemntBinding)bind(component, view, R.layout.phone_charge_fragmemnt);
  }
}
