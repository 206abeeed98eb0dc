/*
 * Holds a typed reference to each view with an id in the fragment_transaction_create_seller
 * layout. That layout has the currency, amount, content, attachment, agreement and create-button
 * fields of the buyer form, without the buyer and seller party sections. The static inflate and
 * bind methods resolve the layout through ViewDataBinding, and
 * FragmentTransactionCreateSellerBindingImpl fills the final fields through the protected
 * constructor. The root view has no field of its own and is reached through getRoot().
 */
package com.chaos.module_coolcash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chaos.module_coolcash.R;
import com.chaos.module_coolcash.common.view.NullMenuEditText;
import com.chaos.module_coolcash.common.view.StarTextView;

public abstract class FragmentTransactionCreateSellerBinding extends ViewDataBinding {

  /**
   * Amount input with the same NullMenuEditText type and field name as in the buyer binding, so
   * code can read it the same way from either form.
   */
  @NonNull
  public final NullMenuEditText amountEt;

  @NonNull
  public final StarTextView amountTitleTv;

  @NonNull
  public final StarTextView attachmentTitle;

  @NonNull
  public final TextView attachmentValue;

  @NonNull
  public final CheckBox cbRead;

  @NonNull
  public final StarTextView currencyTitle;

  @NonNull
  public final TextView currencyValue;

  /**
   * Container for the create-transaction button, kept separate from tvCreateTransaction so the
   * whole area can be shown, hidden or laid out on its own.
   */
  @NonNull
  public final ConstraintLayout layoutCreateTransaction;

  @NonNull
  public final EditText transactionContentEt;

  @NonNull
  public final StarTextView transactionContentTitleTv;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvCreateTransaction;

  /**
   * Parameters come in alphabetical field order; a layout change to any id'd view changes this
   * signature and the subclass's cast list together.
   */
  protected FragmentTransactionCreateSellerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, NullMenuEditText amountEt, StarTextView amountTitleTv,
      StarTextView attachmentTitle, TextView attachmentValue, CheckBox cbRead,
      StarTextView currencyTitle, TextView currencyValue, ConstraintLayout layoutCreateTransaction,
      EditText transactionContentEt, StarTextView transactionContentTitleTv, TextView tvAgreement,
      TextView tvCreateTransaction) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amountEt = amountEt;
    this.amountTitleTv = amountTitleTv;
    this.attachmentTitle = attachmentTitle;
    this.attachmentValue = attachmentValue;
    this.cbRead = cbRead;
    this.currencyTitle = currencyTitle;
    this.currencyValue = currencyValue;
    this.layoutCreateTransaction = layoutCreateTransaction;
    this.transactionContentEt = transactionContentEt;
    this.transactionContentTitleTv = transactionContentTitleTv;
    this.tvAgreement = tvAgreement;
    this.tvCreateTransaction = tvCreateTransaction;
  }

  /**
   * Uses the default binding component. The view is added to root only when attachToRoot is true.
   */
  @NonNull
  public static FragmentTransactionCreateSellerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTransactionCreateSellerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_transaction_create_seller and returns its binding cast to
    // this type.
    return ViewDataBinding.<FragmentTransactionCreateSellerBinding>inflateInternal(inflater, R.layout.fragment_transaction_create_seller, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the caller must attach the root and it gets no container layout
   * params.
   */
  @NonNull
  public static FragmentTransactionCreateSellerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTransactionCreateSellerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false gives the same parentless inflation as the overload
    // above.
    return ViewDataBinding.<FragmentTransactionCreateSellerBinding>inflateInternal(inflater, R.layout.fragment_transaction_create_seller, null, false, component);
  }

  /**
   * Wraps an existing view inflated from fragment_transaction_create_seller instead of building a
   * new tree.
   */
  public static FragmentTransactionCreateSellerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTransactionCreateSellerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Narrows the base binding returned for this layout id to the seller binding type.
    return (FragmentTransactionCreateSellerBinding)bind(component, view, R.layout.fragment_transaction_create_seller);
  }
}
