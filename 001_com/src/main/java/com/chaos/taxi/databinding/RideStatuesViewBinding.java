/*
 * Exposes the six views of the ride_statues_view layout as typed final fields: three TextViews for
 * status messages, one TextView used as a button, and two ImageViews. The static inflate and bind
 * overloads are the only ways to get an instance, and each short form supplies the default binding
 * component before delegating to its deprecated counterpart. A subclass locates the views and
 * passes them in alphabetical field order to the protected constructor, which assigns them once.
 */
package com.chaos.taxi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chaos.taxi.R;

/**
 * Abstract; the concrete subclass decides how the views are found, and callers work only with this
 * type.
 */
public abstract class RideStatuesViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnChange;

  @NonNull
  public final ImageView ivReset;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final TextView tvNonBusiness;

  @NonNull
  public final TextView tvNonBusinessTime;

  @NonNull
  public final TextView tvNotActivate;

  protected RideStatuesViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnChange, ImageView ivReset, ImageView ivStatus, TextView tvNonBusiness,
      TextView tvNonBusinessTime, TextView tvNotActivate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnChange = btnChange;
    this.ivReset = ivReset;
    this.ivStatus = ivStatus;
    this.tvNonBusiness = tvNonBusiness;
    this.tvNonBusinessTime = tvNonBusinessTime;
    this.tvNotActivate = tvNotActivate;
  }

  @NonNull
  public static RideStatuesViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component comes from DataBindingUtil and may be null, which the overload
    // accepts.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RideStatuesViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the new view is added to the given parent; the binding points at
    // the layout's own views either way.
    return ViewDataBinding.<RideStatuesViewBinding>inflateInternal(inflater, R.layout.ride_statues_view, root, attachToRoot, component);
  }

  @NonNull
  public static RideStatuesViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RideStatuesViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the caller must add the returned root to a container itself.
    return ViewDataBinding.<RideStatuesViewBinding>inflateInternal(inflater, R.layout.ride_statues_view, null, false, component);
  }

  @NonNull
  public static RideStatuesViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RideStatuesViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the layout id so the library builds the binding class for ride_statues_view; the cast
    // holds because that class extends this one.
    return (RideStatuesViewBinding)bind(component, view, R.layout.ride_statues_view);
  }
}
