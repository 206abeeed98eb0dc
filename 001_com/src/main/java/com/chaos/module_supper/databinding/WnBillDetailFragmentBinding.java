/*
 * Typed entry point for the wn_bill_detail_fragment layout, holding an amount text, a detail list,
 * a type icon and a type name text. Each inflate and bind overload reaches ViewDataBinding's
 * inflateInternal or bind with this layout id. That call builds the concrete subclass, which
 * supplies the four views to the protected constructor. Overloads without a component fall back to
 * DataBindingUtil's default component.
 */
package com.chaos.module_supper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.chaos.module_supper.R;

/**
 * Binding for R.layout.wn_bill_detail_fragment; the public fields are the views of that layout that carry an id.
 */
public abstract class WnBillDetailFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView amountTv;

  @NonNull
  public final RecyclerView detailInfoRecycle;

  @NonNull
  public final ImageView typeIgv;

  @NonNull
  public final TextView typeNameTv;

  /**
   * Views arrive by position from the subclass, in the order amount, list, icon, name; that order
   * is the contract with it.
   */
  protected WnBillDetailFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView amountTv, RecyclerView detailInfoRecycle, ImageView typeIgv, TextView typeNameTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amountTv = amountTv;
    this.detailInfoRecycle = detailInfoRecycle;
    this.typeIgv = typeIgv;
    this.typeNameTv = typeNameTv;
  }

  @NonNull
  public static WnBillDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; the result equals the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WnBillDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the layout is added to root; with false root only supplies layout
    // params.
    return ViewDataBinding.<WnBillDetailFragmentBinding>inflateInternal(inflater, R.layout.wn_bill_detail_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static WnBillDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WnBillDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller adds getRoot() to a container itself.
    return ViewDataBinding.<WnBillDetailFragmentBinding>inflateInternal(inflater, R.layout.wn_bill_detail_fragment, null, false, component);
  }

  public static WnBillDetailFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WnBillDetailFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a wn_bill_detail_fragment layout, because the lookup is keyed by
    // that layout id.
    return (WnBillDetailFragmentBinding)bind(component, view, R.layout.wn_bill_detail_fragment);
  }
}
