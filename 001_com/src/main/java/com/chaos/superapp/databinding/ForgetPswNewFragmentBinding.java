/*
 * Declares nine typed view fields for the forget_psw_new_fragment layout and the static inflate
 * and bind entry points that produce them. Inflation goes through ViewDataBinding.inflateInternal
 * with this layout id, and bind attaches to a view already inflated from it. The shorter forms use
 * DataBindingUtil's default component, the deprecated forms take one explicitly, and the subclass
 * constructor sets every field exactly once.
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
 * Binding of forget_psw_new_fragment: one field per view the screen code reaches through its binding.
 */
public abstract class ForgetPswNewFragmentBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView prefixBtn;

  @NonNull
  public final android.widget.TextView titleTxt;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clInviteCode;

  @NonNull
  public final android.widget.EditText phone;

  @NonNull
  public final android.widget.ImageView skip;

  /**
   * Typed as AppCompatImageView, so the view in the layout must be one or a subclass, or the cast
   * in the subclass fails.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView prefixIv;

  @NonNull
  public final android.widget.ImageView clear;

  @NonNull
  public final android.widget.TextView submit;

  @NonNull
  public final android.widget.EditText editInviteCode;

  /**
   * The parameter order, prefixBtn to editInviteCode, is the order in which the subclass reads
   * slots 1 to 9. Reordering either side without the other stores views in the wrong fields or
   * fails a cast.
   */
  protected ForgetPswNewFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView prefixBtn,
      android.widget.TextView titleTxt,
      androidx.constraintlayout.widget.ConstraintLayout clInviteCode,
      android.widget.EditText phone,
      android.widget.ImageView skip,
      androidx.appcompat.widget.AppCompatImageView prefixIv,
      android.widget.ImageView clear,
      android.widget.TextView submit,
      android.widget.EditText editInviteCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.prefixBtn = prefixBtn;
    this.titleTxt = titleTxt;
    this.clInviteCode = clInviteCode;
    this.phone = phone;
    this.skip = skip;
    this.prefixIv = prefixIv;
    this.clear = clear;
    this.submit = submit;
    this.editInviteCode = editInviteCode;
  }

  @NonNull
  public static ForgetPswNewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ForgetPswNewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ForgetPswNewFragmentBinding>inflateInternal(inflater, R.layout.forget_psw_new_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static ForgetPswNewFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes the default component; the returned root has no parent until the caller adds it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ForgetPswNewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ForgetPswNewFragmentBinding>inflateInternal(inflater, R.layout.forget_psw_new_fragment, null, false, component);
  }

  public static ForgetPswNewFragmentBinding bind(@NonNull View view) {
    // Only for a root inflated from forget_psw_new_fragment; the default component is used.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ForgetPswNewFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (ForgetPswNewFragmentBinding)bind(component, view, R.layout.forget_psw_new_fragment);
  }
}
