/*
 * Declares the typed handle for the fragment_account_input layout: ten public final view fields,
 * each assigned once by the constructor. Static factories inflate the layout or attach to an
 * already inflated view through ViewDataBinding.inflateInternal and ViewDataBinding.bind. The
 * non-deprecated overloads supply DataBindingUtil.getDefaultComponent(), and callers read the
 * fields directly once a factory returns.
 */
package com.chaos.module_coolcash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chaos.module_coolcash.R;
import com.chaos.module_coolcash.common.view.SKT1EditText;

public abstract class FragmentAccountInputBinding extends ViewDataBinding {
  /**
   * Typed as SKT1EditText from the module's common view package rather than a platform widget, so
   * its own methods are reachable without a cast.
   */
  @NonNull
  public final SKT1EditText accountEdittext;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final ImageView ivBankLogo;

  @NonNull
  public final ConstraintLayout layoutBank;

  @NonNull
  public final LinearLayout layoutInput;

  @NonNull
  public final TextView tv855;

  @NonNull
  public final TextView tvBankName;

  @NonNull
  public final TextView tvBtnNext;

  @NonNull
  public final TextView tvInputDes;

  @NonNull
  public final TextView tvTips;

  /**
   * Parameters follow the field order, and the subclass depends on it. The five consecutive
   * TextView arguments from tv855 to tvTips can be swapped without a compile error but would bind
   * the wrong views.
   */
  protected FragmentAccountInputBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SKT1EditText accountEdittext, ImageView closeIv, ImageView ivBankLogo,
      ConstraintLayout layoutBank, LinearLayout layoutInput, TextView tv855, TextView tvBankName,
      TextView tvBtnNext, TextView tvInputDes, TextView tvTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountEdittext = accountEdittext;
    this.closeIv = closeIv;
    this.ivBankLogo = ivBankLogo;
    this.layoutBank = layoutBank;
    this.layoutInput = layoutInput;
    this.tv855 = tv855;
    this.tvBankName = tvBankName;
    this.tvBtnNext = tvBtnNext;
    this.tvInputDes = tvInputDes;
    this.tvTips = tvTips;
  }

  @NonNull
  public static FragmentAccountInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAccountInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the new view is added to root, and the result is cast to this
    // type for this layout id.
    return ViewDataBinding.<FragmentAccountInputBinding>inflateInternal(inflater, R.layout.fragment_account_input, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAccountInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAccountInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so no parent layout parameters are applied.
    return ViewDataBinding.<FragmentAccountInputBinding>inflateInternal(inflater, R.layout.fragment_account_input, null, false, component);
  }

  public static FragmentAccountInputBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAccountInputBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view of this layout instead of inflating; the cast relies on the layout id
    // being this layout's own.
    return (FragmentAccountInputBinding)bind(component, view, R.layout.fragment_account_input);
  }
}
