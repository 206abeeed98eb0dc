/*
 * Exposes each view with an id in the SMS login layout as a public final field, so screen code can
 * reach the phone and invite-code inputs, the submit text and the social and agreement texts
 * without looking them up. A concrete subclass fills the fields by passing views to the protected
 * constructor. The static inflate methods create the layout through
 * ViewDataBinding.inflateInternal, and the bind methods wrap a view tree that is already inflated.
 * The overloads without a component argument fetch DataBindingUtil's default component and
 * delegate to the deprecated overloads that take one.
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

public abstract class LoginWithSmsVTwoFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView agreement1;

  @NonNull
  public final ConstraintLayout clInviteCode;

  @NonNull
  public final ImageView clear;

  @NonNull
  public final EditText editInviteCode;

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
  public final TextView tvChangeToAccount;

  @NonNull
  public final TextView txtInviteCodeHintEnd;

  @NonNull
  public final View vLineInviteCode;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  /**
   * The constructor only stores references, so parameter order is what ties each view to its
   * field. If two views of the same type, such as view1 and view2, are passed in swapped order,
   * there is no error and the fields point at the wrong views.
   */
  protected LoginWithSmsVTwoFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView agreement1, ConstraintLayout clInviteCode, ImageView clear,
      EditText editInviteCode, Guideline guideline, ConstraintLayout inputLayout, View lineView,
      EditText phone, TextView prefixBtn, View prefixLine, ImageView skip,
      ConstraintLayout socialTips, TextView socialTv, TextView submit, TextView tips,
      TextView titleTxt, TextView tvChangeToAccount, TextView txtInviteCodeHintEnd,
      View vLineInviteCode, View view1, View view2) {
    // _localFieldCount sizes the base class's table of observed fields; the subclass in this
    // package passes 0 because the layout declares no observable data.
    super(_bindingComponent, _root, _localFieldCount);
    this.agreement1 = agreement1;
    this.clInviteCode = clInviteCode;
    this.clear = clear;
    this.editInviteCode = editInviteCode;
    this.guideline = guideline;
    this.inputLayout = inputLayout;
    this.lineView = lineView;
    this.phone = phone;
    this.prefixBtn = prefixBtn;
    this.prefixLine = prefixLine;
    this.skip = skip;
    this.socialTips = socialTips;
    this.socialTv = socialTv;
    this.submit = submit;
    this.tips = tips;
    this.titleTxt = titleTxt;
    this.tvChangeToAccount = tvChangeToAccount;
    this.txtInviteCodeHintEnd = txtInviteCodeHintEnd;
    this.vLineInviteCode = vLineInviteCode;
    this.view1 = view1;
    this.view2 = view2;
  }

  @NonNull
  public static LoginWithSmsVTwoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component may be null. root and attachToRoot act as in LayoutInflater.inflate,
    // so with attachToRoot false root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoginWithSmsVTwoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LoginWithSmsVTwoFragmentBinding>inflateInternal(inflater, R.layout.login_with_sms_v_two_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static LoginWithSmsVTwoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoginWithSmsVTwoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and false, so the returned root has no parent layout parameters applied and
    // the caller must add it to a container.
    return ViewDataBinding.<LoginWithSmsVTwoFragmentBinding>inflateInternal(inflater, R.layout.login_with_sms_v_two_fragment, null, false, component);
  }

  public static LoginWithSmsVTwoFragmentBinding bind(@NonNull View view) {
    // Does not inflate anything; the view must be the root of an already inflated
    // login_with_sms_v_two_fragment layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoginWithSmsVTwoFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the library which binding to build for the view, and the result is cast
    // down to this type.
    return (LoginWithSmsVTwoFragmentBinding)bind(component, view, R.layout.login_with_sms_v_two_fragment);
  }
}
