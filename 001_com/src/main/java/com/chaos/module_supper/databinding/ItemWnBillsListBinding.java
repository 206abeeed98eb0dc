/*
 * Binds the item_wn_bills_list layout: a ConstraintLayout root that also serves as allLayout, four
 * TextViews and one ImageView. inflate builds the tree, may attach it, and then defers to bind.
 * bind checks each child id in turn and throws a NullPointerException naming the first one that is
 * missing.
 */
package com.chaos.module_supper.databinding;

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

import com.chaos.module_supper.R;

public final class ItemWnBillsListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView, so changes made through either field affect the root
   * view.
   */
  @NonNull
  public final ConstraintLayout allLayout;

  @NonNull
  public final TextView billActionTv;

  @NonNull
  public final TextView billAmountTv;

  @NonNull
  public final TextView billTimeTv;

  @NonNull
  public final ImageView typeIconV;

  @NonNull
  public final TextView typeNameTv;

  private ItemWnBillsListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout allLayout, @NonNull TextView billActionTv,
      @NonNull TextView billAmountTv, @NonNull TextView billTimeTv, @NonNull ImageView typeIconV,
      @NonNull TextView typeNameTv) {
    this.rootView = rootView;
    this.allLayout = allLayout;
    this.billActionTv = billActionTv;
    this.billAmountTv = billAmountTv;
    this.billTimeTv = billTimeTv;
    this.typeIconV = typeIconV;
    this.typeNameTv = typeNameTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWnBillsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWnBillsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent only supplies layout params. When attachToParent is true, parent must be
    // non-null for the addView below.
    View root = inflater.inflate(R.layout.item_wn_bills_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWnBillsListBinding bind(@NonNull View rootView) {
    // The root itself serves as allLayout.
    ConstraintLayout allLayout = (ConstraintLayout) rootView;
    // The cast above runs before any lookup, so a root that is not a ConstraintLayout fails with
    // ClassCastException before any child id is checked.
    int id;
    // A failed lookup breaks out with id set to the missing child's id. For example, if
    // type_icon_v is absent, the three TextViews before it are found and the message names
    // type_icon_v.
    missingId: {
      id = R.id.bill_action_tv;
      TextView billActionTv = ViewBindings.findChildViewById(rootView, id);
      if (billActionTv == null) {
        break missingId;
      }

      id = R.id.bill_amount_tv;
      TextView billAmountTv = ViewBindings.findChildViewById(rootView, id);
      if (billAmountTv == null) {
        break missingId;
      }

      id = R.id.bill_time_tv;
      TextView billTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (billTimeTv == null) {
        break missingId;
      }

      id = R.id.type_icon_v;
      ImageView typeIconV = ViewBindings.findChildViewById(rootView, id);
      if (typeIconV == null) {
        break missingId;
      }

      id = R.id.type_name_tv;
      TextView typeNameTv = ViewBindings.findChildViewById(rootView, id);
      if (typeNameTv == null) {
        break missingId;
      }

      // The root is cast a second time here; both casts act on the same object, so rootView and
      // allLayout end up identical.
      return new ItemWnBillsListBinding((ConstraintLayout) rootView, allLayout, billActionTv,
          billAmountTv, billTimeTv, typeIconV, typeNameTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
