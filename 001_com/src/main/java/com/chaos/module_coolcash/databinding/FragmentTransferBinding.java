/*
 * Holds references to the four views of the transfer layout and offers static factories that
 * inflate fragment_transfer or look up its binding. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout id. A subclass passes the views through the
 * protected constructor, and each final field is set once there.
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
 * Exposes the views of fragment_transfer.
 */
public abstract class FragmentTransferBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout noticeLayout;

  @NonNull
  public final android.widget.TextView noticeTv;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvTransferFunc;

  /**
   * Arguments come in the same order as the fields. The shown subclass reads them from slots 1 to
   * 4 of its bindings array.
   */
  protected FragmentTransferBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout noticeLayout,
      android.widget.TextView noticeTv,
      androidx.recyclerview.widget.RecyclerView recyclerView,
      androidx.recyclerview.widget.RecyclerView rvTransferFunc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.noticeLayout = noticeLayout;
    this.noticeTv = noticeTv;
    this.recyclerView = recyclerView;
    this.rvTransferFunc = rvTransferFunc;
  }

  @NonNull
  public static FragmentTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component from DataBindingUtil. With attachToRoot false, the parent
    // only provides layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both non-deprecated inflate forms end here or in the null-parent overload below, differing
    // only in parent and attach flag.
    return ViewDataBinding.<FragmentTransferBinding>inflateInternal(inflater, R.layout.fragment_transfer, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTransferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the view is detached and its root layout params are left for the
    // caller to set when adding it.
    return ViewDataBinding.<FragmentTransferBinding>inflateInternal(inflater, R.layout.fragment_transfer, null, false, component);
  }

  public static FragmentTransferBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTransferBinding bind(@NonNull View view, @Nullable Object component) {
    // For a view already inflated from fragment_transfer. Passing this layout id makes the cast to
    // FragmentTransferBinding hold.
    return (FragmentTransferBinding)bind(component, view, R.layout.fragment_transfer);
  }
}
