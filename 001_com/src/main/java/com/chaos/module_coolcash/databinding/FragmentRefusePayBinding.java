/*
 * Gives typed access to the note EditText and submit TextView of the refuse-pay layout, and offers
 * static ways to obtain one. The inflate overloads build the layout fresh, while bind wraps a view
 * already inflated from it. Each shortcut overload fills in DataBindingUtil's default component
 * and falls through to the deprecated overload that takes the component, so
 * R.layout.fragment_refuse_pay is named only in those calls.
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
 * Exposes the views of fragment_refuse_pay.
 */
public abstract class FragmentRefusePayBinding extends ViewDataBinding {
  /**
   * FragmentRefusePayBindingImpl fills this from slot 1, the R.id.et_note entry.
   */
  @NonNull
  public final android.widget.EditText etNote;

  /**
   * Filled from slot 2, the R.id.tv_submit entry.
   */
  @NonNull
  public final android.widget.TextView tvSubmit;

  /**
   * Only stores what it is given; the subclass must locate the views in the tree first, as
   * FragmentRefusePayBindingImpl does through mapBindings.
   */
  protected FragmentRefusePayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.EditText etNote,
      android.widget.TextView tvSubmit) {
    // _localFieldCount goes to ViewDataBinding, which sizes its table of watched observables by
    // it.
    super(_bindingComponent, _root, _localFieldCount);
    this.etNote = etNote;
    this.tvSubmit = tvSubmit;
  }

  @NonNull
  public static FragmentRefusePayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The component is whatever DataBindingUtil.setDefaultComponent last stored, or null if it was
    // never set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRefusePayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // parent and attachToRoot behave as in LayoutInflater.inflate: a non-null parent supplies
    // layout params, and the view is added to it only when attachToRoot is true.
    return ViewDataBinding.<FragmentRefusePayBinding>inflateInternal(inflater, R.layout.fragment_refuse_pay, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRefusePayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRefusePayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root's own layout_ attributes are not applied, and the caller must add
    // the returned root to a container itself.
    return ViewDataBinding.<FragmentRefusePayBinding>inflateInternal(inflater, R.layout.fragment_refuse_pay, null, false, component);
  }

  public static FragmentRefusePayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRefusePayBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a fragment_refuse_pay inflation, since the binding
    // class is chosen by that layout id.
    return (FragmentRefusePayBinding)bind(component, view, R.layout.fragment_refuse_pay);
  }
}
