/*
 * Gives typed access to the ten views of the ride_address_view layout, whose root is a
 * ConstraintLayout. Static factories inflate that layout, or wrap a root already inflated from it,
 * through the data binding library's inflateInternal and bind with this layout's id. A subclass
 * such as RideAddressViewBindingImpl fills the fields through the protected constructor.
 */
package com.chaos.taxi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.legacy.widget.Space;

import com.chaos.taxi.R;

public abstract class RideAddressViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnBanner;

  /**
   * A ConstraintLayout Group: a visibility change made on it applies to every view it references.
   */
  @NonNull
  public final Group groupCancel;

  @NonNull
  public final TextView iconDestination;

  @NonNull
  public final TextView iconDestination2;

  @NonNull
  public final View line;

  @NonNull
  public final View line2;

  @NonNull
  public final ConstraintLayout root;

  /**
   * The Space widget from the androidx.legacy library, not the framework's android.widget.Space.
   */
  @NonNull
  public final Space space;

  @NonNull
  public final TextView tvDestination;

  @NonNull
  public final TextView tvDestination2;

  /**
   * Views arrive in alphabetical order of field name, and the subclass must match this order
   * exactly, since several parameters share the TextView type.
   */
  protected RideAddressViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnBanner, Group groupCancel, TextView iconDestination, TextView iconDestination2,
      View line, View line2, ConstraintLayout root, Space space, TextView tvDestination,
      TextView tvDestination2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBanner = btnBanner;
    this.groupCancel = groupCancel;
    this.iconDestination = iconDestination;
    this.iconDestination2 = iconDestination2;
    this.line = line;
    this.line2 = line2;
    this.root = root;
    this.space = space;
    this.tvDestination = tvDestination;
    this.tvDestination2 = tvDestination2;
  }

  /**
   * Delegates with the default binding component. A non-null root with attachToRoot false only
   * lends the view its layout parameters.
   */
  @NonNull
  public static RideAddressViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RideAddressViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RideAddressViewBinding>inflateInternal(inflater, R.layout.ride_address_view, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent and leaves the view unattached, so the root's layout parameters are
   * not applied.
   */
  @NonNull
  public static RideAddressViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RideAddressViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RideAddressViewBinding>inflateInternal(inflater, R.layout.ride_address_view, null, false, component);
  }

  /**
   * Expects the root view of an already inflated ride_address_view.
   */
  public static RideAddressViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RideAddressViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (RideAddressViewBinding)bind(component, view, R.layout.ride_address_view);
  }
}
