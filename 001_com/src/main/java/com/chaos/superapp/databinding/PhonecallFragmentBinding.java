/*
 * Declares non-null typed handles to the 27 id-bearing views of the phonecall_fragment layout,
 * including the ImmerseGroup container from lib_common, along with the static entry points that
 * produce a binding. The inflate overloads create the layout and bind it, while bind wraps an
 * existing view inflated from the same layout. Every path reaches ViewDataBinding with
 * R.layout.phonecall_fragment, and the resulting subclass fills these fields through the protected
 * constructor. Overloads lacking a component argument use DataBindingUtil's default component.
 */
package com.chaos.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chaos.lib_common.widget.ImmerseGroup;
import com.chaos.superapp.R;

public abstract class PhonecallFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView agreement1;

  @NonNull
  public final TextView agreement2;

  @NonNull
  public final ConstraintLayout clInviteCode;

  @NonNull
  public final ImageView clear;

  @NonNull
  public final EditText editInviteCode;

  @NonNull
  public final ImageView facebook;

  @NonNull
  public final ConstraintLayout inputLayout;

  @NonNull
  public final View lineView;

  @NonNull
  public final LinearLayout loginLayout;

  @NonNull
  public final ImageView logo;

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
  public final TextView switchEnv;

  @NonNull
  public final TextView switchLang;

  @NonNull
  public final TextView tips;

  /**
   * Typed as ImmerseGroup, so the view at this id must be that class or a subclass, or the
   * subclass's cast fails.
   */
  @NonNull
  public final ImmerseGroup topContainer;

  @NonNull
  public final TextView txtInviteCodeHintEnd;

  @NonNull
  public final View vLineInviteCode;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final ImageView wechat;

  /**
   * Parameters are in alphabetical field order, so a subclass must pass each view in that
   * position; views of the same type, such as view1 and view2, would compile if swapped but would
   * end up in the wrong fields.
   */
  protected PhonecallFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView agreement1, TextView agreement2, ConstraintLayout clInviteCode, ImageView clear,
      EditText editInviteCode, ImageView facebook, ConstraintLayout inputLayout, View lineView,
      LinearLayout loginLayout, ImageView logo, EditText phone, TextView prefixBtn, View prefixLine,
      TextView pswLoginTv, ImageView skip, ConstraintLayout socialTips, TextView socialTv,
      TextView submit, TextView switchEnv, TextView switchLang, TextView tips,
      ImmerseGroup topContainer, TextView txtInviteCodeHintEnd, View vLineInviteCode, View view1,
      View view2, ImageView wechat) {
    // _localFieldCount tells the base class how many observable fields to watch for changes.
    super(_bindingComponent, _root, _localFieldCount);
    this.agreement1 = agreement1;
    this.agreement2 = agreement2;
    this.clInviteCode = clInviteCode;
    this.clear = clear;
    this.editInviteCode = editInviteCode;
    this.facebook = facebook;
    this.inputLayout = inputLayout;
    this.lineView = lineView;
    this.loginLayout = loginLayout;
    this.logo = logo;
    this.phone = phone;
    this.prefixBtn = prefixBtn;
    this.prefixLine = prefixLine;
    this.pswLoginTv = pswLoginTv;
    this.skip = skip;
    this.socialTips = socialTips;
    this.socialTv = socialTv;
    this.submit = submit;
    this.switchEnv = switchEnv;
    this.switchLang = switchLang;
    this.tips = tips;
    this.topContainer = topContainer;
    this.txtInviteCodeHintEnd = txtInviteCodeHintEnd;
    this.vLineInviteCode = vLineInviteCode;
    this.view1 = view1;
    this.view2 = view2;
    this.wechat = wechat;
  }

  @NonNull
  public static PhonecallFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PhonecallFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root, the layout root's params are not resolved against any parent.
    return ViewDataBinding.<PhonecallFragmentBinding>inflateInternal(inflater, R.layout.phonecall_fragment, null, false, component);
  }

  @NonNull
  public static PhonecallFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PhonecallFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // An explicit component overrides the default one used by the shorter overloads.
    return ViewDataBinding.<PhonecallFragmentBinding>inflateInternal(inflater, R.layout.phonecall_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static PhonecallFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PhonecallFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the lookup for this layout id returning a PhonecallFragmentBinding.
    return (PhonecallFragmentBinding)bind(component, view, R.layout.phonecall_fragment);
  }
}
