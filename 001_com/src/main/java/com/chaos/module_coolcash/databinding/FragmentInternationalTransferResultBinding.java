/*
 * Gives typed access to the status image, status and content texts, and info list in the
 * fragment_international_transfer_result layout. The static inflate and bind overloads all end in
 * ViewDataBinding calls that carry R.layout.fragment_international_transfer_result, so the library
 * builds the matching implementation. The forms without a component argument supply
 * DataBindingUtil.getDefaultComponent(). Its constructor is protected and only stores the four
 * views it receives into final fields.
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
 * Exposes the views of fragment_international_transfer_result.
 */
public abstract class FragmentInternationalTransferResultBinding extends ViewDataBinding {
  /**
   * Each view field is set once, from the matching constructor argument.
   */
  @NonNull
  public final android.widget.ImageView ivStatus;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvInfo;

  @NonNull
  public final android.widget.TextView tvContent;

  @NonNull
  public final android.widget.TextView tvStatus;

  /**
   * The implementation passes bindings[1] to bindings[4] in exactly this parameter order.
   */
  protected FragmentInternationalTransferResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivStatus,
      androidx.recyclerview.widget.RecyclerView rvInfo,
      android.widget.TextView tvContent,
      android.widget.TextView tvStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivStatus = ivStatus;
    this.rvInfo = rvInfo;
    this.tvContent = tvContent;
    this.tvStatus = tvStatus;
  }

  /**
   * root gives layout params, and the view is added to root only if attachToRoot is true.
   */
  @NonNull
  public static FragmentInternationalTransferResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates only fragment_international_transfer_result, because the layout id is fixed.
   */
  @NonNull
  @Deprecated
  public static FragmentInternationalTransferResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentInternationalTransferResultBinding>inflateInternal(inflater, R.layout.fragment_international_transfer_result, root, attachToRoot, component);
  }

  /**
   * No parent is used, so the returned root is not attached and its XML layout params are ignored.
   */
  @NonNull
  public static FragmentInternationalTransferResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Uses a null parent and false for attaching.
   */
  @NonNull
  @Deprecated
  public static FragmentInternationalTransferResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentInternationalTransferResultBinding>inflateInternal(inflater, R.layout.fragment_international_transfer_result, null, false, component);
  }

  /**
   * Binds to an already-inflated view tree instead of creating a new one.
   */
  public static FragmentInternationalTransferResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The library's result for the fixed layout id is cast to this type.
   */
  @Deprecated
  public static FragmentInternationalTransferResultBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentInternationalTransferResultBinding)bind(component, view, R.layout.fragment_international_transfer_result);
  }
}
