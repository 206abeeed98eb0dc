/*
 * Declares the typed view fields of the wallet password-setting layout and the static ways to get
 * its binding. Each inflate overload reaches inflateInternal with awl_set_wallet_psw_fragment.
 * Each bind overload hands an existing view and that layout id to the library and casts the
 * result, and overloads without a component use DataBindingUtil's default component. A concrete
 * subclass chosen by the library supplies the views to the protected constructor in its parameter
 * order.
 */
package com.chaos.module_common_business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chaos.module_common_business.R;
import com.noober.background.view.BLTextView;

import commons.android.app.fenmemex.uinorm_library.widget.NormalEditText;

public abstract class AwlSetWalletPswFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView confirm;

  @NonNull
  public final Guideline guideline;

  /**
   * A binding of the included success layout, reached through its own fields rather than as a
   * single view.
   */
  @NonNull
  public final ItemAwlSuccessLayoutBinding includeSuccessLayout;

  @NonNull
  public final LinearLayoutCompat llSetPsw;

  /**
   * psw1, psw2 and verificationCode are NormalEditText fields; this class only exposes them and
   * reads no input.
   */
  @NonNull
  public final NormalEditText psw1;

  @NonNull
  public final NormalEditText psw2;

  @NonNull
  public final BLTextView tvGetCode;

  @NonNull
  public final AppCompatTextView tvPhoneTitle;

  @NonNull
  public final NormalEditText verificationCode;

  /**
   * Parameters are taken alphabetically by field name, and the subclass must pass its cast slots
   * in this same order.
   */
  protected AwlSetWalletPswFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView confirm, Guideline guideline,
      ItemAwlSuccessLayoutBinding includeSuccessLayout, LinearLayoutCompat llSetPsw,
      NormalEditText psw1, NormalEditText psw2, BLTextView tvGetCode,
      AppCompatTextView tvPhoneTitle, NormalEditText verificationCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirm = confirm;
    this.guideline = guideline;
    this.includeSuccessLayout = includeSuccessLayout;
    this.llSetPsw = llSetPsw;
    this.psw1 = psw1;
    this.psw2 = psw2;
    this.tvGetCode = tvGetCode;
    this.tvPhoneTitle = tvPhoneTitle;
    this.verificationCode = verificationCode;
  }

  @NonNull
  public static AwlSetWalletPswFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AwlSetWalletPswFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AwlSetWalletPswFragmentBinding>inflateInternal(inflater, R.layout.awl_set_wallet_psw_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static AwlSetWalletPswFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AwlSetWalletPswFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach; the caller places the returned root.
    return ViewDataBinding.<AwlSetWalletPswFragmentBinding>inflateInternal(inflater, R.layout.awl_set_wallet_psw_fragment, null, false, component);
  }

  public static AwlSetWalletPswFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AwlSetWalletPswFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of awl_set_wallet_psw_fragment for the cast to hold.
    return (AwlSetWalletPswFragmentBinding)bind(component, view, R.layout.awl_set_wallet_psw_fragment);
  }
}
