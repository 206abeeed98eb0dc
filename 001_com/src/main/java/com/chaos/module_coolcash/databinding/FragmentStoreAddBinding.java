/*
 * Abstract view holder for the fragment_store_add layout. Its seven public final fields are set
 * once by the protected constructor, called from a subclass. The static inflate and bind factories
 * create it through ViewDataBinding, which builds the concrete subclass for the layout id. The
 * non-deprecated overloads only add DataBindingUtil's default component and forward to the
 * deprecated overloads that take it, so every path ends in inflateInternal or the protected bind
 * with R.layout.fragment_store_add.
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
 * Exposes the views of fragment_store_add.
 */
public abstract class FragmentStoreAddBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView endTime;

  @NonNull
  public final android.widget.EditText etStoreName;

  @NonNull
  public final android.widget.EditText etStorePhone;

  /**
   * No adapter or layout manager is set on this RecyclerView here.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvPicture;

  @NonNull
  public final android.widget.TextView startTime;

  @NonNull
  public final android.widget.TextView storeAddressValue;

  @NonNull
  public final android.widget.TextView tvSubmit;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks;
   * FragmentStoreAddBindingImpl passes 0.
   */
  protected FragmentStoreAddBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView endTime,
      android.widget.EditText etStoreName,
      android.widget.EditText etStorePhone,
      androidx.recyclerview.widget.RecyclerView rvPicture,
      android.widget.TextView startTime,
      android.widget.TextView storeAddressValue,
      android.widget.TextView tvSubmit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.endTime = endTime;
    this.etStoreName = etStoreName;
    this.etStorePhone = etStorePhone;
    this.rvPicture = rvPicture;
    this.startTime = startTime;
    this.storeAddressValue = storeAddressValue;
    this.tvSubmit = tvSubmit;
  }

  @NonNull
  public static FragmentStoreAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with DataBindingUtil's default component, which is null when none has been
    // registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStoreAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_store_add under root and returns the binding the
    // library creates for it. With attachToRoot false, the view gets root's layout params but is
    // not added to root.
    return ViewDataBinding.<FragmentStoreAddBinding>inflateInternal(inflater, R.layout.fragment_store_add, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentStoreAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStoreAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean no parent layout params are applied; the result is a standalone
    // root view.
    return ViewDataBinding.<FragmentStoreAddBinding>inflateInternal(inflater, R.layout.fragment_store_add, null, false, component);
  }

  public static FragmentStoreAddBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentStoreAddBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view is the root of an inflated fragment_store_add layout, because
    // the library picks the binding class from the layout id passed here.
    return (FragmentStoreAddBinding)bind(component, view, R.layout.fragment_store_add);
  }
}
