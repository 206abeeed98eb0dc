/*
 * Holds direct references to the views of the R.layout.modify_address_by_pop layout, so callers
 * can use them without repeated findViewById calls. A caller either inflates the layout through
 * one of the two inflate methods or passes an already inflated root to bind. Both routes end in
 * bind, which looks up each required child by id and then passes them all to the private
 * constructor in one step. If any lookup fails, bind throws and no instance is created, so every
 * public field of a returned object refers to a real view. The instance keeps no other state and
 * does not change after construction.
 */
package com.chaos.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.superapp.R;
import com.noober.background.view.BLTextView;

public final class ModifyAddressByPopBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot. bind casts the view it is given to ConstraintLayout,
   * so a layout whose top element has another type fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The two ConstraintLayout children under R.id.cl_delivery_fee and R.id.cl_delivery_time. Unlike
   * rootView, they are searched for among the root's descendants rather than taken from the
   * argument.
   */
  @NonNull
  public final ConstraintLayout clDeliveryFee;

  @NonNull
  public final ConstraintLayout clDeliveryTime;

  @NonNull
  public final ImageView ivClose;

  /**
   * line1 and line2 are typed as plain View, so only View methods can be used on them without a
   * cast.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final TextView tvActualFee;

  @NonNull
  public final TextView tvActualFeeValue;

  /**
   * Declared as BLTextView rather than TextView, so bind requires the view under R.id.tv_confirm
   * to be that class or a subclass.
   */
  @NonNull
  public final BLTextView tvConfirm;

  @NonNull
  public final TextView tvIncreasedTime;

  @NonNull
  public final TextView tvIncreasedTimeValue;

  /**
   * The old and new address, phone, name, gender and shipping fee views come in matching pairs of
   * fields. Each one is looked up separately, so removing either side of a pair from the layout
   * makes bind throw.
   */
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
  public final TextView tvPayment;

  @NonNull
  public final TextView tvPaymentValue;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleAddress;

  @NonNull
  public final TextView tvTitleDeliveryFee;

  @NonNull
  public final TextView tvTitleDeliveryTime;

  @NonNull
  public final TextView tvTotalAmount;

  @NonNull
  public final TextView tvTotalAmountValue;

  /**
   * Only bind calls this constructor, and only after every argument has been found non-null. The
   * parameter order must match the argument list in bind exactly: many parameters share the
   * TextView type, so a swap would still compile but would wire fields to the wrong views.
   */
  private ModifyAddressByPopBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clDeliveryFee, @NonNull ConstraintLayout clDeliveryTime,
      @NonNull ImageView ivClose, @NonNull View line1, @NonNull View line2,
      @NonNull TextView tvActualFee, @NonNull TextView tvActualFeeValue,
      @NonNull BLTextView tvConfirm, @NonNull TextView tvIncreasedTime,
      @NonNull TextView tvIncreasedTimeValue, @NonNull TextView tvNewAddress,
      @NonNull TextView tvNewAddressValue, @NonNull TextView tvNewPhoneNumber,
      @NonNull TextView tvNewShippingFee, @NonNull TextView tvNewShippingFeeValue,
      @NonNull TextView tvNewShippingGender, @NonNull TextView tvNewShippingName,
      @NonNull TextView tvOldAddress, @NonNull TextView tvOldAddressValue,
      @NonNull TextView tvOldPhoneNumber, @NonNull TextView tvOldShippingFee,
      @NonNull TextView tvOldShippingFeeValue, @NonNull TextView tvOldShippingGender,
      @NonNull TextView tvOldShippingName, @NonNull TextView tvPayment,
      @NonNull TextView tvPaymentValue, @NonNull TextView tvTitle,
      @NonNull TextView tvTitleAddress, @NonNull TextView tvTitleDeliveryFee,
      @NonNull TextView tvTitleDeliveryTime, @NonNull TextView tvTotalAmount,
      @NonNull TextView tvTotalAmountValue) {
    this.rootView = rootView;
    this.clDeliveryFee = clDeliveryFee;
    this.clDeliveryTime = clDeliveryTime;
    this.ivClose = ivClose;
    this.line1 = line1;
    this.line2 = line2;
    this.tvActualFee = tvActualFee;
    this.tvActualFeeValue = tvActualFeeValue;
    this.tvConfirm = tvConfirm;
    this.tvIncreasedTime = tvIncreasedTime;
    this.tvIncreasedTimeValue = tvIncreasedTimeValue;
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
    this.tvPayment = tvPayment;
    this.tvPaymentValue = tvPaymentValue;
    this.tvTitle = tvTitle;
    this.tvTitleAddress = tvTitleAddress;
    this.tvTitleDeliveryFee = tvTitleDeliveryFee;
    this.tvTitleDeliveryTime = tvTitleDeliveryTime;
    this.tvTotalAmount = tvTotalAmount;
    this.tvTotalAmountValue = tvTotalAmountValue;
  }

  /**
   * Returns the same view object that was passed to bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout parameters declared on the layout's root element are not
   * resolved against any container, and the view is left detached for the caller to add.
   */
  @NonNull
  public static ModifyAddressByPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent to the inflater with attachToRoot false, so the root gets layout parameters
   * generated by parent while staying detached. When attachToParent is true, the root is added
   * afterwards with addView, and the returned binding still wraps the inflated layout rather than
   * parent.
   */
  @NonNull
  public static ModifyAddressByPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.modify_address_by_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child of rootView in turn and builds the binding only if all 32 lookups
   * succeed.
   */
  @NonNull
  public static ModifyAddressByPopBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Any failed lookup breaks out of this labeled block to the throw below. The only normal exit
    // is the return at the block's end, so the code after the block runs only when a view is
    // missing.
    missingId: {
      id = R.id.cl_delivery_fee;
      // findChildViewById searches the children of rootView and returns null when no descendant
      // has the id. It does not match rootView itself.
      ConstraintLayout clDeliveryFee = ViewBindings.findChildViewById(rootView, id);
      if (clDeliveryFee == null) {
        break missingId;
      }

      id = R.id.cl_delivery_time;
      ConstraintLayout clDeliveryTime = ViewBindings.findChildViewById(rootView, id);
      if (clDeliveryTime == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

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

      id = R.id.tv_actual_fee;
      TextView tvActualFee = ViewBindings.findChildViewById(rootView, id);
      if (tvActualFee == null) {
        break missingId;
      }

      id = R.id.tv_actual_fee_value;
      TextView tvActualFeeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvActualFeeValue == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      // The result is cast to BLTextView at this assignment. A view of another class under
      // R.id.tv_confirm therefore throws ClassCastException here instead of reaching the
      // missing-view path.
      BLTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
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

      // Lookups run in field order, so when several views are missing, only the first one in this
      // sequence is named in the exception.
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

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_address;
      TextView tvTitleAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleAddress == null) {
        break missingId;
      }

      id = R.id.tv_title_delivery_fee;
      TextView tvTitleDeliveryFee = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleDeliveryFee == null) {
        break missingId;
      }

      id = R.id.tv_title_delivery_time;
      TextView tvTitleDeliveryTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleDeliveryTime == null) {
        break missingId;
      }

      id = R.id.tv_total_amount;
      TextView tvTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAmount == null) {
        break missingId;
      }

      id = R.id.tv_total_amount_value;
      TextView tvTotalAmountValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAmountValue == null) {
        break missingId;
      }

      // rootView itself is cast rather than searched for, so its type must be ConstraintLayout.
      // The children found above are passed in constructor parameter order.
      return new ModifyAddressByPopBinding((ConstraintLayout) rootView, clDeliveryFee,
          clDeliveryTime, ivClose, line1, line2, tvActualFee, tvActualFeeValue, tvConfirm,
          tvIncreasedTime, tvIncreasedTimeValue, tvNewAddress, tvNewAddressValue, tvNewPhoneNumber,
          tvNewShippingFee, tvNewShippingFeeValue, tvNewShippingGender, tvNewShippingName,
          tvOldAddress, tvOldAddressValue, tvOldPhoneNumber, tvOldShippingFee, tvOldShippingFeeValue,
          tvOldShippingGender, tvOldShippingName, tvPayment, tvPaymentValue, tvTitle, tvTitleAddress,
          tvTitleDeliveryFee, tvTitleDeliveryTime, tvTotalAmount, tvTotalAmountValue);
    }
    // id still holds the value set just before the failed lookup, so the name is that view's. For
    // example, if R.id.tv_payment is absent, every lookup before it has passed and the message
    // names the tv_payment entry. getResourceName returns the full package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    // The resource name is appended to a fixed prefix, so the missing id shows up in the crash
    // message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
