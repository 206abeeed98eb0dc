/*
 * Declares the typed view fields of the set_psw_fragment layout, along with the static inflate and
 * bind entry points that produce a SetPswFragmentBinding. Every entry point routes to
 * ViewDataBinding, which creates the concrete subclass for the layout id and hands its views to
 * the protected constructor. Overloads without a component argument fill in DataBindingUtil's
 * default component.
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
 * Binding of set_psw_fragment: one field per view the screen code reaches through its binding.
 */
public abstract class SetPswFragmentBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView titleTips;

  @NonNull
  public final android.widget.TextView centerSettingTv;

  @NonNull
  public final android.view.View vTopShap;

  @NonNull
  public final android.widget.TextView skipSettingTv;

  @NonNull
  public final android.widget.ImageView backIv;

  /**
   * psw2 comes before psw1 here and in the constructor; the subclass fills them from slots 6 and
   * 7, in that order.
   */
  @NonNull
  public final commons.android.app.fenmemex.uinorm_library.widget.NormalEditText psw2;

  @NonNull
  public final commons.android.app.fenmemex.uinorm_library.widget.NormalEditText psw1;

  @NonNull
  public final android.widget.TextView submit;

  /**
   * Parameters are matched by position, not by name: the subclass passes bindings[1] to
   * bindings[8] in this order, so reordering them swaps views between fields or makes a cast fail.
   */
  protected SetPswFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView titleTips,
      android.widget.TextView centerSettingTv,
      android.view.View vTopShap,
      android.widget.TextView skipSettingTv,
      android.widget.ImageView backIv,
      commons.android.app.fenmemex.uinorm_library.widget.NormalEditText psw2,
      commons.android.app.fenmemex.uinorm_library.widget.NormalEditText psw1,
      android.widget.TextView submit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleTips = titleTips;
    this.centerSettingTv = centerSettingTv;
    this.vTopShap = vTopShap;
    this.skipSettingTv = skipSettingTv;
    this.backIv = backIv;
    this.psw2 = psw2;
    this.psw1 = psw1;
    this.submit = submit;
  }

  @NonNull
  public static SetPswFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SetPswFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params for the new tree; the tree is added to root only when
    // attachToRoot is true.
    return ViewDataBinding.<SetPswFragmentBinding>inflateInternal(inflater, R.layout.set_psw_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static SetPswFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SetPswFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the root view gets no layout params from a parent and is left
    // unattached.
    return ViewDataBinding.<SetPswFragmentBinding>inflateInternal(inflater, R.layout.set_psw_fragment, null, false, component);
  }

  /**
   * For a view already inflated from set_psw_fragment, such as a fragment's root.
   */
  public static SetPswFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SetPswFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated set_psw_fragment; the result is cast to this type.
    return (SetPswFragmentBinding)bind(component, view, R.layout.set_psw_fragment);
  }
}
