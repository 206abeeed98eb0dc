/*
 * Declares the view fields of the bill_detail_fragment layout for data binding, along with the
 * static ways to get an instance. Every inflate overload ends in inflateInternal with that layout
 * id, and every bind overload ends in ViewDataBinding.bind. Overloads that take no component pass
 * DataBindingUtil.getDefaultComponent(). BillDetailFragmentBindingImpl extends this class and
 * supplies the views in the constructor's parameter order.
 */
package com.chaos.module_supper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.chaos.module_supper.R;

/**
 * Layout binding for bill_detail_fragment
 */
public abstract class BillDetailFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView amountTv;

  @NonNull
  public final RecyclerView detailInfoRecycle;

  @NonNull
  public final TextView typeNameTv;

  /**
   * Only stores views that the subclass has already resolved; nothing is looked up here.
   */
  protected BillDetailFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull TextView amountTv, @NonNull RecyclerView detailInfoRecycle,
      @NonNull TextView typeNameTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amountTv = amountTv;
    this.detailInfoRecycle = detailInfoRecycle;
    this.typeNameTv = typeNameTv;
  }

  @NonNull
  public static BillDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BillDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BillDetailFragmentBinding>inflateInternal(inflater, R.layout.bill_detail_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static BillDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, through the deprecated component overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BillDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BillDetailFragmentBinding>inflateInternal(inflater, R.layout.bill_detail_fragment, null, false, component);
  }

  public static BillDetailFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BillDetailFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result of the base bind to this type; the layout id chooses which binding is built
    // for view.
    return (BillDetailFragmentBinding)bind(component, view, R.layout.bill_detail_fragment);
  }
}
