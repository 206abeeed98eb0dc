/*
 * Binding base for sp_mine_info_fragment that exposes its RecyclerView and a plain View named
 * shadow. Each inflate overload hands the layout id to ViewDataBinding.inflateInternal, and each
 * bind overload hands it to ViewDataBinding.bind. All of them yield the concrete subclass, which
 * fills the two final fields once.
 */
package com.chaos.module_supper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.chaos.module_supper.R;

public abstract class SpMineInfoFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View shadow;

  /**
   * Both views are stored as passed. The NonNull marks are not checked at run time, so a missing
   * view would leave a null field.
   */
  protected SpMineInfoFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, View shadow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.shadow = shadow;
  }

  @NonNull
  public static SpMineInfoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. When attachToRoot is false, root only supplies layout params for
    // the inflated view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SpMineInfoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SpMineInfoFragmentBinding>inflateInternal(inflater, R.layout.sp_mine_info_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static SpMineInfoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SpMineInfoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent with no attachment, so the root gets no container layout params.
    return ViewDataBinding.<SpMineInfoFragmentBinding>inflateInternal(inflater, R.layout.sp_mine_info_fragment, null, false, component);
  }

  public static SpMineInfoFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SpMineInfoFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root of sp_mine_info_fragment. The cast relies on the library mapping that
    // layout to this class.
    return (SpMineInfoFragmentBinding)bind(component, view, R.layout.sp_mine_info_fragment);
  }
}
