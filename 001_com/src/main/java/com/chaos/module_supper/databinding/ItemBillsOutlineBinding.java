/*
 * Binds the item_bills_outline layout, whose only named child is a RecyclerView, to a holder
 * object. inflate builds the tree and delegates to bind, which finds that RecyclerView by id. If
 * the layout lacks it, bind throws a NullPointerException naming month_recycle.
 */
package com.chaos.module_supper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.module_supper.R;

public final class ItemBillsOutlineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView monthRecycle;

  private ItemBillsOutlineBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView monthRecycle) {
    this.rootView = rootView;
    this.monthRecycle = monthRecycle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBillsOutlineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBillsOutlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_bills_outline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind is the single place the holder is built, so inflated views and views supplied by a
    // caller go through the same id check.
    return bind(root);
  }

  @NonNull
  public static ItemBillsOutlineBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.month_recycle;
      RecyclerView monthRecycle = ViewBindings.findChildViewById(rootView, id);
      if (monthRecycle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new ItemBillsOutlineBinding((ConstraintLayout) rootView, monthRecycle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
