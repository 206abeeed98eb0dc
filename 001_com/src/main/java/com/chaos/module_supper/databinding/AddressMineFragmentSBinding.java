/*
 * Gives typed access to the ten id-carrying views of the address_mine_fragment_s layout and builds
 * bindings for it through static factories. Each inflate or bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout id. The library then
 * creates the concrete subclass, which fills the final view fields through the protected
 * constructor. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the ones that take it.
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

public abstract class AddressMineFragmentSBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout add;

  @NonNull
  public final TextView addTv;

  @NonNull
  public final ConstraintLayout addressLayout;

  @NonNull
  public final TextView addressTips;

  @NonNull
  public final ImageView iconAdd;

  @NonNull
  public final ImageView iconAddress;

  @NonNull
  public final ImageView igvLine;

  @NonNull
  public final ConstraintLayout locatinLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View shadow;

  /**
   * Called by the concrete subclass with views it has already looked up. Each argument is stored
   * as is, so the fields refer to the same view objects for the life of the binding.
   */
  protected AddressMineFragmentSBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout add, TextView addTv, ConstraintLayout addressLayout, TextView addressTips,
      ImageView iconAdd, ImageView iconAddress, ImageView igvLine, ConstraintLayout locatinLayout,
      RecyclerView recyclerView, View shadow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.add = add;
    this.addTv = addTv;
    this.addressLayout = addressLayout;
    this.addressTips = addressTips;
    this.iconAdd = iconAdd;
    this.iconAddress = iconAddress;
    this.igvLine = igvLine;
    this.locatinLayout = locatinLayout;
    this.recyclerView = recyclerView;
    this.shadow = shadow;
  }

  /**
   * When attachToRoot is true the inflated layout is added to root. When it is false, root only
   * supplies layout parameters and may be null.
   */
  @NonNull
  public static AddressMineFragmentSBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AddressMineFragmentSBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AddressMineFragmentSBinding>inflateInternal(inflater, R.layout.address_mine_fragment_s, root, attachToRoot, component);
  }

  /**
   * Passes a null parent and false, so the returned root view has no parent and the caller must
   * attach it.
   */
  @NonNull
  public static AddressMineFragmentSBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AddressMineFragmentSBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AddressMineFragmentSBinding>inflateInternal(inflater, R.layout.address_mine_fragment_s, null, false, component);
  }

  public static AddressMineFragmentSBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AddressMineFragmentSBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the base type returned by ViewDataBinding.bind; the layout id tells the
    // library which binding class to create for the view.
    return (AddressMineFragmentSBinding)bind(component, view, R.layout.address_mine_fragment_s);
  }
}
