/*
 * Gives typed access to the six views with ids in the fragment_international_transfer layout, plus
 * the static entry points that produce a binding. Every inflate and bind overload ends in a
 * ViewDataBinding call that carries R.layout.fragment_international_transfer, and the library uses
 * that id to build the matching concrete subclass. The overloads without a component argument fill
 * it in with DataBindingUtil.getDefaultComponent(). The view fields are final and set only in the
 * protected constructor, so each binding keeps the same views for its whole life.
 */
package com.chaos.module_coolcash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chaos.module_coolcash.R;

/**
 * Exposes the views of fragment_international_transfer.
 */
public abstract class FragmentInternationalTransferBinding extends ViewDataBinding {
  /**
   * Each view field is assigned once, from the constructor argument of the same name, and is never
   * reassigned afterwards.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout layoutTop;

  @NonNull
  public final android.widget.LinearLayout noticeLayout;

  @NonNull
  public final android.widget.TextView noticeTv;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvFuncTop;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvHelpCenter;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvRecentTransfer;

  /**
   * _localFieldCount goes to ViewDataBinding unchanged; the implementation in this package passes
   * 0 because it observes no fields.
   */
  protected FragmentInternationalTransferBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout layoutTop,
      android.widget.LinearLayout noticeLayout,
      android.widget.TextView noticeTv,
      androidx.recyclerview.widget.RecyclerView rvFuncTop,
      androidx.recyclerview.widget.RecyclerView rvHelpCenter,
      androidx.recyclerview.widget.RecyclerView rvRecentTransfer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutTop = layoutTop;
    this.noticeLayout = noticeLayout;
    this.noticeTv = noticeTv;
    this.rvFuncTop = rvFuncTop;
    this.rvHelpCenter = rvHelpCenter;
    this.rvRecentTransfer = rvRecentTransfer;
  }

  /**
   * Inflates under root and attaches only when attachToRoot is true; root still supplies layout
   * params when attachToRoot is false.
   */
  @NonNull
  public static FragmentInternationalTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The layout id is fixed here, so this type can only ever wrap fragment_international_transfer.
   */
  @NonNull
  @Deprecated
  public static FragmentInternationalTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentInternationalTransferBinding>inflateInternal(inflater, R.layout.fragment_international_transfer, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root's layout params from the XML are not applied and the
   * caller must add the returned root itself.
   */
  @NonNull
  public static FragmentInternationalTransferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes null as the parent and false for attaching, which matches the one-argument overload
   * above.
   */
  @NonNull
  @Deprecated
  public static FragmentInternationalTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentInternationalTransferBinding>inflateInternal(inflater, R.layout.fragment_international_transfer, null, false, component);
  }

  /**
   * Wraps a view tree that is already inflated instead of inflating a new one.
   */
  public static FragmentInternationalTransferBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The library's result is cast to this type; the fixed layout id tells the library which binding
   * to build.
   */
  @Deprecated
  public static FragmentInternationalTransferBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentInternationalTransferBinding)bind(component, view, R.layout.fragment_international_transfer);
  }
}
