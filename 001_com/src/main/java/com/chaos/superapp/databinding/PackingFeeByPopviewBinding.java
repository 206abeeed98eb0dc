/*
 * Looks up the nine required child views of the packing fee popup layout and holds them, with the
 * ConstraintLayout root, as final fields. Both inflate overloads end in bind, which checks each
 * view in a fixed order and builds the binding only when all are present. A missing view stops the
 * lookup at that view and is reported by its resource name in a NullPointerException, so views
 * further down the list are not checked.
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
import com.chaos.superapp.zcommon.view.DinTextView;

public final class PackingFeeByPopviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView tvPackagingFee;

  @NonNull
  public final TextView tvPackagingFeeTitle;

  @NonNull
  public final TextView tvPackingFee;

  @NonNull
  public final TextView tvPackingFeeTitle;

  @NonNull
  public final TextView tvTotalPackaingFee;

  /**
   * The total amount field is a DinTextView. If the view with this id is another type, the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final DinTextView tvTotalPackingFee;

  @NonNull
  public final TextView tvTotalPackingFeeTitle;

  private PackingFeeByPopviewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose,
      @NonNull TextView titleTv, @NonNull TextView tvPackagingFee,
      @NonNull TextView tvPackagingFeeTitle, @NonNull TextView tvPackingFee,
      @NonNull TextView tvPackingFeeTitle, @NonNull TextView tvTotalPackaingFee,
      @NonNull DinTextView tvTotalPackingFee, @NonNull TextView tvTotalPackingFeeTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.titleTv = titleTv;
    this.tvPackagingFee = tvPackagingFee;
    this.tvPackagingFeeTitle = tvPackagingFeeTitle;
    this.tvPackingFee = tvPackingFee;
    this.tvPackingFeeTitle = tvPackingFeeTitle;
    this.tvTotalPackaingFee = tvTotalPackaingFee;
    this.tvTotalPackingFee = tvTotalPackingFee;
    this.tvTotalPackingFeeTitle = tvTotalPackingFeeTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PackingFeeByPopviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PackingFeeByPopviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only lends layout parameters. Attaching happens
    // below, and a true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.packing_fee_by_popview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires a ConstraintLayout root, since the final cast throws ClassCastException otherwise.
   * The lookups search the root's descendants at any depth but never the root itself.
   */
  @NonNull
  public static PackingFeeByPopviewBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id left in "id".
    int id;
    missingId: {
      // Lookups run in this order, so when several views are missing, the first one here is the
      // one reported.
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.tv_packaging_fee;
      TextView tvPackagingFee = ViewBindings.findChildViewById(rootView, id);
      if (tvPackagingFee == null) {
        break missingId;
      }

      id = R.id.tv_packaging_fee_title;
      TextView tvPackagingFeeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPackagingFeeTitle == null) {
        break missingId;
      }

      id = R.id.tv_packing_fee;
      TextView tvPackingFee = ViewBindings.findChildViewById(rootView, id);
      if (tvPackingFee == null) {
        break missingId;
      }

      id = R.id.tv_packing_fee_title;
      TextView tvPackingFeeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPackingFeeTitle == null) {
        break missingId;
      }

      id = R.id.tv_total_packaing_fee;
      TextView tvTotalPackaingFee = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPackaingFee == null) {
        break missingId;
      }

      id = R.id.tv_total_packing_fee;
      DinTextView tvTotalPackingFee = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPackingFee == null) {
        break missingId;
      }

      id = R.id.tv_total_packing_fee_title;
      TextView tvTotalPackingFeeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPackingFeeTitle == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the root cast is the last check.
      return new PackingFeeByPopviewBinding((ConstraintLayout) rootView, ivClose, titleTv,
          tvPackagingFee, tvPackagingFeeTitle, tvPackingFee, tvPackingFeeTitle, tvTotalPackaingFee,
          tvTotalPackingFee, tvTotalPackingFeeTitle);
    }
    // getResourceName yields the full package, type and entry name of the missing id, which is
    // appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
