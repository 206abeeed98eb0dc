/*
 * Wraps the item_bills_sub layout, a ConstraintLayout row with amount, time, status and type-name
 * text views and a type icon. inflate inflates the layout and calls bind. bind looks up the five
 * children in a fixed order and builds the binding only when it finds each one. The first child
 * that is absent stops the search and is reported by its resource name.
 */
package com.chaos.module_coolcash.databinding;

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

import com.chaos.module_coolcash.R;

@SuppressWarnings("unused")
public final class ItemBillsSubBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView billAmountTv;

  @NonNull
  public final TextView billTimeTv;

  @NonNull
  public final TextView statusTv;

  @NonNull
  public final ImageView typeIconV;

  @NonNull
  public final TextView typeNameTv;

  private ItemBillsSubBinding(@NonNull ConstraintLayout rootView, @NonNull TextView billAmountTv,
      @NonNull TextView billTimeTv, @NonNull TextView statusTv, @NonNull ImageView typeIconV,
      @NonNull TextView typeNameTv) {
    this.rootView = rootView;
    this.billAmountTv = billAmountTv;
    this.billTimeTv = billTimeTv;
    this.statusTv = statusTv;
    this.typeIconV = typeIconV;
    this.typeNameTv = typeNameTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBillsSubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBillsSubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_bills_sub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBillsSubBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so when the block is left early it names exactly the
    // view that was missing.
    int id;
    // The labeled block gives a single exit: any failed lookup breaks to the shared throw below,
    // so the error handling is not repeated for each field.
    missingId: {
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

      id = R.id.status_tv;
      TextView statusTv = ViewBindings.findChildViewById(rootView, id);
      if (statusTv == null) {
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

      // Arguments follow the constructor's parameter order, which matches the field order; a
      // reordering here would silently swap views of the same TextView type.
      return new ItemBillsSubBinding((ConstraintLayout) rootView, billAmountTv, billTimeTv, statusTv,
          typeIconV, typeNameTv);
    }
    // Example: if bill_amount_tv and bill_time_tv exist but status_tv does not, the third check
    // breaks with id equal to R.id.status_tv, the message ends with that id's resource name, and
    // type_icon_v and type_name_tv are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
