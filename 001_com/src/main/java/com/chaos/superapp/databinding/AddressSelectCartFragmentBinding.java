/*
 * Holds typed references to the ten views of the address_select_cart_fragment layout and offers
 * static entry points that either inflate that layout or wrap a view tree that already exists.
 * Either route returns a concrete subclass, which fills the final fields through the protected
 * constructor. The overloads without a component argument forward to the ones that take
 * DataBindingUtil.getDefaultComponent(), so each route ends in one library call.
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

public abstract class AddressSelectCartFragmentBinding extends ViewDataBinding {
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
   * Arguments arrive in the same order as the field declarations, and a subclass must keep that
   * order exactly. add, addressLayout and locatinLayout share a type, so swapping two of them
   * would still compile.
   */
  protected AddressSelectCartFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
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

  @NonNull
  public static AddressSelectCartFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component, which is null unless one has been registered with
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AddressSelectCartFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AddressSelectCartFragmentBinding>inflateInternal(inflater, R.layout.address_select_cart_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static AddressSelectCartFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AddressSelectCartFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and attachToRoot false, so the root comes back detached and the caller must
    // add it to a hierarchy itself.
    return ViewDataBinding.<AddressSelectCartFragmentBinding>inflateInternal(inflater, R.layout.address_select_cart_fragment, null, false, component);
  }

  public static AddressSelectCartFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AddressSelectCartFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view tree having been inflated from address_select_cart_fragment; the
    // layout id lets the library pick the matching binding class.
    return (AddressSelectCartFragmentBinding)bind(component, view, R.layout.address_select_cart_fragment);
  }
}
