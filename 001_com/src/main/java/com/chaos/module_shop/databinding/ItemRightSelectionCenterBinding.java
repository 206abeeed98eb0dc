/*
 * Wraps one item_right_selection_center layout: a ConstraintLayout root holding a View, a
 * RecyclerView and a TextView. The root is exposed both through getRoot and as the itemLayout
 * field. Callers create the tree with inflate or pass an existing one to bind. bind checks the
 * three children in order and throws on the first one missing, so a returned binding has every
 * field set.
 */
package com.chaos.module_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.module_shop.R;

public final class ItemRightSelectionCenterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView; bind fills it by casting the root, since findChildViewById only
   * searches below the root.
   */
  @NonNull
  public final ConstraintLayout itemLayout;

  @NonNull
  public final View line;

  /**
   * Found by the id recycler_view.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView title;

  private ItemRightSelectionCenterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout itemLayout, @NonNull View line,
      @NonNull RecyclerView recyclerView, @NonNull TextView title) {
    this.rootView = rootView;
    this.itemLayout = itemLayout;
    this.line = line;
    this.recyclerView = recyclerView;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRightSelectionCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false; the new root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRightSelectionCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the item root itself; the parent, when given,
    // only supplies layout params. Passing true with a null parent throws in addView.
    View root = inflater.inflate(R.layout.item_right_selection_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRightSelectionCenterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException ahead of the missing-view check.
      ConstraintLayout itemLayout = (ConstraintLayout) rootView;

      // Before each lookup id is set to the id being searched, so a break leaves it naming the
      // absent view. Example: line and recycler_view present, title absent gives id R.id.title.
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemRightSelectionCenterBinding((ConstraintLayout) rootView, itemLayout, line,
          recyclerView, title);
    }
    // The message joins the fixed prefix with the resource name, in the form package:id/title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
