/*
 * Binds the seven required child views of the item_commission_record layout to final fields, with
 * its ConstraintLayout root kept privately. Inflation goes through bind, which searches for each
 * ID in turn and builds the binding only when all are found. At the first absent ID it throws
 * NullPointerException carrying that resource name.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.module_shop.R;

public final class ItemCommissionRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final View lineTop;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDec;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvOrderInProgress;

  @NonNull
  public final TextView tvTime;

  /**
   * Reached only from bind, after every view has been checked for null.
   */
  private ItemCommissionRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivArrow, @NonNull View lineTop, @NonNull TextView tvDate,
      @NonNull TextView tvDec, @NonNull TextView tvMoney, @NonNull TextView tvOrderInProgress,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.lineTop = lineTop;
    this.tvDate = tvDate;
    this.tvDec = tvDec;
    this.tvMoney = tvMoney;
    this.tvOrderInProgress = tvOrderInProgress;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommissionRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, if given, only supplies layout params during inflation. Attaching happens
   * afterwards via addView, which needs a non-null parent whenever attachToParent is true.
   */
  @NonNull
  public static ItemCommissionRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_commission_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommissionRecordBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks out of this block with id still set to the ID that failed, which the
    // code after the block reports.
    missingId: {
      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.line_top;
      View lineTop = ViewBindings.findChildViewById(rootView, id);
      if (lineTop == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_dec;
      TextView tvDec = ViewBindings.findChildViewById(rootView, id);
      if (tvDec == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_order_in_progress;
      TextView tvOrderInProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderInProgress == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout whose root is another type fails here
      // with ClassCastException.
      return new ItemCommissionRecordBinding((ConstraintLayout) rootView, ivArrow, lineTop, tvDate,
          tvDec, tvMoney, tvOrderInProgress, tvTime);
    }
    // The message names the first missing view only. Any later views are never searched once a
    // lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
