/*
 * Gives typed access to the views of the fragment_salesclerk_add layout. These are two check
 * boxes, an SKT1EditText, a ToggleButton, an ImageView, several containers, a plain divider View
 * and the text views around them. Static inflate overloads create the tree from
 * R.layout.fragment_salesclerk_add, and bind overloads attach to an existing tree. The forms
 * without a component pass DataBindingUtil.getDefaultComponent() to the deprecated
 * Object-component versions, which call ViewDataBinding. The subclass constructor supplies every
 * view, so all fields are set before any caller sees the binding.
 */
package com.chaos.module_coolcash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chaos.module_coolcash.R;
import com.chaos.module_coolcash.common.view.SKT1EditText;

public abstract class FragmentSalesclerkAddBinding extends ViewDataBinding {
  /**
   * cbClerk and cbManager are separate CheckBox fields and nothing here links them. Any rule that
   * only one may be checked must be kept by the code that uses this binding.
   */
  @NonNull
  public final CheckBox cbClerk;

  @NonNull
  public final CheckBox cbManager;

  @NonNull
  public final ImageView closeIv;

  /**
   * Typed as the module's SKT1EditText, so callers reach that class's members through this field
   * without a cast.
   */
  @NonNull
  public final SKT1EditText etAccount;

  @NonNull
  public final LinearLayout layoutInputPhone;

  @NonNull
  public final ConstraintLayout layoutPermission;

  @NonNull
  public final ConstraintLayout layoutTop;

  /**
   * Declared as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final TextView roleTitle;

  @NonNull
  public final TextView storeNameTitle;

  @NonNull
  public final TextView storeNameValue;

  /**
   * A ToggleButton, whose checked state is read and set through the usual CompoundButton methods.
   */
  @NonNull
  public final ToggleButton tbSwitch;

  @NonNull
  public final TextView tv855;

  @NonNull
  public final TextView tvAccountTitle;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvManager;

  @NonNull
  public final TextView tvNameTitle;

  @NonNull
  public final TextView tvNameValue;

  @NonNull
  public final TextView tvPermissionName;

  @NonNull
  public final TextView tvSalesclerk;

  @NonNull
  public final TextView tvSubmit;

  /**
   * View parameters come in alphabetical field order, from cbClerk to tvSubmit, and a subclass
   * must pass views in that order. Swapping two arguments of the same type would still compile but
   * would point both fields at the wrong views.
   */
  protected FragmentSalesclerkAddBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbClerk, CheckBox cbManager, ImageView closeIv, SKT1EditText etAccount,
      LinearLayout layoutInputPhone, ConstraintLayout layoutPermission,
      ConstraintLayout layoutTop, View line1, TextView roleTitle, TextView storeNameTitle,
      TextView storeNameValue, ToggleButton tbSwitch, TextView tv855, TextView tvAccountTitle,
      TextView tvDes, TextView tvManager, TextView tvNameTitle, TextView tvNameValue,
      TextView tvPermissionName, TextView tvSalesclerk, TextView tvSubmit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbClerk = cbClerk;
    this.cbManager = cbManager;
    this.closeIv = closeIv;
    this.etAccount = etAccount;
    this.layoutInputPhone = layoutInputPhone;
    this.layoutPermission = layoutPermission;
    this.layoutTop = layoutTop;
    this.line1 = line1;
    this.roleTitle = roleTitle;
    this.storeNameTitle = storeNameTitle;
    this.storeNameValue = storeNameValue;
    this.tbSwitch = tbSwitch;
    this.tv855 = tv855;
    this.tvAccountTitle = tvAccountTitle;
    this.tvDes = tvDes;
    this.tvManager = tvManager;
    this.tvNameTitle = tvNameTitle;
    this.tvNameValue = tvNameValue;
    this.tvPermissionName = tvPermissionName;
    this.tvSalesclerk = tvSalesclerk;
    this.tvSubmit = tvSubmit;
  }

  @NonNull
  public static FragmentSalesclerkAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and forwards to the four-argument inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static FragmentSalesclerkAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSalesclerkAddBinding>inflateInternal(inflater, R.layout.fragment_salesclerk_add, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSalesclerkAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attachment, so the returned root must be added to a
    // container by the caller.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static FragmentSalesclerkAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSalesclerkAddBinding>inflateInternal(inflater, R.layout.fragment_salesclerk_add, null, false, component);
  }

  public static FragmentSalesclerkAddBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static FragmentSalesclerkAddBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for view using the fragment_salesclerk_add layout id. The
    // cast holds only when view is that layout's root.
    return (FragmentSalesclerkAddBinding)bind(component, view, R.layout.fragment_salesclerk_add);
  }
}
