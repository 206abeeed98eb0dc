/*
 * Inflates item_list_bottom_pop_delivery and binds its ConstraintLayout root, reused as
 * itemLayout, to three children: a divider view, a TextView and a RadioButton. inflate routes
 * every root into bind. bind casts the root first, then looks up line_view, list_name and radio in
 * order, throwing on the first one absent. bind is the only way to create an instance.
 */
package com.chaos.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.superapp.R;

public final class ItemListBottomPopDeliveryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView; bind fills both from the single root view.
   */
  @NonNull
  public final ConstraintLayout itemLayout;

  @NonNull
  public final View lineView;

  @NonNull
  public final TextView listName;

  @NonNull
  public final RadioButton radio;

  /**
   * Only stores references; bind calls it solely after every lookup has succeeded.
   */
  private ItemListBottomPopDeliveryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout itemLayout, @NonNull View lineView, @NonNull TextView listName,
      @NonNull RadioButton radio) {
    this.rootView = rootView;
    this.itemLayout = itemLayout;
    this.lineView = lineView;
    this.listName = listName;
    this.radio = radio;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListBottomPopDeliveryBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: no parent layout params and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListBottomPopDeliveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. parent only gives layout params, and addView below needs it to
    // be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.item_list_bottom_pop_delivery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListBottomPopDeliveryBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Obtained by casting, so itemLayout can never be the missing view. A root that is not a
      // ConstraintLayout throws a ClassCastException before any lookup.
      ConstraintLayout itemLayout = (ConstraintLayout) rootView;

      // For example, if line_view is present but list_name is not, id stays R.id.list_name at the
      // break and radio is skipped.
      id = R.id.line_view;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.list_name;
      TextView listName = ViewBindings.findChildViewById(rootView, id);
      if (listName == null) {
        break missingId;
      }

      id = R.id.radio;
      RadioButton radio = ViewBindings.findChildViewById(rootView, id);
      if (radio == null) {
        break missingId;
      }

      return new ItemListBottomPopDeliveryBinding((ConstraintLayout) rootView, itemLayout, lineView,
          listName, radio);
    }
    // Reached only via a break. getResourceName converts the remaining id to its resource name so
    // the message identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
