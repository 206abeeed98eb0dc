/*
 * Holds final references to six views of contact_phone_set_fragment: three TextViews, one EditText
 * and two ImageViews. The constructor sets each reference once. Instances come only from the
 * static factories. The inflate overloads inflate R.layout.contact_phone_set_fragment through
 * inflateInternal. The bind overloads attach a binding to a root that was already inflated.
 * Overloads without a component use DataBindingUtil's default component.
 */
package com.chaos.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chaos.superapp.R;

/**
 * Binding of contact_phone_set_fragment: one field per view the screen code reaches through its binding.
 */
public abstract class ContactPhoneSetFragmentBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView prefixBtn;

  @NonNull
  public final android.widget.EditText phone;

  @NonNull
  public final android.widget.ImageView skip;

  @NonNull
  public final android.widget.TextView submit;

  @NonNull
  public final android.widget.ImageView clear;

  @NonNull
  public final android.widget.TextView titleTxt;

  /**
   * The parameter order is the contract with subclasses: each argument must be the view cast from
   * the slot that lines up with it.
   */
  protected ContactPhoneSetFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView prefixBtn,
      android.widget.EditText phone,
      android.widget.ImageView skip,
      android.widget.TextView submit,
      android.widget.ImageView clear,
      android.widget.TextView titleTxt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.prefixBtn = prefixBtn;
    this.phone = phone;
    this.skip = skip;
    this.submit = submit;
    this.clear = clear;
    this.titleTxt = titleTxt;
  }

  @NonNull
  public static ContactPhoneSetFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with DataBindingUtil's default component, which can be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContactPhoneSetFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates into root, attaching only when attachToRoot is true, and returns the binding built
    // for the new root view.
    return ViewDataBinding.<ContactPhoneSetFragmentBinding>inflateInternal(inflater, R.layout.contact_phone_set_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static ContactPhoneSetFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the result is detached and the root's layout_ attributes wait until
    // it is added somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContactPhoneSetFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ContactPhoneSetFragmentBinding>inflateInternal(inflater, R.layout.contact_phone_set_fragment, null, false, component);
  }

  public static ContactPhoneSetFragmentBinding bind(@NonNull View view) {
    // The view must be the root of an inflated contact_phone_set_fragment, since this layout id
    // picks the binding class.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContactPhoneSetFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on this layout id mapping to a ContactPhoneSetFragmentBinding subclass.
    return (ContactPhoneSetFragmentBinding)bind(component, view, R.layout.contact_phone_set_fragment);
  }
}
