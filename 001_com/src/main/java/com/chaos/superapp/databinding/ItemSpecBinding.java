/*
 * Binds the item_spec layout through view binding. inflate inflates the layout, optionally adds it
 * to a parent, and passes the root to bind. bind finds the three required children by id and
 * builds the binding, or throws naming the first id it could not find.
 */
package com.chaos.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.superapp.R;

public final class ItemSpecBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView amount;

  @NonNull
  public final CheckedTextView checkedView;

  @NonNull
  public final TextView infactAmount;

  /**
   * Private so that instances come only from bind, after every view has been found.
   */
  private ItemSpecBinding(@NonNull ConstraintLayout rootView, @NonNull TextView amount,
      @NonNull CheckedTextView checkedView, @NonNull TextView infactAmount) {
    this.rootView = rootView;
    this.amount = amount;
    this.checkedView = checkedView;
    this.infactAmount = infactAmount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpecBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpecBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false keeps the inflater from attaching the root, which is added by hand below. A
    // true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_spec, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpecBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Any failed lookup jumps past the return to the error code below, with id still set to that
    // lookup's id. The order of the lookups therefore decides which id is reported.
    missingId: {
      id = R.id.amount;
      TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.checkedView;
      CheckedTextView checkedView = ViewBindings.findChildViewById(rootView, id);
      if (checkedView == null) {
        break missingId;
      }

      id = R.id.infact_amount;
      TextView infactAmount = ViewBindings.findChildViewById(rootView, id);
      if (infactAmount == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a ConstraintLayout.
      return new ItemSpecBinding((ConstraintLayout) rootView, amount, checkedView, infactAmount);
    }
    // The label and this local share a name but live in separate namespaces. getResourceName gives
    // a package:type/entry name for the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
