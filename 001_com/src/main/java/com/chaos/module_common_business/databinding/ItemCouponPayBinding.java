/*
 * Binds the item_coupon_pay layout. inflate builds the tree, and bind looks up ten children of the
 * root ConstraintLayout: two ImageViews, one ConstraintLayout and seven TextViews. bind then
 * passes them to the private constructor. Lookups go in a fixed order, and the first absent id
 * aborts the bind with a NullPointerException naming it, so a returned binding never has a null
 * field. getRoot returns the same root that bind received.
 */
package com.chaos.module_common_business.databinding;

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

import com.chaos.module_common_business.R;

public final class ItemCouponPayBinding implements ViewBinding {
  /**
   * Root returned by getRoot, distinct from every public field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView igvFirstIcon;

  @NonNull
  public final ImageView igvLine;

  /**
   * Found as a child under layout_cl, so it is a separate view inside the root, not the root
   * itself.
   */
  @NonNull
  public final ConstraintLayout layoutCl;

  /**
   * Each TextView field requires a TextView or subclass under its id, or the assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final TextView txtCouponCheck;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtDetailDesc;

  @NonNull
  public final TextView txtDetailTitle;

  @NonNull
  public final TextView txtMoney;

  @NonNull
  public final TextView txtMoneyMin;

  @NonNull
  public final TextView txtTitle;

  /**
   * Private, so instances exist only after bind has confirmed all ten children.
   */
  private ItemCouponPayBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView igvFirstIcon,
      @NonNull ImageView igvLine, @NonNull ConstraintLayout layoutCl,
      @NonNull TextView txtCouponCheck, @NonNull TextView txtDate, @NonNull TextView txtDetailDesc,
      @NonNull TextView txtDetailTitle, @NonNull TextView txtMoney, @NonNull TextView txtMoneyMin,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.igvFirstIcon = igvFirstIcon;
    this.igvLine = igvLine;
    this.layoutCl = layoutCl;
    this.txtCouponCheck = txtCouponCheck;
    this.txtDate = txtDate;
    this.txtDetailDesc = txtDetailDesc;
    this.txtDetailTitle = txtDetailTitle;
    this.txtMoney = txtMoney;
    this.txtMoneyMin = txtMoneyMin;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCouponPayBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root keeps no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCouponPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only informs layout params here. Attaching is done afterwards with
    // addView, which throws NullPointerException if attachToParent is true and the parent is null.
    View root = inflater.inflate(R.layout.item_coupon_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be an inflated item_coupon_pay tree whose root is a ConstraintLayout. Children
   * are searched below the root, never on the root itself.
   */
  @NonNull
  public static ItemCouponPayBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Every failed check breaks out of this block to the shared throw below. This skips the
    // remaining lookups and the constructor call.
    missingId: {
      id = R.id.igv_first_icon;
      ImageView igvFirstIcon = ViewBindings.findChildViewById(rootView, id);
      if (igvFirstIcon == null) {
        break missingId;
      }

      id = R.id.igv_line;
      ImageView igvLine = ViewBindings.findChildViewById(rootView, id);
      if (igvLine == null) {
        break missingId;
      }

      id = R.id.layout_cl;
      ConstraintLayout layoutCl = ViewBindings.findChildViewById(rootView, id);
      if (layoutCl == null) {
        break missingId;
      }

      id = R.id.txt_coupon_check;
      TextView txtCouponCheck = ViewBindings.findChildViewById(rootView, id);
      if (txtCouponCheck == null) {
        break missingId;
      }

      id = R.id.txt_date;
      TextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txt_detail_desc;
      TextView txtDetailDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtDetailDesc == null) {
        break missingId;
      }

      id = R.id.txt_detail_title;
      TextView txtDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtDetailTitle == null) {
        break missingId;
      }

      id = R.id.txt_money;
      TextView txtMoney = ViewBindings.findChildViewById(rootView, id);
      if (txtMoney == null) {
        break missingId;
      }

      id = R.id.txt_money_min;
      TextView txtMoneyMin = ViewBindings.findChildViewById(rootView, id);
      if (txtMoneyMin == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all lookups pass, so a wrongly typed root
      // throws ClassCastException here rather than NullPointerException.
      return new ItemCouponPayBinding((ConstraintLayout) rootView, igvFirstIcon, igvLine, layoutCl,
          txtCouponCheck, txtDate, txtDetailDesc, txtDetailTitle, txtMoney, txtMoneyMin, txtTitle);
    }
    // Example: with both txt_money and txt_title absent, the lookups stop at txt_money. id then
    // holds R.id.txt_money, and the message reads "Missing required view with ID:
    // <package>:id/txt_money".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
