/*
 * Typed entry point for the wn_bill_detail_fragmemnt layout, a bill detail screen with a list,
 * business, amount, phone, description and status texts, icons and two constraint containers. All
 * inflate and bind overloads funnel into ViewDataBinding's inflateInternal or bind with this
 * layout id. That call builds the concrete subclass, which hands every view to the protected
 * constructor. Overloads without a component argument substitute DataBindingUtil's default
 * component, so callers normally need only the shorter forms.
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

/**
 * Binding for R.layout.wn_bill_detail_fragmemnt; the public fields are the views of that layout that carry an id.
 */
public abstract class WnBillDetailFragmemntBinding extends ViewDataBinding {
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
   * Takes twelve views by position; the subclass must pass them in exactly this order. Several
   * neighbours share a type, e.g. the TextViews businessNameTv, chargeAmountTv, chargePhoneTv and
   * desTv, so a swapped argument would compile and put the wrong view in a field.
   */
  protected WnBillDetailFragmemntBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView billRecycle, TextView businessNameTv, TextView chargeAmountTv, TextView chargePhoneTv, TextView desTv, ImageView expandIv, TextView optionTv, ConstraintLayout phoneInfoCl, ImageView serviceLogoIv, ConstraintLayout statusInfoCl, TextView statusNameTv, ImageView tagIcon) {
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
  public static WnBillDetailFragmemntBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; the result matches the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WnBillDetailFragmemntBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates this layout with root as parent. With attachToRoot false, root only supplies layout
    // params and the caller adds getRoot() itself.
    return ViewDataBinding.<WnBillDetailFragmemntBinding>inflateInternal(inflater, R.layout.wn_bill_detail_fragmemnt, root, attachToRoot, component);
  }

  @NonNull
  public static WnBillDetailFragmemntBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component to the detached two-argument form.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WnBillDetailFragmemntBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent at all, so the root's XML layout params are not resolved against a container.
    return ViewDataBinding.<WnBillDetailFragmemntBinding>inflateInternal(inflater, R.layout.wn_bill_detail_fragmemnt, null, false, component);
  }

  public static WnBillDetailFragmemntBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WnBillDetailFragmemntBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a wn_bill_detail_fragmemnt layout, because the lookup is keyed by
    // that layout id. The cast ties the result to this type.
    return (WnBillDetailFragmemntBinding)bind(component, view, R.layout.wn_bill_detail_fragmemnt);
  }
}
