/*
 * Binds the item_order_modify_address_record layout. inflate builds the view tree from that layout
 * resource, then bind looks up each field's view by resource ID and passes all of them to the
 * private constructor, which stores them in public final fields for callers to fill in. If any
 * view is absent, binding stops with a NullPointerException that names the first missing ID, so a
 * returned binding holds a reference in every field. Nothing changes after construction, and
 * getRoot exposes the top-level ConstraintLayout.
 */
package com.chaos.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.superapp.R;
import com.noober.background.view.BLTextView;
import com.noober.background.view.BLView;

/**
 * Instances come only from bind, called directly or through either inflate overload, because the
 * constructor is private.
 */
public final class ItemOrderModifyAddressRecordBinding implements ViewBinding {
  /**
   * Top-level view of the layout. bind gets it by casting the view it was given, so a root of any
   * class other than ConstraintLayout fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like every public field below, this is set once in the constructor to a view that bind found
   * under the root by its ID. The field type is the type bind required for that view.
   */
  @NonNull
  public final ConstraintLayout clDeliveryFee;

  @NonNull
  public final ConstraintLayout clDeliveryTime;

  @NonNull
  public final ConstraintLayout clPaying;

  /**
   * Declared with the background library's BLView type, so the view under this ID must be a
   * BLView, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final BLView dot1;

  @NonNull
  public final BLView dot2;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final BLTextView tvCancelModify;

  @NonNull
  public final TextView tvIncreasedTime;

  @NonNull
  public final TextView tvIncreasedTimeValue;

  @NonNull
  public final TextView tvModifyStatus;

  @NonNull
  public final TextView tvModifyTime;

  @NonNull
  public final TextView tvModifyTimeValue;

  @NonNull
  public final TextView tvNewAddress;

  @NonNull
  public final TextView tvNewAddressValue;

  @NonNull
  public final TextView tvNewPhoneNumber;

  @NonNull
  public final TextView tvNewShippingFee;

  @NonNull
  public final TextView tvNewShippingFeeValue;

  @NonNull
  public final TextView tvNewShippingGender;

  @NonNull
  public final TextView tvNewShippingName;

  @NonNull
  public final TextView tvOldAddress;

  @NonNull
  public final TextView tvOldAddressValue;

  @NonNull
  public final TextView tvOldPhoneNumber;

  @NonNull
  public final TextView tvOldShippingFee;

  @NonNull
  public final TextView tvOldShippingFeeValue;

  @NonNull
  public final TextView tvOldShippingGender;

  @NonNull
  public final TextView tvOldShippingName;

  @NonNull
  public final BLTextView tvPayOrder;

  @NonNull
  public final BLTextView tvPayTimeMin;

  @NonNull
  public final BLTextView tvPayTimeSecond;

  @NonNull
  public final TextView tvPayment;

  @NonNull
  public final TextView tvPaymentValue;

  @NonNull
  public final TextView tvRefundStatus;

  @NonNull
  public final TextView tvRefundStatusValue;

  @NonNull
  public final TextView tvSubmitTime;

  @NonNull
  public final TextView tvSubmitTimeValue;

  @NonNull
  public final TextView tvTotalAmount;

  @NonNull
  public final TextView tvTotalAmountValue;

  /**
   * Stores each reference without checks. Most parameters share the type TextView, so the argument
   * order in bind must match this list exactly. Swapping two would still compile but would wire
   * one field to another view.
   */
  private ItemOrderModifyAddressRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clDeliveryFee, @NonNull ConstraintLayout clDeliveryTime,
      @NonNull ConstraintLayout clPaying, @NonNull BLView dot1, @NonNull BLView dot2,
      @NonNull View line1, @NonNull View line2, @NonNull BLTextView tvCancelModify,
      @NonNull TextView tvIncreasedTime, @NonNull TextView tvIncreasedTimeValue,
      @NonNull TextView tvModifyStatus, @NonNull TextView tvModifyTime,
      @NonNull TextView tvModifyTimeValue, @NonNull TextView tvNewAddress,
      @NonNull TextView tvNewAddressValue, @NonNull TextView tvNewPhoneNumber,
      @NonNull TextView tvNewShippingFee, @NonNull TextView tvNewShippingFeeValue,
      @NonNull TextView tvNewShippingGender, @NonNull TextView tvNewShippingName,
      @NonNull TextView tvOldAddress, @NonNull TextView tvOldAddressValue,
      @NonNull TextView tvOldPhoneNumber, @NonNull TextView tvOldShippingFee,
      @NonNull TextView tvOldShippingFeeValue, @NonNull TextView tvOldShippingGender,
      @NonNull TextView tvOldShippingName, @NonNull BLTextView tvPayOrder,
      @NonNull BLTextView tvPayTimeMin, @NonNull BLTextView tvPayTimeSecond,
      @NonNull TextView tvPayment, @NonNull TextView tvPaymentValue,
      @NonNull TextView tvRefundStatus, @NonNull TextView tvRefundStatusValue,
      @NonNull TextView tvSubmitTime, @NonNull TextView tvSubmitTimeValue,
      @NonNull TextView tvTotalAmount, @NonNull TextView tvTotalAmountValue) {
    this.rootView = rootView;
    this.clDeliveryFee = clDeliveryFee;
    this.clDeliveryTime = clDeliveryTime;
    this.clPaying = clPaying;
    this.dot1 = dot1;
    this.dot2 = dot2;
    this.line1 = line1;
    this.line2 = line2;
    this.tvCancelModify = tvCancelModify;
    this.tvIncreasedTime = tvIncreasedTime;
    this.tvIncreasedTimeValue = tvIncreasedTimeValue;
    this.tvModifyStatus = tvModifyStatus;
    this.tvModifyTime = tvModifyTime;
    this.tvModifyTimeValue = tvModifyTimeValue;
    this.tvNewAddress = tvNewAddress;
    this.tvNewAddressValue = tvNewAddressValue;
    this.tvNewPhoneNumber = tvNewPhoneNumber;
    this.tvNewShippingFee = tvNewShippingFee;
    this.tvNewShippingFeeValue = tvNewShippingFeeValue;
    this.tvNewShippingGender = tvNewShippingGender;
    this.tvNewShippingName = tvNewShippingName;
    this.tvOldAddress = tvOldAddress;
    this.tvOldAddressValue = tvOldAddressValue;
    this.tvOldPhoneNumber = tvOldPhoneNumber;
    this.tvOldShippingFee = tvOldShippingFee;
    this.tvOldShippingFeeValue = tvOldShippingFeeValue;
    this.tvOldShippingGender = tvOldShippingGender;
    this.tvOldShippingName = tvOldShippingName;
    this.tvPayOrder = tvPayOrder;
    this.tvPayTimeMin = tvPayTimeMin;
    this.tvPayTimeSecond = tvPayTimeSecond;
    this.tvPayment = tvPayment;
    this.tvPaymentValue = tvPaymentValue;
    this.tvRefundStatus = tvRefundStatus;
    this.tvRefundStatusValue = tvRefundStatusValue;
    this.tvSubmitTime = tvSubmitTime;
    this.tvSubmitTimeValue = tvSubmitTimeValue;
    this.tvTotalAmount = tvTotalAmount;
    this.tvTotalAmountValue = tvTotalAmountValue;
  }

  /**
   * Returns the ConstraintLayout stored at construction, the same instance on every call.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes have no parent to build LayoutParams
   * from and are not applied.
   */
  @NonNull
  public static ItemOrderModifyAddressRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderModifyAddressRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so LayoutInflater uses parent only to build the root's
    // LayoutParams. Attaching is done separately below, so bind still receives the layout root
    // rather than the parent that an attached inflate would return.
    View root = inflater.inflate(R.layout.item_order_modify_address_record, parent, false);
    // A null parent with attachToParent true throws NullPointerException on the addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks each expected child ID in a fixed order and builds the binding only when all of them
   * are present. The view passed in must be the layout's root ConstraintLayout.
   */
  @NonNull
  public static ItemOrderModifyAddressRecordBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the ID of the
    // lookup that failed, for the error message below.
    int id;
    // Every break from this block skips the return and falls through to the throw. A pass with no
    // missing view returns from inside the block.
    missingId: {
      // findChildViewById returns null when no descendant of rootView carries the ID. Its result
      // is cast to the declared variable type, so a view of another class throws
      // ClassCastException instead of breaking.
      id = R.id.cl_delivery_fee;
      ConstraintLayout clDeliveryFee = ViewBindings.findChildViewById(rootView, id);
      if (clDeliveryFee == null) {
        break missingId;
      }

      id = R.id.cl_delivery_time;
      ConstraintLayout clDeliveryTime = ViewBindings.findChildViewById(rootView, id);
      if (clDeliveryTime == null) {
        break missingId;
      }

      id = R.id.cl_paying;
      ConstraintLayout clPaying = ViewBindings.findChildViewById(rootView, id);
      if (clPaying == null) {
        break missingId;
      }

      id = R.id.dot1;
      BLView dot1 = ViewBindings.findChildViewById(rootView, id);
      if (dot1 == null) {
        break missingId;
      }

      id = R.id.dot2;
      BLView dot2 = ViewBindings.findChildViewById(rootView, id);
      if (dot2 == null) {
        break missingId;
      }

      // line1 and line2 are typed View, so their lookups accept any view class under those IDs.
      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.tv_cancel_modify;
      BLTextView tvCancelModify = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelModify == null) {
        break missingId;
      }

      id = R.id.tv_increased_time;
      TextView tvIncreasedTime = ViewBindings.findChildViewById(rootView, id);
      if (tvIncreasedTime == null) {
        break missingId;
      }

      id = R.id.tv_increased_time_value;
      TextView tvIncreasedTimeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvIncreasedTimeValue == null) {
        break missingId;
      }

      id = R.id.tv_modify_status;
      TextView tvModifyStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvModifyStatus == null) {
        break missingId;
      }

      id = R.id.tv_modify_time;
      TextView tvModifyTime = ViewBindings.findChildViewById(rootView, id);
      if (tvModifyTime == null) {
        break missingId;
      }

      id = R.id.tv_modify_time_value;
      TextView tvModifyTimeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvModifyTimeValue == null) {
        break missingId;
      }

      id = R.id.tv_new_address;
      TextView tvNewAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvNewAddress == null) {
        break missingId;
      }

      id = R.id.tv_new_address_value;
      TextView tvNewAddressValue = ViewBindings.findChildViewById(rootView, id);
      if (tvNewAddressValue == null) {
        break missingId;
      }

      id = R.id.tv_new_phone_number;
      TextView tvNewPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNewPhoneNumber == null) {
        break missingId;
      }

      id = R.id.tv_new_shipping_fee;
      TextView tvNewShippingFee = ViewBindings.findChildViewById(rootView, id);
      if (tvNewShippingFee == null) {
        break missingId;
      }

      id = R.id.tv_new_shipping_fee_value;
      TextView tvNewShippingFeeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvNewShippingFeeValue == null) {
        break missingId;
      }

      id = R.id.tv_new_shipping_gender;
      TextView tvNewShippingGender = ViewBindings.findChildViewById(rootView, id);
      if (tvNewShippingGender == null) {
        break missingId;
      }

      id = R.id.tv_new_shipping_name;
      TextView tvNewShippingName = ViewBindings.findChildViewById(rootView, id);
      if (tvNewShippingName == null) {
        break missingId;
      }

      id = R.id.tv_old_address;
      TextView tvOldAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvOldAddress == null) {
        break missingId;
      }

      id = R.id.tv_old_address_value;
      TextView tvOldAddressValue = ViewBindings.findChildViewById(rootView, id);
      if (tvOldAddressValue == null) {
        break missingId;
      }

      id = R.id.tv_old_phone_number;
      TextView tvOldPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvOldPhoneNumber == null) {
        break missingId;
      }

      id = R.id.tv_old_shipping_fee;
      TextView tvOldShippingFee = ViewBindings.findChildViewById(rootView, id);
      if (tvOldShippingFee == null) {
        break missingId;
      }

      id = R.id.tv_old_shipping_fee_value;
      TextView tvOldShippingFeeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvOldShippingFeeValue == null) {
        break missingId;
      }

      id = R.id.tv_old_shipping_gender;
      TextView tvOldShippingGender = ViewBindings.findChildViewById(rootView, id);
      if (tvOldShippingGender == null) {
        break missingId;
      }

      id = R.id.tv_old_shipping_name;
      TextView tvOldShippingName = ViewBindings.findChildViewById(rootView, id);
      if (tvOldShippingName == null) {
        break missingId;
      }

      // The three pay-related lookups from here expect BLTextView, as tv_cancel_modify does above.
      // All other text lookups need only a TextView.
      id = R.id.tv_pay_order;
      BLTextView tvPayOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvPayOrder == null) {
        break missingId;
      }

      id = R.id.tv_pay_time_min;
      BLTextView tvPayTimeMin = ViewBindings.findChildViewById(rootView, id);
      if (tvPayTimeMin == null) {
        break missingId;
      }

      id = R.id.tv_pay_time_second;
      BLTextView tvPayTimeSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvPayTimeSecond == null) {
        break missingId;
      }

      id = R.id.tv_payment;
      TextView tvPayment = ViewBindings.findChildViewById(rootView, id);
      if (tvPayment == null) {
        break missingId;
      }

      id = R.id.tv_payment_value;
      TextView tvPaymentValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentValue == null) {
        break missingId;
      }

      id = R.id.tv_refund_status;
      TextView tvRefundStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvRefundStatus == null) {
        break missingId;
      }

      id = R.id.tv_refund_status_value;
      TextView tvRefundStatusValue = ViewBindings.findChildViewById(rootView, id);
      if (tvRefundStatusValue == null) {
        break missingId;
      }

      id = R.id.tv_submit_time;
      TextView tvSubmitTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmitTime == null) {
        break missingId;
      }

      id = R.id.tv_submit_time_value;
      TextView tvSubmitTimeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmitTimeValue == null) {
        break missingId;
      }

      id = R.id.tv_total_amount;
      TextView tvTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAmount == null) {
        break missingId;
      }

      // This is the last check. Getting past it means every lookup found its view.
      id = R.id.tv_total_amount_value;
      TextView tvTotalAmountValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAmountValue == null) {
        break missingId;
      }

      // The cast assumes rootView is a ConstraintLayout. Any other root class throws
      // ClassCastException here, even after all lookups have passed.
      return new ItemOrderModifyAddressRecordBinding((ConstraintLayout) rootView, clDeliveryFee,
          clDeliveryTime, clPaying, dot1, dot2, line1, line2, tvCancelModify, tvIncreasedTime,
          tvIncreasedTimeValue, tvModifyStatus, tvModifyTime, tvModifyTimeValue, tvNewAddress,
          tvNewAddressValue, tvNewPhoneNumber, tvNewShippingFee, tvNewShippingFeeValue,
          tvNewShippingGender, tvNewShippingName, tvOldAddress, tvOldAddressValue, tvOldPhoneNumber,
          tvOldShippingFee, tvOldShippingFeeValue, tvOldShippingGender, tvOldShippingName,
          tvPayOrder, tvPayTimeMin, tvPayTimeSecond, tvPayment, tvPaymentValue, tvRefundStatus,
          tvRefundStatusValue, tvSubmitTime, tvSubmitTimeValue, tvTotalAmount, tvTotalAmountValue);
    }
    // getResourceName returns the full package:type/entry form. For example, if tv_old_address is
    // missing, id still holds R.id.tv_old_address and the message ends with id/tv_old_address.
    // Later lookups never run, so only the first missing ID is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
