/*
 * Binds the item_general_order_common_list_more_popup layout, whose root is a LinearLayout, to one
 * ImageView and two TextViews. The inflate overloads produce the root view, and bind checks for
 * the three children in a fixed order. It builds the binding only when all three exist, and
 * otherwise throws with the name of the first id not found.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.module_common_business.R;

public final class ItemGeneralOrderCommonListMorePopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView igvLine;

  @NonNull
  public final TextView txtBill;

  @NonNull
  public final TextView txtDel;

  private ItemGeneralOrderCommonListMorePopupBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView igvLine, @NonNull TextView txtBill, @NonNull TextView txtDel) {
    this.rootView = rootView;
    this.igvLine = igvLine;
    this.txtBill = txtBill;
    this.txtDel = txtDel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container and nothing is attached; the
   * caller must add the root itself.
   */
  @NonNull
  public static ItemGeneralOrderCommonListMorePopupBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGeneralOrderCommonListMorePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_general_order_common_list_more_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGeneralOrderCommonListMorePopupBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.igv_line;
      ImageView igvLine = ViewBindings.findChildViewById(rootView, id);
      if (igvLine == null) {
        break missingId;
      }

      // Runs only after igv_line was found. A missing txt_bill leaves id at R.id.txt_bill when the
      // block is exited.
      id = R.id.txt_bill;
      TextView txtBill = ViewBindings.findChildViewById(rootView, id);
      if (txtBill == null) {
        break missingId;
      }

      id = R.id.txt_del;
      TextView txtDel = ViewBindings.findChildViewById(rootView, id);
      if (txtDel == null) {
        break missingId;
      }

      // The root must be a LinearLayout here, unlike the sibling bindings whose roots are
      // ConstraintLayout; any other root type throws ClassCastException.
      return new ItemGeneralOrderCommonListMorePopupBinding((LinearLayout) rootView, igvLine,
          txtBill, txtDel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
