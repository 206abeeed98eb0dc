/*
 * Declares non-null typed handles to the sixteen id-bearing views of the phone_set_guide_fragment
 * layout, together with the ways to obtain a binding. The inflate overloads create the layout's
 * views and bind them. The bind overloads wrap a view that was already inflated from that layout.
 * Both paths end in ViewDataBinding, which returns the binding for
 * R.layout.phone_set_guide_fragment, whose subclass fills these fields through the protected
 * constructor. Overloads without a component argument pass DataBindingUtil's default component.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chaos.superapp.R;

public abstract class PhoneSetGuideFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancel;

  @NonNull
  public final ConstraintLayout clInviteCode;

  @NonNull
  public final ImageView clear;

  @NonNull
  public final EditText editInviteCode;

  @NonNull
  public final ImageView igvTips;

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
  public final TextView submit;

  @NonNull
  public final TextView tips;

  @NonNull
  public final TextView titleTxt;

  @NonNull
  public final TextView txtInviteCodeHintEnd;

  @NonNull
  public final View vLineInviteCode;

  /**
   * Parameters come in alphabetical field order, so a subclass must place each view in the
   * matching position; a swapped pair of the same type would compile but point fields at the wrong
   * views.
   */
  protected PhoneSetGuideFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancel, ConstraintLayout clInviteCode, ImageView clear, EditText editInviteCode,
      ImageView igvTips, ConstraintLayout inputLayout, View lineView, EditText phone,
      TextView prefixBtn, View prefixLine, ImageView skip, TextView submit, TextView tips,
      TextView titleTxt, TextView txtInviteCodeHintEnd, View vLineInviteCode) {
    // _localFieldCount is the number of observable fields the base class must track for change
    // notifications.
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.clInviteCode = clInviteCode;
    this.clear = clear;
    this.editInviteCode = editInviteCode;
    this.igvTips = igvTips;
    this.inputLayout = inputLayout;
    this.lineView = lineView;
    this.phone = phone;
    this.prefixBtn = prefixBtn;
    this.prefixLine = prefixLine;
    this.skip = skip;
    this.submit = submit;
    this.tips = tips;
    this.titleTxt = titleTxt;
    this.txtInviteCodeHintEnd = txtInviteCodeHintEnd;
    this.vLineInviteCode = vLineInviteCode;
  }

  @NonNull
  public static PhoneSetGuideFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PhoneSetGuideFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null root means the layout's own root layout params have no parent to be resolved
    // against.
    return ViewDataBinding.<PhoneSetGuideFragmentBinding>inflateInternal(inflater, R.layout.phone_set_guide_fragment, null, false, component);
  }

  @NonNull
  public static PhoneSetGuideFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PhoneSetGuideFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing a component explicitly replaces the default component that the shorter overloads
    // use.
    return ViewDataBinding.<PhoneSetGuideFragmentBinding>inflateInternal(inflater, R.layout.phone_set_guide_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static PhoneSetGuideFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PhoneSetGuideFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the lookup for this layout id yielding a PhoneSetGuideFragmentBinding.
    return (PhoneSetGuideFragmentBinding)bind(component, view, R.layout.phone_set_guide_fragment);
  }
}
