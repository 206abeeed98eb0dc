/*
 * Offers typed, non-null access to the identified views of the login_with_sms_new_fragment layout,
 * including the phone entry and the invite-code group, as final fields set once by the
 * constructor. inflate builds that view tree from the layout resource, and bind wraps a tree
 * already inflated from it. Overloads without a component argument forward to the matching
 * overload that takes one, passing DataBindingUtil.getDefaultComponent(). Those end in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.login_with_sms_new_fragment. A concrete subclass supplies the views in parameter order.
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

/**
 * Abstract, so binding lookups return a subclass that has located the views; callers only read
 * fields that stay fixed after construction.
 */
public abstract class LoginWithSmsNewFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView agreement1;

  @NonNull
  public final ImageView checkedIv;

  @NonNull
  public final ConstraintLayout clInviteCode;

  @NonNull
  public final ImageView clear;

  /**
   * A second EditText next to phone; code that reads input must pick the right field, since both
   * have the same type.
   */
  @NonNull
  public final EditText editInviteCode;

  @NonNull
  public final TextView facebook;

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
  public final TextView pswLoginTv;

  @NonNull
  public final ImageView skip;

  @NonNull
  public final ConstraintLayout socialTips;

  @NonNull
  public final TextView socialTv;

  @NonNull
  public final TextView submit;

  @NonNull
  public final TextView tips;

  @NonNull
  public final TextView titleTxt;

  @NonNull
  public final TextView txtInviteCodeHintEnd;

  @NonNull
  public final View vLineInviteCode;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final TextView wechat;

  /**
   * Arguments go to same-named fields in order, and several share a type (two EditTexts, many
   * TextViews and Views), so a swap compiles silently and misroutes widgets.
   */
  protected LoginWithSmsNewFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView agreement1, ImageView checkedIv,
      ConstraintLayout clInviteCode, ImageView clear, EditText editInviteCode, TextView facebook,
      Guideline guideline, ConstraintLayout inputLayout, View lineView, EditText phone,
      TextView prefixBtn, View prefixLine, TextView pswLoginTv, ImageView skip,
      ConstraintLayout socialTips, TextView socialTv, TextView submit, TextView tips,
      TextView titleTxt, TextView txtInviteCodeHintEnd, View vLineInviteCode, View view1,
      View view2, TextView wechat) {
    // The base class prepares tracking for _localFieldCount observed fields; the views are only
    // stored after this.
    super(_bindingComponent, _root, _localFieldCount);
    this.agreement1 = agreement1;
    this.checkedIv = checkedIv;
    this.clInviteCode = clInviteCode;
    this.clear = clear;
    this.editInviteCode = editInviteCode;
    this.facebook = facebook;
    this.guideline = guideline;
    this.inputLayout = inputLayout;
    this.lineView = lineView;
    this.phone = phone;
    this.prefixBtn = prefixBtn;
    this.prefixLine = prefixLine;
    this.pswLoginTv = pswLoginTv;
    this.skip = skip;
    this.socialTips = socialTips;
    this.socialTv = socialTv;
    this.submit = submit;
    this.tips = tips;
    this.titleTxt = titleTxt;
    this.txtInviteCodeHintEnd = txtInviteCodeHintEnd;
    this.vLineInviteCode = vLineInviteCode;
    this.view1 = view1;
    this.view2 = view2;
    this.wechat = wechat;
  }

  @NonNull
  public static LoginWithSmsNewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component; when attachToRoot is false, root lends layout parameters
    // only and the caller attaches the result.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LoginWithSmsNewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.login_with_sms_new_fragment under root and returns the binding made for
    // that tree, typed as this class.
    return ViewDataBinding.<LoginWithSmsNewFragmentBinding>inflateInternal(inflater, R.layout.login_with_sms_new_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static LoginWithSmsNewFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LoginWithSmsNewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root carries no container layout parameters and is not yet
    // in any hierarchy.
    return ViewDataBinding.<LoginWithSmsNewFragmentBinding>inflateInternal(inflater, R.layout.login_with_sms_new_fragment, null, false, component);
  }

  public static LoginWithSmsNewFragmentBinding bind(@NonNull View view) {
    // Wraps existing views instead of inflating the layout again.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoginWithSmsNewFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result is cast to this type, so view must be the root of a login_with_sms_new_fragment
    // tree.
    return (LoginWithSmsNewFragmentBinding)bind(component, view, R.layout.login_with_sms_new_fragment);
  }
}
