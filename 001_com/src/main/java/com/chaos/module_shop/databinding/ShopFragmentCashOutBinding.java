/*
 * Holds final references to twelve views of one layout: six text inputs, two container layouts and
 * four text labels, plus the static factories that produce a binding for that layout. The inflate
 * overloads create the view tree, and the parent-aware pair can attach it to the parent. The bind
 * overloads wrap a tree that already exists. Overloads without a component fetch the library
 * default and forward to the deprecated form, so every path ends in one library call that uses the
 * same layout id.
 */
package com.chaos.module_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chaos.module_shop.R;

/**
 * Binding for R.layout.shop_fragment_cash_out: one field per view id the screen reads.
 */
public abstract class ShopFragmentCashOutBinding extends ViewDataBinding {
  /**
   * The declared view types must match the views in the layout, because the implementation casts
   * each mapped slot straight to them. An input changed to a label in the layout would make that
   * cast throw ClassCastException.
   */
  @NonNull
  public final android.widget.EditText etSelectType;

  @NonNull
  public final android.widget.EditText etSelectBankName;

  @NonNull
  public final android.widget.EditText etSecondName;

  @NonNull
  public final android.widget.EditText etFirstName;

  @NonNull
  public final android.widget.EditText etSelectBankAccout;

  @NonNull
  public final android.widget.EditText etPaymentAccount;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout layoutSelectPayType;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout layoutSelectBankName;

  @NonNull
  public final android.widget.TextView tvSubmit;

  @NonNull
  public final android.widget.TextView tvBankName;

  @NonNull
  public final android.widget.TextView tvBankAccout;

  @NonNull
  public final android.widget.TextView tvAccoutName;

  /**
   * The implementation depends on parameter order, not field order: it passes slots 1 to 12 in
   * this sequence, so inserting a parameter shifts every later view to the wrong field.
   */
  protected ShopFragmentCashOutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.EditText etSelectType,
      android.widget.EditText etSelectBankName,
      android.widget.EditText etSecondName,
      android.widget.EditText etFirstName,
      android.widget.EditText etSelectBankAccout,
      android.widget.EditText etPaymentAccount,
      androidx.constraintlayout.widget.ConstraintLayout layoutSelectPayType,
      androidx.constraintlayout.widget.ConstraintLayout layoutSelectBankName,
      android.widget.TextView tvSubmit,
      android.widget.TextView tvBankName,
      android.widget.TextView tvBankAccout,
      android.widget.TextView tvAccoutName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSelectType = etSelectType;
    this.etSelectBankName = etSelectBankName;
    this.etSecondName = etSecondName;
    this.etFirstName = etFirstName;
    this.etSelectBankAccout = etSelectBankAccout;
    this.etPaymentAccount = etPaymentAccount;
    this.layoutSelectPayType = layoutSelectPayType;
    this.layoutSelectBankName = layoutSelectBankName;
    this.tvSubmit = tvSubmit;
    this.tvBankName = tvBankName;
    this.tvBankAccout = tvBankAccout;
    this.tvAccoutName = tvAccoutName;
  }

  @NonNull
  public static ShopFragmentCashOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the new root to the given parent; false uses the parent only for its
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShopFragmentCashOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ShopFragmentCashOutBinding>inflateInternal(inflater, R.layout.shop_fragment_cash_out, root, attachToRoot, component);
  }

  @NonNull
  public static ShopFragmentCashOutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, which leaves the root detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShopFragmentCashOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ShopFragmentCashOutBinding>inflateInternal(inflater, R.layout.shop_fragment_cash_out, null, false, component);
  }

  public static ShopFragmentCashOutBinding bind(@NonNull View view) {
    // Wraps a tree that other code inflated instead of creating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ShopFragmentCashOutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library returning the subclass it registered for this layout id.
    return (ShopFragmentCashOutBinding)bind(component, view, R.layout.shop_fragment_cash_out);
  }
}
