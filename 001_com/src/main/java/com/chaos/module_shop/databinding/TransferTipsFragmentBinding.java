/*
 * Declares the binding type for the transfer tips layout, whose only id-bearing view is a
 * RecyclerView held as a public final field. The inflate overloads all go through inflateInternal
 * with the layout id. The bind overloads wrap a view that is already inflated. The overloads
 * without a component argument fill in DataBindingUtil's default component. A concrete subclass
 * locates the RecyclerView and passes it into the protected constructor.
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
 * Binding for R.layout.transfer_tips_fragment: one field per view id the screen reads.
 */
public abstract class TransferTipsFragmentBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  /**
   * The subclass passes the RecyclerView already found and cast, together with its count of
   * observed local fields.
   */
  protected TransferTipsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static TransferTipsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only lends layout params and the new view stays detached from
    // it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TransferTipsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TransferTipsFragmentBinding>inflateInternal(inflater, R.layout.transfer_tips_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static TransferTipsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the returned view carries no parent-based layout params and is
    // attached to nothing.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TransferTipsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TransferTipsFragmentBinding>inflateInternal(inflater, R.layout.transfer_tips_fragment, null, false, component);
  }

  /**
   * The view is expected to be the root inflated from the transfer tips layout.
   */
  public static TransferTipsFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TransferTipsFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The shared bind returns the general binding type, which is cast to this class.
    return (TransferTipsFragmentBinding)bind(component, view, R.layout.transfer_tips_fragment);
  }
}
