/*
 * Typed entry point for the wallet_fragment layout, exposing its back icon, bottom container,
 * charge and skip-setting texts, and two amount texts. Each inflate and bind overload reaches
 * ViewDataBinding's inflateInternal or bind with this layout id. That call builds the concrete
 * subclass, which fills these fields through the protected constructor. Overloads without a
 * component use DataBindingUtil's default one.
 */
package com.chaos.module_supper.databinding;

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
import com.chaos.module_supper.R;

/**
 * Binding for R.layout.wallet_fragment; the public fields are the views of that layout that carry an id.
 */
public abstract class WalletFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backIv;

  @NonNull
  public final ConstraintLayout bottomCl;

  @NonNull
  public final TextView chargeTv;

  @NonNull
  public final TextView skipSettingTv;

  @NonNull
  public final TextView walletAmountNoncash;

  @NonNull
  public final TextView walletAmountTv;

  /**
   * Views are passed in by position, so the argument order is the contract with the subclass. Two
   * adjacent TextView arguments switched by mistake would compile and silently fill the wrong
   * fields.
   */
  protected WalletFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView backIv, ConstraintLayout bottomCl, TextView chargeTv, TextView skipSettingTv, TextView walletAmountNoncash, TextView walletAmountTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backIv = backIv;
    this.bottomCl = bottomCl;
    this.chargeTv = chargeTv;
    this.skipSettingTv = skipSettingTv;
    this.walletAmountNoncash = walletAmountNoncash;
    this.walletAmountTv = walletAmountTv;
  }

  @NonNull
  public static WalletFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form with the default component, so both routes yield the same
    // kind of binding.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WalletFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root; with false, root only supplies
    // layout params.
    return ViewDataBinding.<WalletFragmentBinding>inflateInternal(inflater, R.layout.wallet_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static WalletFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WalletFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent to size the root against; the caller must add getRoot() to
    // a container itself.
    return ViewDataBinding.<WalletFragmentBinding>inflateInternal(inflater, R.layout.wallet_fragment, null, false, component);
  }

  public static WalletFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WalletFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a wallet_fragment layout, since the lookup is keyed by that layout
    // id.
    return (WalletFragmentBinding)bind(component, view, R.layout.wallet_fragment);
  }
}
