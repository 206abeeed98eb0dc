/*
 * Gives typed access to the item_bills_list layout: a type icon plus type name, time and amount
 * text views inside a ConstraintLayout root. Callers either inflate a fresh tree, which is passed
 * on to bind, or call bind on a view they already hold. bind resolves all four children by id and
 * either returns a filled holder or throws an exception naming the missing view. The fields are
 * final, so one holder stays tied to one view tree for its life.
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

public final class ItemBillsListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView billAmountTv;

  @NonNull
  public final TextView billTimeTv;

  @NonNull
  public final ImageView typeIconV;

  @NonNull
  public final TextView typeNameTv;

  private ItemBillsListBinding(@NonNull ConstraintLayout rootView, @NonNull TextView billAmountTv,
      @NonNull TextView billTimeTv, @NonNull ImageView typeIconV, @NonNull TextView typeNameTv) {
    this.rootView = rootView;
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
  public static ItemBillsListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root's own layout params from the XML are not applied, so
    // callers that need them should use the three-argument form.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBillsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_bills_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBillsListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order and stop at the first null. With bill_amount_tv and bill_time_tv
    // found but type_icon_v missing, id still holds R.id.type_icon_v when control leaves the
    // block.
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

      return new ItemBillsListBinding((ConstraintLayout) rootView, billAmountTv, billTimeTv,
          typeIconV, typeNameTv);
    }
    // getResourceName turns the numeric id into its package:type/entry form for a readable
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
