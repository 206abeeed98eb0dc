/*
 * Holds typed, non-null references to the identified views of the login_with_psw_v_two_fragment
 * layout as final fields, filled once by the constructor. Instances come from inflate, which
 * creates the views from the layout resource, or from bind, which wraps views already inflated
 * from it. Each overload without a component argument passes DataBindingUtil.getDefaultComponent()
 * to the overload that takes one. Those end in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.login_with_psw_v_two_fragment. A concrete subclass supplies
 * the views in constructor parameter order.
 */
package com.chaos.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chaos.superapp.R;

import commons.android.app.fenmemex.uinorm_library.widget.NormalEditText;

/**
 * Abstract so the binding lookups can return a subclass that finds the views; users read the
 * public fields, which never change once set.
 */
public abstract class LoginWithPswVTwoFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView agreement1;

  @NonNull
  public final ImageView clear;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final TextView forgetPswTv;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ConstraintLayout inputLayout;

  @NonNull
  public final View lineView;

  @NonNull
  public final EditText phone;

  @NonNull
  public final TextView prefixBtn;

  @NonNull
  public final View prefixLine;

  @NonNull
  public final ConstraintLayout pswInputCl;

  /**
   * Typed as NormalEditText rather than EditText, so callers get that widget's own methods without
   * a cast.
   */
  @NonNull
  public final NormalEditText pswInputEdt;

  @NonNull
  public final View pswLineV;

  @NonNull
  public final ConstraintLayout socialTips;

  @NonNull
  public final TextView socialTv;

  @NonNull
  public final TextView submit;

  @NonNull
  public final TextView tips;

  @NonNull
  public final TextView tvChangeToAccount;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  /**
   * Arguments are assigned by name to same-named fields, so two views of one type passed in
   * swapped positions compile but end up in the wrong fields.
   */
  protected LoginWithPswVTwoFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView agreement1, ImageView clear, ImageView closeIv,
      TextView forgetPswTv, Guideline guideline, ConstraintLayout inputLayout, View lineView,
      EditText phone, TextView prefixBtn, View prefixLine, ConstraintLayout pswInputCl,
      NormalEditText pswInputEdt, View pswLineV, ConstraintLayout socialTips, TextView socialTv,
      TextView submit, TextView tips, TextView tvChangeToAccount, View view1, View view2) {
    // The base class sets up tracking for _localFieldCount observed fields before the views are
    // stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.agreement1 = agreement1;
    this.clear = clear;
    this.closeIv = closeIv;
    this.forgetPswTv = forgetPswTv;
    this.guideline = guideline;
    this.inputLayout = inputLayout;
    this.lineView = lineView;
    this.phone = phone;
    this.prefixBtn = prefixBtn;
    this.prefixLine = prefixLine;
    this.pswInputCl = pswInputCl;
    this.pswInputEdt = pswInputEdt;
    this.pswLineV = pswLineV;
    this.socialTips = socialTips;
    this.socialTv = socialTv;
    this.submit = submit;
    this.tips = tips;
    this.tvChangeToAccount = tvChangeToAccount;
    this.view1 = view1;
    this.view2 = view2;
  }

  @NonNull
  public static LoginWithPswVTwoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component; with attachToRoot false, root only provides layout
    // parameters and the caller attaches the result.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LoginWithPswVTwoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.login_with_psw_v_two_fragment under root and returns the binding created
    // for that tree, typed as this class.
    return ViewDataBinding.<LoginWithPswVTwoFragmentBinding>inflateInternal(inflater, R.layout.login_with_psw_v_two_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static LoginWithPswVTwoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LoginWithPswVTwoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the new root has no container layout parameters and must be added to
    // a hierarchy by the caller.
    return ViewDataBinding.<LoginWithPswVTwoFragmentBinding>inflateInternal(inflater, R.layout.login_with_psw_v_two_fragment, null, false, component);
  }

  public static LoginWithPswVTwoFragmentBinding bind(@NonNull View view) {
    // Binds views that already exist instead of inflating new ones.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoginWithPswVTwoFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result is cast to this type, so view must come from login_with_psw_v_two_fragment.
    return (LoginWithPswVTwoFragmentBinding)bind(component, view, R.layout.login_with_psw_v_two_fragment);
  }
}
