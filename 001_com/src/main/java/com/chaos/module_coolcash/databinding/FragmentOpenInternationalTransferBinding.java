/*
 * Declares six TextViews of the fragment_open_international_transfer layout and the static ways to
 * get a binding for it. The inflate overloads build the view tree from the layout resource and
 * return its binding, and bind wraps a tree that already exists. Each path reaches a
 * ViewDataBinding helper keyed by R.layout.fragment_open_international_transfer. The constructor
 * stores the views exactly as passed, so their order must match the parameter list.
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
 * Exposes the views of fragment_open_international_transfer.
 */
public abstract class FragmentOpenInternationalTransferBinding extends ViewDataBinding {
  /**
   * Every field is a TextView from the layout, set once and never reassigned.
   */
  @NonNull
  public final android.widget.TextView tvAccount;

  @NonNull
  public final android.widget.TextView tvContinue;

  @NonNull
  public final android.widget.TextView tvCountry;

  @NonNull
  public final android.widget.TextView tvPartner;

  @NonNull
  public final android.widget.TextView tvRate;

  @NonNull
  public final android.widget.TextView tvToCountry;

  protected FragmentOpenInternationalTransferBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView tvAccount,
      android.widget.TextView tvContinue,
      android.widget.TextView tvCountry,
      android.widget.TextView tvPartner,
      android.widget.TextView tvRate,
      android.widget.TextView tvToCountry) {
    // Hands the observed field count to the base class before the views are stored; no argument is
    // checked for null.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAccount = tvAccount;
    this.tvContinue = tvContinue;
    this.tvCountry = tvCountry;
    this.tvPartner = tvPartner;
    this.tvRate = tvRate;
    this.tvToCountry = tvToCountry;
  }

  @NonNull
  public static FragmentOpenInternationalTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, which is null unless one has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOpenInternationalTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true the inflated tree joins root; if false, root, when present, only
    // supplies layout parameters.
    return ViewDataBinding.<FragmentOpenInternationalTransferBinding>inflateInternal(inflater, R.layout.fragment_open_international_transfer, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOpenInternationalTransferBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so no container layout parameters apply.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOpenInternationalTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false attach flag give a standalone view tree.
    return ViewDataBinding.<FragmentOpenInternationalTransferBinding>inflateInternal(inflater, R.layout.fragment_open_international_transfer, null, false, component);
  }

  public static FragmentOpenInternationalTransferBinding bind(@NonNull View view) {
    // The view should be the root of this layout for the lookup to succeed.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOpenInternationalTransferBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a general ViewDataBinding, so the result is cast here.
    return (FragmentOpenInternationalTransferBinding)bind(component, view, R.layout.fragment_open_international_transfer);
  }
}
