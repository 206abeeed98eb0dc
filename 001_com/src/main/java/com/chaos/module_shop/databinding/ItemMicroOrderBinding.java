/*
 * Holds typed references to the views of one order row in the item_micro_order layout, so a screen
 * or adapter can fill the row without repeated lookups. Both inflate methods inflate the layout
 * and end in bind. bind finds ten required child views by id and passes them, with the root, to
 * the private constructor. Every reference is final and fixed once bind returns, and the layout
 * root must be a ConstraintLayout.
 */
package com.chaos.module_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.module_shop.R;

public final class ItemMicroOrderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivOrderUser;

  @NonNull
  public final ImageView ivPhone;

  @NonNull
  public final ConstraintLayout layoutCall;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TextView tvFailureCause;

  @NonNull
  public final TextView tvOrderId;

  @NonNull
  public final TextView tvOrderStatus;

  @NonNull
  public final TextView tvOrderTime;

  @NonNull
  public final TextView tvOrderUserName;

  @NonNull
  public final TextView tvPhoneNum;

  /**
   * Private, so bind is the only way to build an instance, and every field therefore holds a
   * non-null view that was found in the layout.
   */
  private ItemMicroOrderBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivOrderUser,
      @NonNull ImageView ivPhone, @NonNull ConstraintLayout layoutCall,
      @NonNull RecyclerView recyclerview, @NonNull TextView tvFailureCause,
      @NonNull TextView tvOrderId, @NonNull TextView tvOrderStatus, @NonNull TextView tvOrderTime,
      @NonNull TextView tvOrderUserName, @NonNull TextView tvPhoneNum) {
    this.rootView = rootView;
    this.ivOrderUser = ivOrderUser;
    this.ivPhone = ivPhone;
    this.layoutCall = layoutCall;
    this.recyclerview = recyclerview;
    this.tvFailureCause = tvFailureCause;
    this.tvOrderId = tvOrderId;
    this.tvOrderStatus = tvOrderStatus;
    this.tvOrderTime = tvOrderTime;
    this.tvOrderUserName = tvOrderUserName;
    this.tvPhoneNum = tvPhoneNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMicroOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build the root's layout params from, and
    // the row stays detached, so the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMicroOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when attaching, so that inflate returns the layout
    // root that bind needs rather than the parent. The parent is still passed so its layout params
    // apply, and with attachToParent true it must be non-null or addView throws.
    View root = inflater.inflate(R.layout.item_micro_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMicroOrderBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block and set before each lookup, so after any break it still
    // holds the id of the view that was missing.
    int id;
    missingId: {
      id = R.id.iv_order_user;
      // findChildViewById searches beneath the root, and the lookups run in a fixed order; the
      // first one that returns null ends the search, so later ids are never checked.
      ImageView ivOrderUser = ViewBindings.findChildViewById(rootView, id);
      if (ivOrderUser == null) {
        break missingId;
      }

      id = R.id.iv_phone;
      ImageView ivPhone = ViewBindings.findChildViewById(rootView, id);
      if (ivPhone == null) {
        break missingId;
      }

      id = R.id.layout_call;
      ConstraintLayout layoutCall = ViewBindings.findChildViewById(rootView, id);
      if (layoutCall == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.tv_failure_cause;
      TextView tvFailureCause = ViewBindings.findChildViewById(rootView, id);
      if (tvFailureCause == null) {
        break missingId;
      }

      id = R.id.tv_order_id;
      TextView tvOrderId = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderId == null) {
        break missingId;
      }

      id = R.id.tv_order_status;
      TextView tvOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderStatus == null) {
        break missingId;
      }

      id = R.id.tv_order_time;
      TextView tvOrderTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderTime == null) {
        break missingId;
      }

      id = R.id.tv_order_user_name;
      TextView tvOrderUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderUserName == null) {
        break missingId;
      }

      id = R.id.tv_phone_num;
      TextView tvPhoneNum = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNum == null) {
        break missingId;
      }

      // The root is cast without a check, so a layout whose root is not a ConstraintLayout fails
      // here with ClassCastException.
      return new ItemMicroOrderBinding((ConstraintLayout) rootView, ivOrderUser, ivPhone,
          layoutCall, recyclerview, tvFailureCause, tvOrderId, tvOrderStatus, tvOrderTime,
          tvOrderUserName, tvPhoneNum);
    }
    // Reached only by a break. The failing id is turned into its resource name, so a missing
    // iv_phone gives a message ending in :id/iv_phone, and bind throws rather than return a
    // partial binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
