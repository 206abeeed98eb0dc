/*
 * Declares the abstract binding type for item_ride_address. It holds five public final view
 * references, including a plain View called line and a FrameLayout called mapFragmentContainer.
 * The concrete subclass fills these in through the protected constructor. Static inflate and bind
 * factories route to ViewDataBinding.inflateInternal or bind with R.layout.item_ride_address. When
 * the caller gives no component, they supply DataBindingUtil.getDefaultComponent().
 */
package com.chaos.taxi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chaos.taxi.R;

/**
 * Data-binding base for item_ride_address.xml: one final field per view with an id, no variables.
 */
public abstract class ItemRideAddressBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView iconDestination;

  @NonNull
  public final android.widget.ImageView img;

  @NonNull
  public final android.view.View line;

  @NonNull
  public final android.widget.FrameLayout mapFragmentContainer;

  @NonNull
  public final android.widget.TextView tvDestination;

  /**
   * Takes the views in the order the subclass passes them and stores each one. _localFieldCount is
   * the number of observable fields the base class tracks.
   */
  protected ItemRideAddressBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView iconDestination, android.widget.ImageView img, android.view.View line, android.widget.FrameLayout mapFragmentContainer, android.widget.TextView tvDestination) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconDestination = iconDestination;
    this.img = img;
    this.line = line;
    this.mapFragmentContainer = mapFragmentContainer;
    this.tvDestination = tvDestination;
  }

  /**
   * Inflates into a parent with the default component; attachToRoot decides whether the root is
   * added to it.
   */
  @NonNull
  public static ItemRideAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRideAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRideAddressBinding>inflateInternal(inflater, R.layout.item_ride_address, root, attachToRoot, component);
  }

  /**
   * Parentless variant: the deprecated overload below fixes a null parent and a false attach flag.
   */
  @NonNull
  public static ItemRideAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRideAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and a false attach flag mean the root comes back detached.
    return ViewDataBinding.<ItemRideAddressBinding>inflateInternal(inflater, R.layout.item_ride_address, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout, using the default component.
   */
  public static ItemRideAddressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRideAddressBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the general ViewDataBinding returned by the inherited bind.
    return (ItemRideAddressBinding)bind(component, view, R.layout.item_ride_address);
  }
}
