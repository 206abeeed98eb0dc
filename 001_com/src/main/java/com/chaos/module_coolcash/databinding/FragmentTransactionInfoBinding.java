/*
 * Holds typed references to the views of the transaction-info layout and offers static ways to
 * create or attach such a binding. Every inflate overload ends in ViewDataBinding.inflateInternal
 * with R.layout.fragment_transaction_info. The bind overloads return a binding for a view already
 * inflated from that layout. A subclass supplies every view through the protected constructor, and
 * each field is final and set once there, so callers can read the views directly after inflate or
 * bind returns.
 */
package com.chaos.module_coolcash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chaos.module_coolcash.R;

/**
 * Exposes the views of fragment_transaction_info.
 */
public abstract class FragmentTransactionInfoBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView attachmentImg;

  /**
   * Typed as the module's own StarTextView, so the layout must use that class for this id or the
   * subclass cast fails when the binding is built.
   */
  @NonNull
  public final com.chaos.module_coolcash.common.view.StarTextView attachmentTitle;

  @NonNull
  public final android.widget.ImageView backIv;

  @NonNull
  public final android.widget.TextView buyerAccountTitle;

  @NonNull
  public final android.widget.TextView buyerAccountValue;

  @NonNull
  public final android.widget.TextView buyerNameTitle;

  @NonNull
  public final android.widget.TextView buyerNameValue;

  @NonNull
  public final android.widget.TextView completeTimeTitle;

  @NonNull
  public final android.widget.TextView completeTimeValue;

  @NonNull
  public final android.widget.TextView createTimeValue;

  @NonNull
  public final android.widget.TextView desValue;

  @NonNull
  public final android.widget.TextView feeValue;

  @NonNull
  public final android.widget.TextView imgNum;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout layoutConfirm;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout layoutOrderNum;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout layoutReason;

  @NonNull
  public final android.widget.TextView moneyValue;

  @NonNull
  public final android.widget.TextView orderNumValue;

  @NonNull
  public final android.widget.TextView reasonTitle;

  @NonNull
  public final android.widget.TextView reasonValue;

  @NonNull
  public final android.widget.TextView sellerAccountValue;

  @NonNull
  public final android.widget.TextView sellerNameValue;

  @NonNull
  public final android.widget.ImageView shareIv;

  /**
   * The only RecyclerView in this binding. This class gives it no adapter and no layout manager,
   * so the caller has to set both before any items can appear.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView stepRv;

  @NonNull
  public final android.widget.TextView tvBtnLeft;

  @NonNull
  public final android.widget.TextView tvBtnRight;

  @NonNull
  public final android.widget.TextView tvDesTxt;

  /**
   * _localFieldCount is the number of observable fields the base class tracks; the shown subclass
   * passes 0. The views arrive in alphabetical order of field name and are stored without checks,
   * so a swapped argument quietly wires the wrong view to a field.
   */
  protected FragmentTransactionInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView attachmentImg,
      com.chaos.module_coolcash.common.view.StarTextView attachmentTitle,
      android.widget.ImageView backIv,
      android.widget.TextView buyerAccountTitle,
      android.widget.TextView buyerAccountValue,
      android.widget.TextView buyerNameTitle,
      android.widget.TextView buyerNameValue,
      android.widget.TextView completeTimeTitle,
      android.widget.TextView completeTimeValue,
      android.widget.TextView createTimeValue,
      android.widget.TextView desValue,
      android.widget.TextView feeValue,
      android.widget.TextView imgNum,
      androidx.constraintlayout.widget.ConstraintLayout layoutConfirm,
      androidx.constraintlayout.widget.ConstraintLayout layoutOrderNum,
      androidx.constraintlayout.widget.ConstraintLayout layoutReason,
      android.widget.TextView moneyValue,
      android.widget.TextView orderNumValue,
      android.widget.TextView reasonTitle,
      android.widget.TextView reasonValue,
      android.widget.TextView sellerAccountValue,
      android.widget.TextView sellerNameValue,
      android.widget.ImageView shareIv,
      androidx.recyclerview.widget.RecyclerView stepRv,
      android.widget.TextView tvBtnLeft,
      android.widget.TextView tvBtnRight,
      android.widget.TextView tvDesTxt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.attachmentImg = attachmentImg;
    this.attachmentTitle = attachmentTitle;
    this.backIv = backIv;
    this.buyerAccountTitle = buyerAccountTitle;
    this.buyerAccountValue = buyerAccountValue;
    this.buyerNameTitle = buyerNameTitle;
    this.buyerNameValue = buyerNameValue;
    this.completeTimeTitle = completeTimeTitle;
    this.completeTimeValue = completeTimeValue;
    this.createTimeValue = createTimeValue;
    this.desValue = desValue;
    this.feeValue = feeValue;
    this.imgNum = imgNum;
    this.layoutConfirm = layoutConfirm;
    this.layoutOrderNum = layoutOrderNum;
    this.layoutReason = layoutReason;
    this.moneyValue = moneyValue;
    this.orderNumValue = orderNumValue;
    this.reasonTitle = reasonTitle;
    this.reasonValue = reasonValue;
    this.sellerAccountValue = sellerAccountValue;
    this.sellerNameValue = sellerNameValue;
    this.shareIv = shareIv;
    this.stepRv = stepRv;
    this.tvBtnLeft = tvBtnLeft;
    this.tvBtnRight = tvBtnRight;
    this.tvDesTxt = tvDesTxt;
  }

  /**
   * Uses the default component registered with DataBindingUtil. With attachToRoot false, root only
   * supplies layout params, and the returned root view is not added to it.
   */
  @NonNull
  public static FragmentTransactionInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Marked deprecated, yet the overload above calls it. The component is passed untyped to
   * inflateInternal, which builds the binding for this layout id.
   */
  @NonNull
  @Deprecated
  public static FragmentTransactionInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTransactionInfoBinding>inflateInternal(inflater, R.layout.fragment_transaction_info, root, attachToRoot, component);
  }

  /**
   * For callers with no parent container. Delegates to the two-argument form, which inflates with
   * a null parent and attachToRoot false.
   */
  @NonNull
  public static FragmentTransactionInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTransactionInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the layout's root params are not resolved against any container, so the
    // caller sets them when adding the view.
    return ViewDataBinding.<FragmentTransactionInfoBinding>inflateInternal(inflater, R.layout.fragment_transaction_info, null, false, component);
  }

  /**
   * For a view already inflated from fragment_transaction_info. Uses the default component, as the
   * inflate overloads do.
   */
  public static FragmentTransactionInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTransactionInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind receives this layout id, so the binding it returns belongs to this layout and
    // the cast to FragmentTransactionInfoBinding holds.
    return (FragmentTransactionInfoBinding)bind(component, view, R.layout.fragment_transaction_info);
  }
}
