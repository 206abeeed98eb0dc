/*
 * Binds the views of the item_help_center_left layout so callers get typed fields instead of
 * repeated findViewById calls. inflate builds the view tree and hands its root to bind, which
 * looks up each required child and fills the final fields once, through the private constructor.
 * If any child is missing, no binding is returned at all.
 */
package com.chaos.module_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.module_shop.R;

public final class ItemHelpCenterLeftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View chooseLineV;

  @NonNull
  public final ConstraintLayout itemLayout;

  @NonNull
  public final View line;

  @NonNull
  public final TextView listName;

  private ItemHelpCenterLeftBinding(@NonNull ConstraintLayout rootView,
      @NonNull View chooseLineV, @NonNull ConstraintLayout itemLayout, @NonNull View line,
      @NonNull TextView listName) {
    this.rootView = rootView;
    this.chooseLineV = chooseLineV;
    this.itemLayout = itemLayout;
    this.line = line;
    this.listName = listName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHelpCenterLeftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHelpCenterLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent supply layout params without adding
    // the view; it is added below only on request, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_help_center_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHelpCenterLeftBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup so that, after a break, it still holds the ID that was not
    // found.
    missingId: {
      id = R.id.choose_line_v;
      View chooseLineV = ViewBindings.findChildViewById(rootView, id);
      if (chooseLineV == null) {
        break missingId;
      }

      // itemLayout is the root itself rather than a looked-up child, so it needs no null check and
      // is the same object getRoot() returns. A root that is not a ConstraintLayout fails here
      // with ClassCastException.
      ConstraintLayout itemLayout = (ConstraintLayout) rootView;

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.list_name;
      TextView listName = ViewBindings.findChildViewById(rootView, id);
      if (listName == null) {
        break missingId;
      }

      return new ItemHelpCenterLeftBinding((ConstraintLayout) rootView, chooseLineV, itemLayout,
          line, listName);
    }
    // getResourceName turns the numeric ID into a readable name such as package:id/list_name, so
    // the exception says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
