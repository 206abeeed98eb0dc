/*
 * Binds the item_frist_classify layout, exposing chooseLineV, line and listName found by ID, plus
 * itemLayout, which is the root itself. inflate creates the tree and calls bind. bind searches the
 * three child IDs in order and throws NullPointerException naming the first one missing.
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

public final class ItemFristClassifyBinding implements ViewBinding {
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

  private ItemFristClassifyBinding(@NonNull ConstraintLayout rootView, @NonNull View chooseLineV,
      @NonNull ConstraintLayout itemLayout, @NonNull View line, @NonNull TextView listName) {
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
  public static ItemFristClassifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFristClassifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_frist_classify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout. It is cast once for itemLayout and again for the
   * constructor, so any other root type fails with ClassCastException after choose_line_v is
   * found.
   */
  @NonNull
  public static ItemFristClassifyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Only views below the root are searched, so the root's own container is taken by a cast
      // further down rather than by a lookup.
      id = R.id.choose_line_v;
      View chooseLineV = ViewBindings.findChildViewById(rootView, id);
      if (chooseLineV == null) {
        break missingId;
      }

      // The root layout itself is the item layout.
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

      // rootView is passed twice, so getRoot() and itemLayout return the same view object.
      return new ItemFristClassifyBinding((ConstraintLayout) rootView, chooseLineV, itemLayout,
          line, listName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
