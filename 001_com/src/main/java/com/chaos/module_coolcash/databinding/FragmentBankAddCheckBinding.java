/*
 * Wraps the fragment_bank_add_check layout in a binding that exposes its WowVerificationCodeView,
 * back ImageView and title TextView as final fields. inflate creates the tree and the binding
 * together through ViewDataBinding.inflateInternal, and bind adopts a tree that already exists.
 * Overloads without a component argument delegate with DataBindingUtil.getDefaultComponent(), so
 * the work is done by the component-taking versions.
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
 * Exposes the views of fragment_bank_add_check.
 */
public abstract class FragmentBankAddCheckBinding extends ViewDataBinding {
  @NonNull
  public final com.chaos.module_common_business.view.WowVerificationCodeView codeView;

  @NonNull
  public final android.widget.ImageView igvCodeViewBack;

  @NonNull
  public final android.widget.TextView titleTv;

  /**
   * The subclass supplies the three views it found. The field count is passed up for
   * ViewDataBinding's observer bookkeeping.
   */
  protected FragmentBankAddCheckBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.chaos.module_common_business.view.WowVerificationCodeView codeView,
      android.widget.ImageView igvCodeViewBack,
      android.widget.TextView titleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.codeView = codeView;
    this.igvCodeViewBack = igvCodeViewBack;
    this.titleTv = titleTv;
  }

  @NonNull
  public static FragmentBankAddCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // If attachToRoot is true, the new tree is added to root and root must be non-null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBankAddCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes which binding class the default mapper creates for this tree.
    return ViewDataBinding.<FragmentBankAddCheckBinding>inflateInternal(inflater, R.layout.fragment_bank_add_check, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBankAddCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBankAddCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent, so the returned root carries no parent-derived layout parameters.
    return ViewDataBinding.<FragmentBankAddCheckBinding>inflateInternal(inflater, R.layout.fragment_bank_add_check, null, false, component);
  }

  public static FragmentBankAddCheckBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBankAddCheckBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a fragment_bank_add_check tree.
    return (FragmentBankAddCheckBinding)bind(component, view, R.layout.fragment_bank_add_check);
  }
}
