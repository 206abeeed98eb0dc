/*
 * Gives typed, non-null access to the identified views of the login_with_psw_new_fragment layout
 * through final fields that are set once in the constructor. Callers get an instance from inflate,
 * which builds the view tree from the layout resource, or from bind, which wraps a tree that was
 * already inflated from that layout. Every overload without a component argument forwards to the
 * matching overload that takes one, passing DataBindingUtil.getDefaultComponent(). Those overloads
 * end in ViewDataBinding.inflateInternal or ViewDataBinding.bind, both called with the same layout
 * id. A concrete subclass finds the views and passes them in constructor parameter order.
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
 * Abstract, so the ViewDataBinding lookups return a concrete subclass that has located the views;
 * callers only read the public fields, which keep the same view objects for the binding's whole
 * lifetime.
 */
public abstract class LoginWithPswNewFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView agreement1;

  @NonNull
  public final ImageView checkedIv;

  @NonNull
  public final ImageView clear;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final TextView facebook;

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

  @NonNull
  public final NormalEditText pswInputEdt;

  @NonNull
  public final View pswLineV;

  @NonNull
  public final TextView pswLoginTv;

  @NonNull
  public final ConstraintLayout socialTips;

  @NonNull
  public final TextView socialTv;

  @NonNull
  public final TextView submit;

  @NonNull
  public final TextView tips;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final TextView wechat;

  /**
   * Each parameter is stored in the field of the same name, so order matters: swapping two views
   * of the same type, such as two TextViews, still compiles but wires the wrong widget to a field.
   */
  protected LoginWithPswNewFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView agreement1, ImageView checkedIv, ImageView clear, ImageView closeIv,
      TextView facebook, TextView forgetPswTv, Guideline guideline, ConstraintLayout inputLayout,
      View lineView, EditText phone, TextView prefixBtn, View prefixLine,
      ConstraintLayout pswInputCl, NormalEditText pswInputEdt, View pswLineV, TextView pswLoginTv,
      ConstraintLayout socialTips, TextView socialTv, TextView submit, TextView tips, View view1,
      View view2, TextView wechat) {
    // The base class sets up observable-field tracking from _localFieldCount; the views themselves
    // are only stored by the assignments below.
    super(_bindingComponent, _root, _localFieldCount);
    this.agreement1 = agreement1;
    this.checkedIv = checkedIv;
    this.clear = clear;
    this.closeIv = closeIv;
    this.facebook = facebook;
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
    this.pswLoginTv = pswLoginTv;
    this.socialTips = socialTips;
    this.socialTv = socialTv;
    this.submit = submit;
    this.tips = tips;
    this.view1 = view1;
    this.view2 = view2;
    this.wechat = wechat;
  }

  @NonNull
  public static LoginWithPswNewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot false makes root supply only layout parameters, so the caller must add the
    // returned root view itself; true adds it to root at once.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LoginWithPswNewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.login_with_psw_new_fragment under root and returns the
    // binding made for that tree, typed as this class.
    return ViewDataBinding.<LoginWithPswNewFragmentBinding>inflateInternal(inflater, R.layout.login_with_psw_new_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static LoginWithPswNewFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LoginWithPswNewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflated root gets no container layout
    // parameters and is attached nowhere; the caller must place getRoot() in a hierarchy.
    return ViewDataBinding.<LoginWithPswNewFragmentBinding>inflateInternal(inflater, R.layout.login_with_psw_new_fragment, null, false, component);
  }

  public static LoginWithPswNewFragmentBinding bind(@NonNull View view) {
    // Wraps a view tree that is already inflated instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoginWithPswNewFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result is cast to this type, so view must be the root of a tree inflated from
    // login_with_psw_new_fragment.
    return (LoginWithPswNewFragmentBinding)bind(component, view, R.layout.login_with_psw_new_fragment);
  }
}
