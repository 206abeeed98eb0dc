/*
 * Declares the data binding type for the phone setup layout. It exposes fourteen views as final
 * fields, among them the EditTexts phone and editInviteCode and the ConstraintLayouts inputLayout
 * and clInviteCode. The concrete subclass that the library creates passes these views to the
 * protected constructor. Every inflate and bind overload passes the layout id to the library,
 * using the default component when none is given.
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

public abstract class PhoneSetFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clInviteCode;

  @NonNull
  public final ImageView clear;

  @NonNull
  public final EditText editInviteCode;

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
   * Arguments are positional, and several share a type, such as the two EditTexts and the three
   * plain Views. A subclass that swaps them still compiles but binds the wrong views.
   */
  protected PhoneSetFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clInviteCode, ImageView clear, EditText editInviteCode,
      ConstraintLayout inputLayout, View lineView, EditText phone, TextView prefixBtn,
      View prefixLine, ImageView skip, TextView submit, TextView tips, TextView titleTxt,
      TextView txtInviteCodeHintEnd, View vLineInviteCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clInviteCode = clInviteCode;
    this.clear = clear;
    this.editInviteCode = editInviteCode;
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
  public static PhoneSetFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, which is null unless set through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static PhoneSetFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is handed on to the inflater, which attaches the view itself when it is true.
    return ViewDataBinding.<PhoneSetFragmentBinding>inflateInternal(inflater, R.layout.phone_set_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static PhoneSetFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static PhoneSetFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the root's layout attributes from the XML are not turned into layout
    // parameters, and the view stays detached.
    return ViewDataBinding.<PhoneSetFragmentBinding>inflateInternal(inflater, R.layout.phone_set_fragment, null, false, component);
  }

  @NonNull
  public static PhoneSetFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static PhoneSetFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The library chooses the implementation for this layout id, and the cast narrows the result.
    return (PhoneSetFragmentBinding)bind(component, view, R.layout.phone_set_fragment);
  }
}
