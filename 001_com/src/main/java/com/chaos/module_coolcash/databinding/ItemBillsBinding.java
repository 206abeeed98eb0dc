/*
 * Wraps the item_bills layout and exposes its one RecyclerView as a typed field. Callers get an
 * instance from either inflate overload, which inflates the layout and passes the root to bind, or
 * by calling bind on a view that is already inflated. bind finds the child and checks the root's
 * type, so it is the one place where a layout mismatch shows up.
 */
package com.chaos.module_coolcash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.module_coolcash.R;

@SuppressWarnings("unused")
public final class ItemBillsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvMonthBills;

  private ItemBillsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvMonthBills) {
    this.rootView = rootView;
    this.rvMonthBills = rvMonthBills;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBillsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBillsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attachToParent is true, so here the parent only
    // supplies layout params; attaching happens separately through addView.
    View root = inflater.inflate(R.layout.item_bills, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBillsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rv_month_bills;
      // If rv_month_bills is absent, the block is left with id still holding that id, and the
      // throw below reports it.
      RecyclerView rvMonthBills = ViewBindings.findChildViewById(rootView, id);
      if (rvMonthBills == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so bind fails with a ClassCastException if the
      // view's root is of another type.
      return new ItemBillsBinding((ConstraintLayout) rootView, rvMonthBills);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
