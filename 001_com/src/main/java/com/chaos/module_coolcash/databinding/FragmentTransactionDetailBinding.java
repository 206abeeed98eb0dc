/*
 * Holds a typed reference to each view with an id in the fragment_transaction_detail layout, a
 * read-only transaction view. The layout has status text and a status image, title/value text
 * pairs for account, attachment, creation time, description, fee, money, name and order number,
 * and three ConstraintLayout groups. Every field is a TextView, ImageView or ConstraintLayout, so
 * the binding offers no input views. The static inflate and bind methods resolve the layout
 * through ViewDataBinding; the protected constructor is for a subclass that supplies the views,
 * and callers write values into the fields directly.
 */
package com.chaos.module_coolcash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chaos.module_coolcash.R;

public abstract class FragmentTransactionDetailBinding extends ViewDataBinding {

  /**
   * Each item is a title/value pair of TextViews, such as accountTitle and accountValue, so the
   * label and the data can be set or hidden separately.
   */
  @NonNull
  public final TextView accountTitle;

  @NonNull
  public final TextView accountValue;

  @NonNull
  public final TextView attachmentTitle;

  @NonNull
  public final TextView attachmentValue;

  @NonNull
  public final TextView createTimeTitle;

  @NonNull
  public final TextView createTimeValue;

  @NonNull
  public final TextView desTitle;

  @NonNull
  public final TextView desValue;

  @NonNull
  public final TextView feeTitle;

  @NonNull
  public final TextView feeValue;

  /**
   * Grouping containers for the money, name and order-number rows, so one visibility change on the
   * group covers both the title and the value.
   */
  @NonNull
  public final ConstraintLayout layoutMoney;

  @NonNull
  public final ConstraintLayout layoutName;

  @NonNull
  public final ConstraintLayout layoutOrderNum;

  @NonNull
  public final TextView moneyTitle;

  @NonNull
  public final TextView moneyValue;

  @NonNull
  public final TextView nameTitle;

  @NonNull
  public final TextView nameValue;

  @NonNull
  public final TextView orderNumTitle;

  @NonNull
  public final TextView orderNumValue;

  /**
   * The only image view in this binding, paired with statusTxt to show the transaction status.
   */
  @NonNull
  public final ImageView statusLogo;

  @NonNull
  public final TextView statusTxt;

  /**
   * Parameters come in alphabetical field order; a subclass must pass views in exactly this order,
   * so a layout change alters both this signature and its caller.
   */
  protected FragmentTransactionDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView accountTitle, TextView accountValue, TextView attachmentTitle,
      TextView attachmentValue, TextView createTimeTitle, TextView createTimeValue,
      TextView desTitle, TextView desValue, TextView feeTitle, TextView feeValue,
      ConstraintLayout layoutMoney, ConstraintLayout layoutName, ConstraintLayout layoutOrderNum,
      TextView moneyTitle, TextView moneyValue, TextView nameTitle, TextView nameValue,
      TextView orderNumTitle, TextView orderNumValue, ImageView statusLogo, TextView statusTxt) {
    // _localFieldCount is the number of observable fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.accountTitle = accountTitle;
    this.accountValue = accountValue;
    this.attachmentTitle = attachmentTitle;
    this.attachmentValue = attachmentValue;
    this.createTimeTitle = createTimeTitle;
    this.createTimeValue = createTimeValue;
    this.desTitle = desTitle;
    this.desValue = desValue;
    this.feeTitle = feeTitle;
    this.feeValue = feeValue;
    this.layoutMoney = layoutMoney;
    this.layoutName = layoutName;
    this.layoutOrderNum = layoutOrderNum;
    this.moneyTitle = moneyTitle;
    this.moneyValue = moneyValue;
    this.nameTitle = nameTitle;
    this.nameValue = nameValue;
    this.orderNumTitle = orderNumTitle;
    this.orderNumValue = orderNumValue;
    this.statusLogo = statusLogo;
    this.statusTxt = statusTxt;
  }

  /**
   * Uses the default binding component; with attachToRoot false, root only lends layout params.
   */
  @NonNull
  public static FragmentTransactionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTransactionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_transaction_detail and returns its binding cast to this
    // type.
    return ViewDataBinding.<FragmentTransactionDetailBinding>inflateInternal(inflater, R.layout.fragment_transaction_detail, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent; the caller attaches the returned root view.
   */
  @NonNull
  public static FragmentTransactionDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTransactionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false matches the parentless overload.
    return ViewDataBinding.<FragmentTransactionDetailBinding>inflateInternal(inflater, R.layout.fragment_transaction_detail, null, false, component);
  }

  /**
   * Wraps an already inflated fragment_transaction_detail view rather than inflating a new one.
   */
  public static FragmentTransactionDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTransactionDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Narrows the base binding looked up for this layout id to the detail binding type.
    return (FragmentTransactionDetailBinding)bind(component, view, R.layout.fragment_transaction_detail);
  }
}
