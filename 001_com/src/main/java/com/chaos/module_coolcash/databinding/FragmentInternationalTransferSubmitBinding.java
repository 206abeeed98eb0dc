/*
 * Gives typed access to three RecyclerViews and the continue TextView in the
 * fragment_international_transfer_submit layout, along with the static factories that produce the
 * binding. Every inflate and bind overload ends in a ViewDataBinding call with
 * R.layout.fragment_international_transfer_submit, and the library uses that id to choose the
 * implementation to build. The overloads without a component argument use
 * DataBindingUtil.getDefaultComponent(). The protected constructor stores the four views it is
 * given, and the fields are never reassigned after that.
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
 * Exposes the views of fragment_international_transfer_submit.
 */
public abstract class FragmentInternationalTransferSubmitBinding extends ViewDataBinding {
  /**
   * Each view field is assigned once, from the constructor argument with the same name.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvBasicInfo;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvReceiverInfo;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvTransationAmount;

  @NonNull
  public final android.widget.TextView tvContinue;

  /**
   * The implementation supplies these arguments from bindings[1] to bindings[4], in this order.
   */
  protected FragmentInternationalTransferSubmitBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView rvBasicInfo,
      androidx.recyclerview.widget.RecyclerView rvReceiverInfo,
      androidx.recyclerview.widget.RecyclerView rvTransationAmount,
      android.widget.TextView tvContinue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvBasicInfo = rvBasicInfo;
    this.rvReceiverInfo = rvReceiverInfo;
    this.rvTransationAmount = rvTransationAmount;
    this.tvContinue = tvContinue;
  }

  /**
   * The view is added to root only when attachToRoot is true; otherwise root is used only for
   * layout params.
   */
  @NonNull
  public static FragmentInternationalTransferSubmitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Fixes the layout id, so no other layout can come back as this type.
   */
  @NonNull
  @Deprecated
  public static FragmentInternationalTransferSubmitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentInternationalTransferSubmitBinding>inflateInternal(inflater, R.layout.fragment_international_transfer_submit, root, attachToRoot, component);
  }

  /**
   * With no parent, the caller must attach the returned root, and the root's XML layout params are
   * not applied.
   */
  @NonNull
  public static FragmentInternationalTransferSubmitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with a null parent and does not attach the result.
   */
  @NonNull
  @Deprecated
  public static FragmentInternationalTransferSubmitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentInternationalTransferSubmitBinding>inflateInternal(inflater, R.layout.fragment_international_transfer_submit, null, false, component);
  }

  /**
   * Works on a view tree that already exists rather than inflating one.
   */
  public static FragmentInternationalTransferSubmitBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the general binding returned for the fixed layout id to this type.
   */
  @Deprecated
  public static FragmentInternationalTransferSubmitBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentInternationalTransferSubmitBinding)bind(component, view, R.layout.fragment_international_transfer_submit);
  }
}
