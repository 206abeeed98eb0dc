/*
 * Exposes typed references to the views of fragment_operator_add, among them an SKT1EditText, a
 * RecyclerView and several text and layout views, and supplies static inflate and bind factories.
 * Every factory delegates to ViewDataBinding with R.layout.fragment_operator_add. That call builds
 * the concrete subclass, which feeds the mapped views into the protected constructor, where each
 * is stored in a final field.
 */
package com.chaos.module_coolcash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.chaos.module_coolcash.R;
import com.chaos.module_coolcash.common.view.SKT1EditText;

/**
 * Callers hold this abstract type, while the instance is the concrete subclass the binding runtime
 * creates.
 */
public abstract class FragmentOperatorAddBinding extends ViewDataBinding {
  @NonNull
  public final SKT1EditText accountEdittext;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final ConstraintLayout layoutAccount;

  @NonNull
  public final ConstraintLayout layoutDone;

  @NonNull
  public final LinearLayout layoutInputAccount;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View line;

  /**
   * This class sets neither an adapter nor a layout manager on the list, so the caller must supply
   * both before it shows items.
   */
  @NonNull
  public final RecyclerView rvPermission;

  @NonNull
  public final TextView tv855;

  @NonNull
  public final TextView tvAccountTitle;

  @NonNull
  public final TextView tvDone;

  @NonNull
  public final TextView tvNameTitle;

  @NonNull
  public final TextView tvNameValue;

  /**
   * Each argument is stored unchanged. Several parameters share the TextView type, so the concrete
   * class must pass them in exactly this order, because a swap would compile and fill the wrong
   * field.
   */
  protected FragmentOperatorAddBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SKT1EditText accountEdittext, ImageView closeIv, ConstraintLayout layoutAccount,
      ConstraintLayout layoutDone, LinearLayout layoutInputAccount, View line,
      RecyclerView rvPermission, TextView tv855, TextView tvAccountTitle, TextView tvDone,
      TextView tvNameTitle, TextView tvNameValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountEdittext = accountEdittext;
    this.closeIv = closeIv;
    this.layoutAccount = layoutAccount;
    this.layoutDone = layoutDone;
    this.layoutInputAccount = layoutInputAccount;
    this.line = line;
    this.rvPermission = rvPermission;
    this.tv855 = tv855;
    this.tvAccountTitle = tvAccountTitle;
    this.tvDone = tvDone;
    this.tvNameTitle = tvNameTitle;
    this.tvNameValue = tvNameValue;
  }

  /**
   * Uses the default component, and attachToRoot decides whether the new tree is added to root or
   * root only lends layout parameters.
   */
  @NonNull
  public static FragmentOperatorAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOperatorAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentOperatorAddBinding>inflateInternal(inflater, R.layout.fragment_operator_add, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent and without attaching.
   */
  @NonNull
  public static FragmentOperatorAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOperatorAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentOperatorAddBinding>inflateInternal(inflater, R.layout.fragment_operator_add, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_operator_add rather than inflating again.
   */
  public static FragmentOperatorAddBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast succeeds only for a view inflated from fragment_operator_add.
   */
  @Deprecated
  public static FragmentOperatorAddBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentOperatorAddBinding)bind(component, view, R.layout.fragment_operator_add);
  }
}
