/*
 * Gives typed access to the mine_info_fragment layout: a RecyclerView and a plain View field named
 * shadow. Static inflate and bind methods create or attach the binding through ViewDataBinding,
 * and a subclass supplies the located views to the protected constructor.
 */
package com.chaos.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.chaos.superapp.R;

public abstract class MineInfoFragmentBinding extends ViewDataBinding {
  /**
   * Set once in the constructor. Adapters and layout managers are applied to this reference by
   * callers.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View shadow;

  /**
   * Argument order matters: the RecyclerView comes first and the shadow view second.
   */
  protected MineInfoFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, View shadow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.shadow = shadow;
  }

  @NonNull
  public static MineInfoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MineInfoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.mine_info_fragment. With attachToRoot false, the parent only supplies
    // layout parameters.
    return ViewDataBinding.<MineInfoFragmentBinding>inflateInternal(inflater, R.layout.mine_info_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static MineInfoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MineInfoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, leaving the caller to add the root view to a
    // container.
    return ViewDataBinding.<MineInfoFragmentBinding>inflateInternal(inflater, R.layout.mine_info_fragment, null, false, component);
  }

  public static MineInfoFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MineInfoFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of a mine_info_fragment inflation, since that layout
    // id selects the binding class.
    return (MineInfoFragmentBinding)bind(component, view, R.layout.mine_info_fragment);
  }
}
