/*
 * Wraps the item_order_modify_address layout, a ConstraintLayout root, and exposes thirteen typed
 * child views. Among them are a BLCheckBox, a BLTextView from com.noober.background, and two
 * children typed only as View. Both inflate overloads create the tree and finish in bind. bind
 * looks up the children one by one in field order and returns a binding only when all thirteen
 * exist. Otherwise it throws at the first gap, so a maintainer adding a view to the layout must
 * also add a field, a constructor argument and a lookup here to keep the three in step.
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
import com.noober.background.view.BLCheckBox;
import com.noober.background.view.BLTextView;

public final class ItemOrderModifyAddressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as BLCheckBox, so check_address in the layout must be that class or a subclass, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final BLCheckBox checkAddress;

  @NonNull
  public final ImageView ivModifyAddress;

  /**
   * Requires tv_default_sign to be a BLTextView, checked the same way as checkAddress.
   */
  @NonNull
  public final BLTextView tvDefaultSign;

  @NonNull
  public final TextView tvDetailAddress;

  @NonNull
  public final TextView tvIncreaseFee;

  @NonNull
  public final TextView tvIncreaseFeeValue;

  @NonNull
  public final TextView tvIncreaseTime;

  @NonNull
  public final TextView tvIncreaseTimeValue;

  @NonNull
  public final TextView tvPhoneNumber;

  @NonNull
  public final TextView tvShippingGender;

  @NonNull
  public final TextView tvShippingName;

  /**
   * Declared as plain View, so any view class with the id view_alpha satisfies the lookup; only
   * its absence makes bind fail.
   */
  @NonNull
  public final View viewAlpha;

  /**
   * Like viewAlpha, view_line accepts any view class.
   */
  @NonNull
  public final View viewLine;

  /**
   * Private and called only from bind after all thirteen lookups succeed, so none of the final
   * fields can hold null.
   */
  private ItemOrderModifyAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull BLCheckBox checkAddress, @NonNull ImageView ivModifyAddress,
      @NonNull BLTextView tvDefaultSign, @NonNull TextView tvDetailAddress,
      @NonNull TextView tvIncreaseFee, @NonNull TextView tvIncreaseFeeValue,
      @NonNull TextView tvIncreaseTime, @NonNull TextView tvIncreaseTimeValue,
      @NonNull TextView tvPhoneNumber, @NonNull TextView tvShippingGender,
      @NonNull TextView tvShippingName, @NonNull View viewAlpha, @NonNull View viewLine) {
    this.rootView = rootView;
    this.checkAddress = checkAddress;
    this.ivModifyAddress = ivModifyAddress;
    this.tvDefaultSign = tvDefaultSign;
    this.tvDetailAddress = tvDetailAddress;
    this.tvIncreaseFee = tvIncreaseFee;
    this.tvIncreaseFeeValue = tvIncreaseFeeValue;
    this.tvIncreaseTime = tvIncreaseTime;
    this.tvIncreaseTimeValue = tvIncreaseTimeValue;
    this.tvPhoneNumber = tvPhoneNumber;
    this.tvShippingGender = tvShippingGender;
    this.tvShippingName = tvShippingName;
    this.viewAlpha = viewAlpha;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderModifyAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderModifyAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the root itself; attaching happens only through addView below. That
    // call needs a non-null parent whenever attachToParent is true, or it throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_order_modify_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderModifyAddressBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id.
    int id;
    // Lookups run in the order the fields are declared. Trace: if the first five views are found
    // but tv_increase_fee_value is missing, id holds R.id.tv_increase_fee_value at the break and
    // the last seven lookups are skipped.
    missingId: {
      id = R.id.check_address;
      // The generic lookup casts to the declared type on assignment, so the class check for each
      // view happens at the line that stores it.
      BLCheckBox checkAddress = ViewBindings.findChildViewById(rootView, id);
      if (checkAddress == null) {
        break missingId;
      }

      id = R.id.iv_modify_address;
      ImageView ivModifyAddress = ViewBindings.findChildViewById(rootView, id);
      if (ivModifyAddress == null) {
        break missingId;
      }

      id = R.id.tv_default_sign;
      BLTextView tvDefaultSign = ViewBindings.findChildViewById(rootView, id);
      if (tvDefaultSign == null) {
        break missingId;
      }

      id = R.id.tv_detail_address;
      TextView tvDetailAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailAddress == null) {
        break missingId;
      }

      id = R.id.tv_increase_fee;
      TextView tvIncreaseFee = ViewBindings.findChildViewById(rootView, id);
      if (tvIncreaseFee == null) {
        break missingId;
      }

      id = R.id.tv_increase_fee_value;
      TextView tvIncreaseFeeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvIncreaseFeeValue == null) {
        break missingId;
      }

      id = R.id.tv_increase_time;
      TextView tvIncreaseTime = ViewBindings.findChildViewById(rootView, id);
      if (tvIncreaseTime == null) {
        break missingId;
      }

      id = R.id.tv_increase_time_value;
      TextView tvIncreaseTimeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvIncreaseTimeValue == null) {
        break missingId;
      }

      id = R.id.tv_phone_number;
      TextView tvPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNumber == null) {
        break missingId;
      }

      id = R.id.tv_shipping_gender;
      TextView tvShippingGender = ViewBindings.findChildViewById(rootView, id);
      if (tvShippingGender == null) {
        break missingId;
      }

      id = R.id.tv_shipping_name;
      TextView tvShippingName = ViewBindings.findChildViewById(rootView, id);
      if (tvShippingName == null) {
        break missingId;
      }

      id = R.id.view_alpha;
      View viewAlpha = ViewBindings.findChildViewById(rootView, id);
      if (viewAlpha == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // All thirteen views were found, in the same order the constructor expects them. The root
      // cast throws ClassCastException if the layout's top element is not a ConstraintLayout.
      return new ItemOrderModifyAddressBinding((ConstraintLayout) rootView, checkAddress,
          ivModifyAddress, tvDefaultSign, tvDetailAddress, tvIncreaseFee, tvIncreaseFeeValue,
          tvIncreaseTime, tvIncreaseTimeValue, tvPhoneNumber, tvShippingGender, tvShippingName,
          viewAlpha, viewLine);
    }
    // Converts the id left by the break into its package:type/name form, so in the trace above the
    // message ends in id/tv_increase_fee_value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
