/*
 * Holds six views of the refund_fragment layout, among them a RecyclerView, an EditText and a
 * BLTextView, and supplies the static inflate and bind entry points for it. The inflate overloads
 * differ only in whether a parent and a component are given. All of them reach
 * ViewDataBinding.inflateInternal with R.layout.refund_fragment, while bind wraps a root inflated
 * elsewhere.
 */
package com.chaos.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chaos.superapp.R;

/**
 * Binding of refund_fragment: one field per view the screen code reaches through its binding.
 */
public abstract class RefundFragmentBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView reasonTv;

  @NonNull
  public final android.widget.TextView priceTv;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView picRecycle;

  @NonNull
  public final com.noober.background.view.BLTextView submitTv;

  @NonNull
  public final android.widget.EditText desEdt;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  /**
   * The six view arguments follow bindings[1] to bindings[6] of the subclass in order, so
   * reordering them means reordering the casts there too.
   */
  protected RefundFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView reasonTv,
      android.widget.TextView priceTv,
      androidx.recyclerview.widget.RecyclerView picRecycle,
      com.noober.background.view.BLTextView submitTv,
      android.widget.EditText desEdt,
      androidx.constraintlayout.widget.ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.reasonTv = reasonTv;
    this.priceTv = priceTv;
    this.picRecycle = picRecycle;
    this.submitTv = submitTv;
    this.desEdt = desEdt;
    this.rootLayout = rootLayout;
  }

  @NonNull
  public static RefundFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component, which is null unless one was set with
    // setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RefundFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root, when given, supplies layout params for the inflated top view; attachToRoot decides
    // whether that view is also added to root.
    return ViewDataBinding.<RefundFragmentBinding>inflateInternal(inflater, R.layout.refund_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static RefundFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RefundFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RefundFragmentBinding>inflateInternal(inflater, R.layout.refund_fragment, null, false, component);
  }

  public static RefundFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RefundFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // view should be the top view of an inflated refund_fragment layout; the cast narrows the base
    // class result.
    return (RefundFragmentBinding)bind(component, view, R.layout.refund_fragment);
  }
}
