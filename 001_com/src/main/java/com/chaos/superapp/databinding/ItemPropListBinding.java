/*
 * Binds a selectable option row from item_prop_list: an amount label, a CheckedTextView and a name
 * label, held as final fields next to the root ConstraintLayout. inflate creates the layout and
 * calls bind, which resolves the three children by id in field order. Any missing child stops
 * binding with an exception that names it.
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

public final class ItemPropListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView amount;

  /**
   * A CheckedTextView keeps its own checked state; the binding only holds the reference and does
   * not track or reset that state between rows.
   */
  @NonNull
  public final CheckedTextView checkedView;

  @NonNull
  public final TextView name;

  private ItemPropListBinding(@NonNull ConstraintLayout rootView, @NonNull TextView amount,
      @NonNull CheckedTextView checkedView, @NonNull TextView name) {
    this.rootView = rootView;
    this.amount = amount;
    this.checkedView = checkedView;
    this.name = name;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPropListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPropListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params; the view is added afterwards and only when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_prop_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPropListBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error below with its id.
    int id;
    // Lookups go amount, checkedView, name; id holds the last one tried, so a break reports
    // exactly the missing view.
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

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // Needs a ConstraintLayout root; another root type throws ClassCastException here.
      return new ItemPropListBinding((ConstraintLayout) rootView, amount, checkedView, name);
    }
    // For example, a layout without the name view produces "Missing required view with ID:
    // com.chaos.superapp:id/name".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
