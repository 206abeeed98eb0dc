/*
 * Holds a typed reference to each view with an id in the fragment_transaction_create_buyer layout.
 * The layout is a form with buyer and seller sections, currency, amount, content, attachment, an
 * agreement checkbox and a create button. The static inflate and bind methods resolve that layout
 * through ViewDataBinding and return an instance whose final fields are filled once by the
 * constructor, which FragmentTransactionCreateBuyerBindingImpl calls. The binding declares no
 * variables, so any text or state these views show is written through the fields by code outside
 * this class.
 */
package com.chaos.module_coolcash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chaos.module_coolcash.R;
import com.chaos.module_coolcash.common.view.NullMenuEditText;
import com.chaos.module_coolcash.common.view.SKT1EditText;
import com.chaos.module_coolcash.common.view.StarTextView;

public abstract class FragmentTransactionCreateBuyerBinding extends ViewDataBinding {

  /**
   * Amount input, typed as NullMenuEditText rather than the plain EditText used for
   * transactionContentEt, so code that casts or calls its own methods must keep that type in step
   * with the layout.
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
  public final TextView buyerAccountTitle;

  @NonNull
  public final TextView buyerAccountValue;

  @NonNull
  public final TextView buyerNameTitle;

  @NonNull
  public final TextView buyerNameValue;

  @NonNull
  public final TextView buyerTitle;

  @NonNull
  public final CheckBox cbRead;

  @NonNull
  public final StarTextView currencyTitle;

  @NonNull
  public final TextView currencyValue;

  @NonNull
  public final ConstraintLayout layoutBuyer;

  @NonNull
  public final ConstraintLayout layoutCreateTransaction;

  @NonNull
  public final ConstraintLayout layoutInfo;

  /**
   * The layout's outer FrameLayout, taken from slot 0 of the mapped views rather than from an id
   * entry, so it is always present once construction succeeds.
   */
  @NonNull
  public final FrameLayout layoutRoot;

  @NonNull
  public final ConstraintLayout layoutSeller;

  /**
   * The seller account is the one editable field in either party section; every buyer field and
   * the seller name are TextViews.
   */
  @NonNull
  public final SKT1EditText sellerAccountEt;

  @NonNull
  public final StarTextView sellerAccountTitle;

  @NonNull
  public final TextView sellerNameTitle;

  @NonNull
  public final TextView sellerNameValue;

  @NonNull
  public final TextView sellerTitle;

  /**
   * A second seller heading with its own id, seller_title_2, separate from sellerTitle.
   */
  @NonNull
  public final TextView sellerTitle2;

  @NonNull
  public final EditText transactionContentEt;

  @NonNull
  public final StarTextView transactionContentTitleTv;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvCreateTransaction;

  /**
   * Parameters come in alphabetical field order, not layout order; the subclass maps each from its
   * view array by slot, so adding, removing or retyping a view in the layout changes this
   * signature and that call together.
   */
  protected FragmentTransactionCreateBuyerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, NullMenuEditText amountEt, StarTextView amountTitleTv,
      StarTextView attachmentTitle, TextView attachmentValue, TextView buyerAccountTitle,
      TextView buyerAccountValue, TextView buyerNameTitle, TextView buyerNameValue,
      TextView buyerTitle, CheckBox cbRead, StarTextView currencyTitle, TextView currencyValue,
      ConstraintLayout layoutBuyer, ConstraintLayout layoutCreateTransaction,
      ConstraintLayout layoutInfo, FrameLayout layoutRoot, ConstraintLayout layoutSeller,
      SKT1EditText sellerAccountEt, StarTextView sellerAccountTitle, TextView sellerNameTitle,
      TextView sellerNameValue, TextView sellerTitle, TextView sellerTitle2,
      EditText transactionContentEt, StarTextView transactionContentTitleTv, TextView tvAgreement,
      TextView tvCreateTransaction) {
    // _localFieldCount is the number of observable fields the binding tracks; the subclass passes
    // 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.amountEt = amountEt;
    this.amountTitleTv = amountTitleTv;
    this.attachmentTitle = attachmentTitle;
    this.attachmentValue = attachmentValue;
    this.buyerAccountTitle = buyerAccountTitle;
    this.buyerAccountValue = buyerAccountValue;
    this.buyerNameTitle = buyerNameTitle;
    this.buyerNameValue = buyerNameValue;
    this.buyerTitle = buyerTitle;
    this.cbRead = cbRead;
    this.currencyTitle = currencyTitle;
    this.currencyValue = currencyValue;
    this.layoutBuyer = layoutBuyer;
    this.layoutCreateTransaction = layoutCreateTransaction;
    this.layoutInfo = layoutInfo;
    this.layoutRoot = layoutRoot;
    this.layoutSeller = layoutSeller;
    this.sellerAccountEt = sellerAccountEt;
    this.sellerAccountTitle = sellerAccountTitle;
    this.sellerNameTitle = sellerNameTitle;
    this.sellerNameValue = sellerNameValue;
    this.sellerTitle = sellerTitle;
    this.sellerTitle2 = sellerTitle2;
    this.transactionContentEt = transactionContentEt;
    this.transactionContentTitleTv = transactionContentTitleTv;
    this.tvAgreement = tvAgreement;
    this.tvCreateTransaction = tvCreateTransaction;
  }

  /**
   * Uses the default binding component. With attachToRoot false, root only supplies layout params
   * and the caller adds the returned root view itself.
   */
  @NonNull
  public static FragmentTransactionCreateBuyerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTransactionCreateBuyerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding that DataBindingUtil builds for
    // it, cast to this type.
    return ViewDataBinding.<FragmentTransactionCreateBuyerBinding>inflateInternal(inflater, R.layout.fragment_transaction_create_buyer, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view gets no layout params from a container until the
   * caller attaches it.
   */
  @NonNull
  public static FragmentTransactionCreateBuyerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTransactionCreateBuyerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false matches the parentless inflate above.
    return ViewDataBinding.<FragmentTransactionCreateBuyerBinding>inflateInternal(inflater, R.layout.fragment_transaction_create_buyer, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_transaction_create_buyer, such as a fragment's
   * existing view, instead of inflating a new tree.
   */
  public static FragmentTransactionCreateBuyerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTransactionCreateBuyerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind returns a ViewDataBinding, so the cast narrows it to this layout's type.
    return (FragmentTransactionCreateBuyerBinding)bind(component, view, R.layout.fragment_transaction_create_buyer);
  }
}
