/*
 * Binds the item_general_order_common_list_popup_bill layout: a LinearLayout root holding one
 * ImageView, two RecyclerViews and three TextViews, found by id in bind and stored in final
 * fields. Both inflate overloads lead to bind, so a binding exists only once all six children have
 * been found. The RecyclerViews are handed over as found; no adapter or layout manager is set
 * here.
 */
package com.chaos.module_common_business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.module_common_business.R;

public final class ItemGeneralOrderCommonListPopupBillBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView igvLine;

  @NonNull
  public final RecyclerView rvPayBill;

  @NonNull
  public final RecyclerView rvRefundBill;

  @NonNull
  public final TextView txtBill;

  @NonNull
  public final TextView txtPayTitle;

  @NonNull
  public final TextView txtRefundTitle;

  private ItemGeneralOrderCommonListPopupBillBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView igvLine, @NonNull RecyclerView rvPayBill,
      @NonNull RecyclerView rvRefundBill, @NonNull TextView txtBill,
      @NonNull TextView txtPayTitle, @NonNull TextView txtRefundTitle) {
    this.rootView = rootView;
    this.igvLine = igvLine;
    this.rvPayBill = rvPayBill;
    this.rvRefundBill = rvRefundBill;
    this.txtBill = txtBill;
    this.txtPayTitle = txtPayTitle;
    this.txtRefundTitle = txtRefundTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGeneralOrderCommonListPopupBillBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGeneralOrderCommonListPopupBillBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout's root, not the parent. The
    // parent only contributes layout params, and the root is attached by addView when asked.
    View root = inflater.inflate(R.layout.item_general_order_common_list_popup_bill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGeneralOrderCommonListPopupBillBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // The block runs straight down. Any failed lookup breaks out with id naming that view, and the
    // code after the block runs only in that case, because the success path returns from inside.
    missingId: {
      id = R.id.igv_line;
      ImageView igvLine = ViewBindings.findChildViewById(rootView, id);
      if (igvLine == null) {
        break missingId;
      }

      id = R.id.rv_pay_bill;
      RecyclerView rvPayBill = ViewBindings.findChildViewById(rootView, id);
      if (rvPayBill == null) {
        break missingId;
      }

      id = R.id.rv_refund_bill;
      RecyclerView rvRefundBill = ViewBindings.findChildViewById(rootView, id);
      if (rvRefundBill == null) {
        break missingId;
      }

      // txt_bill is also an id in the more-popup layout. The lookup here searches only below this
      // binding's rootView, so a view with the same id elsewhere is not picked up.
      id = R.id.txt_bill;
      TextView txtBill = ViewBindings.findChildViewById(rootView, id);
      if (txtBill == null) {
        break missingId;
      }

      id = R.id.txt_pay_title;
      TextView txtPayTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtPayTitle == null) {
        break missingId;
      }

      id = R.id.txt_refund_title;
      TextView txtRefundTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtRefundTitle == null) {
        break missingId;
      }

      return new ItemGeneralOrderCommonListPopupBillBinding((LinearLayout) rootView, igvLine,
          rvPayBill, rvRefundBill, txtBill, txtPayTitle, txtRefundTitle);
    }
    // For example, a layout without rv_refund_bill has id set to R.id.rv_refund_bill when the
    // block exits, and the exception names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
