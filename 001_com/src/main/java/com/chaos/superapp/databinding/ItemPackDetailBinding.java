/*
 * Gives typed access to the six required children of the item_pack_detail layout, with amount,
 * count, fee-per-item and name text fields among them. Either inflate overload inflates that
 * layout and forwards the root to bind, which is also the entry point for an already-inflated
 * view. bind resolves the children one by one and stops at the first missing id, reporting it by
 * resource name in a NullPointerException. A binding only exists once all six children are
 * present, and its final fields keep pointing at them.
 */
package com.chaos.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.superapp.R;

public final class ItemPackDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView amount;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final TextView count;

  @NonNull
  public final TextView feeEach;

  @NonNull
  public final TextView name;

  @NonNull
  public final LinearLayout proLayout;

  /**
   * Private; the only caller is bind, after every lookup has succeeded.
   */
  private ItemPackDetailBinding(@NonNull ConstraintLayout rootView, @NonNull TextView amount,
      @NonNull View bottomLine, @NonNull TextView count, @NonNull TextView feeEach,
      @NonNull TextView name, @NonNull LinearLayout proLayout) {
    this.rootView = rootView;
    this.amount = amount;
    this.bottomLine = bottomLine;
    this.count = count;
    this.feeEach = feeEach;
    this.name = name;
    this.proLayout = proLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPackDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPackDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflating, so the return value is the inflated root even
    // when it is added to parent. parent may be null only when attachToParent is false.
    View root = inflater.inflate(R.layout.item_pack_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPackDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Lookups run in this order, so when both count and name are absent, count is the one
      // reported. id is updated before each lookup for that reason.
      id = R.id.amount;
      TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.bottom_line;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.count;
      TextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.fee_each;
      TextView feeEach = ViewBindings.findChildViewById(rootView, id);
      if (feeEach == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.pro_layout;
      LinearLayout proLayout = ViewBindings.findChildViewById(rootView, id);
      if (proLayout == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemPackDetailBinding((ConstraintLayout) rootView, amount, bottomLine, count,
          feeEach, name, proLayout);
    }
    // Only reached through a break, with id still naming the child whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
