/*
 * Wraps the views of the item_group_order_list layout in one object whose fields are set once and
 * never change. Callers either inflate the layout with one of the two inflate methods, which both
 * end in bind, or call bind on a view already inflated from that layout. bind looks up each child
 * by id in field order. It either returns a complete binding or throws, naming the first id it
 * could not find, so a returned binding never holds a null view.
 */
package com.chaos.module_groupon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.module_groupon.R;
import com.chaos.module_groupon.merchant.widget.CustomFlagView;

public final class ItemGroupOrderListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btn;

  @NonNull
  public final CustomFlagView flag;

  @NonNull
  public final LinearLayout layoutStoreName;

  @NonNull
  public final View lineGray;

  @NonNull
  public final View lineV;

  @NonNull
  public final ImageView logoIv;

  @NonNull
  public final TextView mainStatusTv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView payAmountTv;

  @NonNull
  public final TextView payAmountValue;

  @NonNull
  public final TextView payMethodTitleTv;

  @NonNull
  public final TextView payTimeLeftDividerTv;

  @NonNull
  public final ConstraintLayout payTimeLeftLayout;

  @NonNull
  public final TextView payTimeLeftMinuteTv;

  @NonNull
  public final TextView payTimeLeftSecondTv;

  @NonNull
  public final TextView payTimeLeftTv;

  @NonNull
  public final TextView paytypeTv;

  @NonNull
  public final TextView refundDetailbtn;

  @NonNull
  public final TextView refundStatusTv;

  @NonNull
  public final TextView storeNameTv;

  @NonNull
  public final TextView timeTitleTv;

  @NonNull
  public final TextView timeTv;

  private ItemGroupOrderListBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btn,
      @NonNull CustomFlagView flag, @NonNull LinearLayout layoutStoreName, @NonNull View lineGray,
      @NonNull View lineV, @NonNull ImageView logoIv, @NonNull TextView mainStatusTv,
      @NonNull TextView nameTv, @NonNull TextView payAmountTv, @NonNull TextView payAmountValue,
      @NonNull TextView payMethodTitleTv, @NonNull TextView payTimeLeftDividerTv,
      @NonNull ConstraintLayout payTimeLeftLayout, @NonNull TextView payTimeLeftMinuteTv,
      @NonNull TextView payTimeLeftSecondTv, @NonNull TextView payTimeLeftTv,
      @NonNull TextView paytypeTv, @NonNull TextView refundDetailbtn,
      @NonNull TextView refundStatusTv, @NonNull TextView storeNameTv,
      @NonNull TextView timeTitleTv, @NonNull TextView timeTv) {
    this.rootView = rootView;
    this.btn = btn;
    this.flag = flag;
    this.layoutStoreName = layoutStoreName;
    this.lineGray = lineGray;
    this.lineV = lineV;
    this.logoIv = logoIv;
    this.mainStatusTv = mainStatusTv;
    this.nameTv = nameTv;
    this.payAmountTv = payAmountTv;
    this.payAmountValue = payAmountValue;
    this.payMethodTitleTv = payMethodTitleTv;
    this.payTimeLeftDividerTv = payTimeLeftDividerTv;
    this.payTimeLeftLayout = payTimeLeftLayout;
    this.payTimeLeftMinuteTv = payTimeLeftMinuteTv;
    this.payTimeLeftSecondTv = payTimeLeftSecondTv;
    this.payTimeLeftTv = payTimeLeftTv;
    this.paytypeTv = paytypeTv;
    this.refundDetailbtn = refundDetailbtn;
    this.refundStatusTv = refundStatusTv;
    this.storeNameTv = storeNameTv;
    this.timeTitleTv = timeTitleTv;
    this.timeTv = timeTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view given to bind, not a copy; unless inflate was asked to attach it, adding it
    // to a parent is left to the caller.
    return rootView;
  }

  @NonNull
  public static ItemGroupOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater builds no layout params for the root, so the root element's
    // layout_width and layout_height are dropped until the view is added to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attaching. The parent is still passed so the
    // inflater can build the root's layout params. The view is then added by hand so the result is
    // the layout's own root, not the parent.
    View root = inflater.inflate(R.layout.item_group_order_list, parent, false);
    // attachToParent true needs a non-null parent; with null, addView throws NullPointerException
    // before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // Uses the same checks as a direct bind call, so both paths fail the same way on a layout that
    // lacks an id.
    return bind(root);
  }

  @NonNull
  public static ItemGroupOrderListBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    // Lookups run in field order. For example, if btn and flag are found but layout_store_name is
    // not, id is R.id.layout_store_name when the block is left, and lineGray onward are never
    // looked up.
    missingId: {
      id = R.id.btn;
      // The generic result is cast to the declared local type, so a view with this id but another
      // class fails with ClassCastException, not the missing-view error.
      TextView btn = ViewBindings.findChildViewById(rootView, id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.flag;
      CustomFlagView flag = ViewBindings.findChildViewById(rootView, id);
      if (flag == null) {
        break missingId;
      }

      id = R.id.layout_store_name;
      LinearLayout layoutStoreName = ViewBindings.findChildViewById(rootView, id);
      if (layoutStoreName == null) {
        break missingId;
      }

      id = R.id.lineGray;
      View lineGray = ViewBindings.findChildViewById(rootView, id);
      if (lineGray == null) {
        break missingId;
      }

      id = R.id.lineV;
      View lineV = ViewBindings.findChildViewById(rootView, id);
      if (lineV == null) {
        break missingId;
      }

      id = R.id.logo_iv;
      ImageView logoIv = ViewBindings.findChildViewById(rootView, id);
      if (logoIv == null) {
        break missingId;
      }

      id = R.id.main_status_tv;
      TextView mainStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (mainStatusTv == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.pay_amount_tv;
      TextView payAmountTv = ViewBindings.findChildViewById(rootView, id);
      if (payAmountTv == null) {
        break missingId;
      }

      id = R.id.pay_amount_value;
      TextView payAmountValue = ViewBindings.findChildViewById(rootView, id);
      if (payAmountValue == null) {
        break missingId;
      }

      id = R.id.pay_method_title_tv;
      TextView payMethodTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (payMethodTitleTv == null) {
        break missingId;
      }

      id = R.id.pay_time_left_divider_tv;
      TextView payTimeLeftDividerTv = ViewBindings.findChildViewById(rootView, id);
      if (payTimeLeftDividerTv == null) {
        break missingId;
      }

      id = R.id.pay_time_left_layout;
      ConstraintLayout payTimeLeftLayout = ViewBindings.findChildViewById(rootView, id);
      if (payTimeLeftLayout == null) {
        break missingId;
      }

      id = R.id.pay_time_left_minute_tv;
      TextView payTimeLeftMinuteTv = ViewBindings.findChildViewById(rootView, id);
      if (payTimeLeftMinuteTv == null) {
        break missingId;
      }

      id = R.id.pay_time_left_second_tv;
      TextView payTimeLeftSecondTv = ViewBindings.findChildViewById(rootView, id);
      if (payTimeLeftSecondTv == null) {
        break missingId;
      }

      id = R.id.pay_time_left_tv;
      TextView payTimeLeftTv = ViewBindings.findChildViewById(rootView, id);
      if (payTimeLeftTv == null) {
        break missingId;
      }

      id = R.id.paytype_tv;
      TextView paytypeTv = ViewBindings.findChildViewById(rootView, id);
      if (paytypeTv == null) {
        break missingId;
      }

      id = R.id.refundDetailbtn;
      TextView refundDetailbtn = ViewBindings.findChildViewById(rootView, id);
      if (refundDetailbtn == null) {
        break missingId;
      }

      id = R.id.refund_status_tv;
      TextView refundStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (refundStatusTv == null) {
        break missingId;
      }

      id = R.id.store_name_tv;
      TextView storeNameTv = ViewBindings.findChildViewById(rootView, id);
      if (storeNameTv == null) {
        break missingId;
      }

      id = R.id.time_title_tv;
      TextView timeTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTitleTv == null) {
        break missingId;
      }

      id = R.id.time_tv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      // Assumes rootView is the layout's root itself; a root of any other class throws
      // ClassCastException here, after every lookup has passed.
      return new ItemGroupOrderListBinding((ConstraintLayout) rootView, btn, flag, layoutStoreName,
          lineGray, lineV, logoIv, mainStatusTv, nameTv, payAmountTv, payAmountValue,
          payMethodTitleTv, payTimeLeftDividerTv, payTimeLeftLayout, payTimeLeftMinuteTv,
          payTimeLeftSecondTv, payTimeLeftTv, paytypeTv, refundDetailbtn, refundStatusTv,
          storeNameTv, timeTitleTv, timeTv);
    }
    // Reached only through a break. The String may share the label's name because Java keeps
    // labels and variables apart. getResourceName gives a package:type/entry string, so a missing
    // time_tv yields a message ending in id/time_tv.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers get either a binding with every field set
    // or no binding at all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
