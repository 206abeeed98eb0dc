/*
 * Declares the typed view fields of the login_fragment layout and the static ways to obtain them.
 * The layout has two EditText inputs (phone and editInviteCode), many TextView and ImageView
 * controls, three ConstraintLayout groups and several plain View separators. All inflate paths end
 * in ViewDataBinding.inflateInternal with R.layout.login_fragment, and bind paths end in the
 * inherited bind with the same id. The subclass LoginFragmentBindingImpl performs the view lookup
 * and supplies the constructor arguments.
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

/**
 * Abstract, so only a subclass instance exists. Each of the 27 view fields is final and assigned
 * once in the constructor.
 */
public abstract class LoginFragmentBinding extends ViewDataBinding {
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

  /**
   * lineView, prefixLine, vLineInviteCode, view1 and view2 are typed as plain View, so only View
   * methods are available without a cast.
   */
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
   * The 27 view parameters are stored strictly by position. A subclass that passes them in another
   * order would put views of a compatible type into the wrong fields without any error.
   */
  protected LoginFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView agreement1, TextView agreement2, ConstraintLayout clInviteCode, ImageView clear,
      EditText editInviteCode, ImageView facebook, ConstraintLayout inputLayout, View lineView,
      LinearLayout loginLayout, ImageView logo, EditText phone, TextView prefixBtn,
      View prefixLine, TextView pswLoginTv, ImageView skip, ConstraintLayout socialTips,
      TextView socialTv, TextView submit, TextView switchEnv, TextView switchLang, TextView tips,
      ImmerseGroup topContainer, TextView txtInviteCodeHintEnd, View vLineInviteCode, View view1,
      View view2, ImageView wechat) {
    // _localFieldCount is passed on unchanged; it tells ViewDataBinding how many observed fields
    // to track.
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
  public static LoginFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component, so callers never handle a component directly.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoginFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both four-argument paths converge here with the fixed layout id. When attachToRoot is true,
    // root must be a real parent for the inflated view to be attached.
    return ViewDataBinding.<LoginFragmentBinding>inflateInternal(inflater, R.layout.login_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static LoginFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root receives no layout params from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoginFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attach set to false mean the caller must add the root to a view tree
    // itself.
    return ViewDataBinding.<LoginFragmentBinding>inflateInternal(inflater, R.layout.login_fragment, null, false, component);
  }

  public static LoginFragmentBinding bind(@NonNull View view) {
    // Wraps an existing view, for example one inflated elsewhere from login_fragment, using the
    // default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoginFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind returns a ViewDataBinding. This cast only succeeds when view is the root
    // of login_fragment, since that is the layout id passed in.
    return (LoginFragmentBinding)bind(component, view, R.layout.login_fragment);
  }
}
