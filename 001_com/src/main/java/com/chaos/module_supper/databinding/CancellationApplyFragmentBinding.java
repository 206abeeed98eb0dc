/*
 * Declares the view fields of cancellation_apply_fragment for data binding, together with static
 * inflate and bind entry points. The fields cover five igvSelect image views matching five text
 * views (difficulty, other, phone, safe, unuse), an input field, a scroll view, a shadow view, a
 * subtitle, and txtNext. Every inflate overload reaches inflateInternal with that layout id, and
 * every bind overload reaches ViewDataBinding.bind, using DataBindingUtil.getDefaultComponent()
 * when no component is given. Because the class is abstract, an instance comes only from a
 * subclass that passes already-resolved views to the protected constructor.
 */
package com.chaos.module_supper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chaos.module_supper.R;

/**
 * Layout binding for cancellation_apply_fragment
 */
public abstract class CancellationApplyFragmentBinding extends ViewDataBinding {
  @NonNull
  public final EditText edtInput;

  @NonNull
  public final ImageView igvSelectDifficulty;

  @NonNull
  public final ImageView igvSelectOther;

  @NonNull
  public final ImageView igvSelectPhone;

  @NonNull
  public final ImageView igvSelectSafe;

  @NonNull
  public final ImageView igvSelectUnuse;

  /**
   * main and topLy are both ConstraintLayout fields, and shadow is typed as a plain View, so only
   * View methods are available on it.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final View shadow;

  @NonNull
  public final ScrollView slLayout;

  @NonNull
  public final ConstraintLayout topLy;

  @NonNull
  public final TextView txtDifficulty;

  @NonNull
  public final TextView txtNext;

  @NonNull
  public final TextView txtOther;

  @NonNull
  public final TextView txtPhone;

  @NonNull
  public final TextView txtSafe;

  @NonNull
  public final TextView txtSubtitle;

  @NonNull
  public final TextView txtUnuse;

  /**
   * _localFieldCount goes unchanged to ViewDataBinding, and the seventeen views are stored as
   * given, in the same order as the fields.
   */
  protected CancellationApplyFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, @NonNull EditText edtInput, @NonNull ImageView igvSelectDifficulty,
      @NonNull ImageView igvSelectOther, @NonNull ImageView igvSelectPhone,
      @NonNull ImageView igvSelectSafe, @NonNull ImageView igvSelectUnuse,
      @NonNull ConstraintLayout main, @NonNull View shadow, @NonNull ScrollView slLayout,
      @NonNull ConstraintLayout topLy, @NonNull TextView txtDifficulty, @NonNull TextView txtNext,
      @NonNull TextView txtOther, @NonNull TextView txtPhone, @NonNull TextView txtSafe,
      @NonNull TextView txtSubtitle, @NonNull TextView txtUnuse) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edtInput = edtInput;
    this.igvSelectDifficulty = igvSelectDifficulty;
    this.igvSelectOther = igvSelectOther;
    this.igvSelectPhone = igvSelectPhone;
    this.igvSelectSafe = igvSelectSafe;
    this.igvSelectUnuse = igvSelectUnuse;
    this.main = main;
    this.shadow = shadow;
    this.slLayout = slLayout;
    this.topLy = topLy;
    this.txtDifficulty = txtDifficulty;
    this.txtNext = txtNext;
    this.txtOther = txtOther;
    this.txtPhone = txtPhone;
    this.txtSafe = txtSafe;
    this.txtSubtitle = txtSubtitle;
    this.txtUnuse = txtUnuse;
  }

  @NonNull
  public static CancellationApplyFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the deprecated four-argument overload with the default component, so both paths
    // build the binding the same way.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CancellationApplyFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CancellationApplyFragmentBinding>inflateInternal(inflater, R.layout.cancellation_apply_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static CancellationApplyFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates unattached with no parent, so layout parameters that need a parent are not
    // generated for the root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CancellationApplyFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CancellationApplyFragmentBinding>inflateInternal(inflater, R.layout.cancellation_apply_fragment, null, false, component);
  }

  public static CancellationApplyFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CancellationApplyFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Delegates to the base bind with this layout id and casts the result to this type.
    return (CancellationApplyFragmentBinding)bind(component, view, R.layout.cancellation_apply_fragment);
  }
}
