/*
 * Abstract data binding class for the address_mine_fragment layout, exposing ten of its views as
 * public final fields assigned once in the constructor. Overloads without a component argument
 * fetch DataBindingUtil's default component and forward to deprecated twins. Those twins pass
 * R.layout.address_mine_fragment to the ViewDataBinding runtime, which builds
 * AddressMineFragmentBindingImpl.
 */
package com.chaos.superapp.databinding;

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

import com.chaos.superapp.R;

public abstract class AddressMineFragmentBinding extends ViewDataBinding {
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

  /**
   * Nothing here sets an adapter or layout manager; the owner must supply both.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Plain View, so only View methods apply without a cast.
   */
  @NonNull
  public final View shadow;

  /**
   * Parameters follow alphabetical field order, and AddressMineFragmentBindingImpl supplies each
   * from its own mapped slot, so positions must stay aligned with that class.
   */
  protected AddressMineFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout add, TextView addTv, ConstraintLayout addressLayout, TextView addressTips,
      ImageView iconAdd, ImageView iconAddress, ImageView igvLine,
      ConstraintLayout locatinLayout, RecyclerView recyclerView, View shadow) {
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

  @NonNull
  public static AddressMineFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fetches the default component and forwards to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AddressMineFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the view is added to root; a null root means no parent layout params.
    return ViewDataBinding.<AddressMineFragmentBinding>inflateInternal(inflater, R.layout.address_mine_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static AddressMineFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AddressMineFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false, so the root comes back detached.
    return ViewDataBinding.<AddressMineFragmentBinding>inflateInternal(inflater, R.layout.address_mine_fragment, null, false, component);
  }

  public static AddressMineFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AddressMineFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from address_mine_fragment.
    return (AddressMineFragmentBinding)bind(component, view, R.layout.address_mine_fragment);
  }
}
