/*
 * Binds the item_general_order_common_list_popup_bill_item layout, a ConstraintLayout root with
 * two ImageViews and two TextViews. bind looks up the four ids in field order and passes them to
 * the private constructor, while the inflate overloads create the root and delegate to bind. A
 * layout missing any of these views yields a NullPointerException with the first absent id's
 * resource name, never a partly filled binding.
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

public final class ItemGeneralOrderCommonListPopupBillItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView igvGo;

  @NonNull
  public final ImageView igvPoint;

  @NonNull
  public final TextView txtMoney;

  @NonNull
  public final TextView txtOrderNo;

  private ItemGeneralOrderCommonListPopupBillItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView igvGo, @NonNull ImageView igvPoint, @NonNull TextView txtMoney,
      @NonNull TextView txtOrderNo) {
    this.rootView = rootView;
    this.igvGo = igvGo;
    this.igvPoint = igvPoint;
    this.txtMoney = txtMoney;
    this.txtOrderNo = txtOrderNo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching, so the root has no parent layout params until a
   * caller adds it somewhere.
   */
  @NonNull
  public static ItemGeneralOrderCommonListPopupBillItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGeneralOrderCommonListPopupBillItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_general_order_common_list_popup_bill_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGeneralOrderCommonListPopupBillItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.igv_go;
      // findChildViewById needs rootView to be a ViewGroup. For a plain View it returns null, so
      // the first lookup already fails and the message names igv_go.
      ImageView igvGo = ViewBindings.findChildViewById(rootView, id);
      if (igvGo == null) {
        break missingId;
      }

      id = R.id.igv_point;
      ImageView igvPoint = ViewBindings.findChildViewById(rootView, id);
      if (igvPoint == null) {
        break missingId;
      }

      id = R.id.txt_money;
      TextView txtMoney = ViewBindings.findChildViewById(rootView, id);
      if (txtMoney == null) {
        break missingId;
      }

      id = R.id.txt_order_no;
      TextView txtOrderNo = ViewBindings.findChildViewById(rootView, id);
      if (txtOrderNo == null) {
        break missingId;
      }

      // Reached only with all four views non-null, matching the @NonNull annotations on the
      // fields.
      return new ItemGeneralOrderCommonListPopupBillItemBinding((ConstraintLayout) rootView, igvGo,
          igvPoint, txtMoney, txtOrderNo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
