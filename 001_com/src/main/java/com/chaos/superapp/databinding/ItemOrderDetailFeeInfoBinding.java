/*
 * Inflates the item_order_detail_fee_info layout, or binds an existing root, and keeps typed
 * references to its ten required children beside the ConstraintLayout root. The two inflate
 * overloads funnel into bind, the only caller of the private constructor, so every instance has
 * all fields set.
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

public final class ItemOrderDetailFeeInfoBinding implements ViewBinding {
  /**
   * bind casts the root to ConstraintLayout only after all ten children are found, so a wrong root
   * type surfaces as ClassCastException, not as a missing-id error.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomLineV;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView expandIv;

  @NonNull
  public final ImageView keyDesIv;

  @NonNull
  public final TextView keyTv;

  @NonNull
  public final TextView proFlag;

  @NonNull
  public final ConstraintLayout promFlagLayout;

  @NonNull
  public final TextView subValueTv;

  @NonNull
  public final View topLineV;

  @NonNull
  public final TextView valueTv;

  /**
   * Private; stores the views exactly as bind passes them, in the same order as the lookups.
   */
  private ItemOrderDetailFeeInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomLineV, @NonNull ConstraintLayout container, @NonNull ImageView expandIv,
      @NonNull ImageView keyDesIv, @NonNull TextView keyTv, @NonNull TextView proFlag,
      @NonNull ConstraintLayout promFlagLayout, @NonNull TextView subValueTv,
      @NonNull View topLineV, @NonNull TextView valueTv) {
    this.rootView = rootView;
    this.bottomLineV = bottomLineV;
    this.container = container;
    this.expandIv = expandIv;
    this.keyDesIv = keyDesIv;
    this.keyTv = keyTv;
    this.proFlag = proFlag;
    this.promFlagLayout = promFlagLayout;
    this.subValueTv = subValueTv;
    this.topLineV = topLineV;
    this.valueTv = valueTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderDetailFeeInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given container LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderDetailFeeInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's LayoutParams here; attaching is done by the next branch, which
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_order_detail_fee_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderDetailFeeInfoBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // Any failed lookup breaks out of this block to the throw below with id left at the failing
    // id; lookups run in the listed order, so with several absent only the earliest is named.
    missingId: {
      id = R.id.bottom_line_v;
      View bottomLineV = ViewBindings.findChildViewById(rootView, id);
      if (bottomLineV == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.expand_iv;
      ImageView expandIv = ViewBindings.findChildViewById(rootView, id);
      if (expandIv == null) {
        break missingId;
      }

      id = R.id.key_des_iv;
      ImageView keyDesIv = ViewBindings.findChildViewById(rootView, id);
      if (keyDesIv == null) {
        break missingId;
      }

      id = R.id.key_tv;
      TextView keyTv = ViewBindings.findChildViewById(rootView, id);
      if (keyTv == null) {
        break missingId;
      }

      id = R.id.pro_flag;
      TextView proFlag = ViewBindings.findChildViewById(rootView, id);
      if (proFlag == null) {
        break missingId;
      }

      id = R.id.prom_flag_layout;
      ConstraintLayout promFlagLayout = ViewBindings.findChildViewById(rootView, id);
      if (promFlagLayout == null) {
        break missingId;
      }

      id = R.id.sub_value_tv;
      TextView subValueTv = ViewBindings.findChildViewById(rootView, id);
      if (subValueTv == null) {
        break missingId;
      }

      id = R.id.top_line_v;
      View topLineV = ViewBindings.findChildViewById(rootView, id);
      if (topLineV == null) {
        break missingId;
      }

      id = R.id.value_tv;
      TextView valueTv = ViewBindings.findChildViewById(rootView, id);
      if (valueTv == null) {
        break missingId;
      }

      return new ItemOrderDetailFeeInfoBinding((ConstraintLayout) rootView, bottomLineV, container,
          expandIv, keyDesIv, keyTv, proFlag, promFlagLayout, subValueTv, topLineV, valueTv);
    }
    // Example: with key_tv absent, bind gets past bottom_line_v, container, expand_iv and
    // key_des_iv, then breaks with id equal to R.id.key_tv, and the message ends with the resource
    // name for key_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
