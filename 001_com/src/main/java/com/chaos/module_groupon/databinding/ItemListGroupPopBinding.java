/*
 * Binds the item_list_group_pop layout, whose ConstraintLayout root is also exposed as itemLayout,
 * along with two children: lineView and the listName text. Instances come only from bind, called
 * either directly or through inflate, and they hold the same views for their whole life.
 */
package com.chaos.module_groupon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.module_groupon.R;

public final class ItemListGroupPopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, taken by a cast in bind rather than found by id.
   */
  @NonNull
  public final ConstraintLayout itemLayout;

  @NonNull
  public final View lineView;

  @NonNull
  public final TextView listName;

  private ItemListGroupPopBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout itemLayout, @NonNull View lineView, @NonNull TextView listName) {
    this.rootView = rootView;
    this.itemLayout = itemLayout;
    this.lineView = lineView;
    this.listName = listName;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListGroupPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListGroupPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and attaching afterwards lets the parent size the view without attaching it
    // twice. With attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_list_group_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListGroupPopBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      // The cast happens before any lookup, so a root of the wrong type fails with
      // ClassCastException before a missing child can be reported.
      ConstraintLayout itemLayout = (ConstraintLayout) rootView;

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

      return new ItemListGroupPopBinding((ConstraintLayout) rootView, itemLayout, lineView,
          listName);
    }
    // Only a break reaches here, so id is whichever of line_view or list_name was checked last,
    // and that is the missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
