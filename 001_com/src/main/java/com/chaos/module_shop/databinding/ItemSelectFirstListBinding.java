/*
 * Gives typed access to the item_select_first_list layout: a ConstraintLayout root, a
 * RelativeLayout and a text view. inflate creates the tree and hands it to bind. bind takes the
 * root as itemLayout, then looks up layout_full and list_name in that order, throwing for the
 * first that is absent. Because itemLayout is the root, a returned binding has itemLayout and
 * rootView pointing to the same view.
 */
package com.chaos.module_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.module_shop.R;

public final class ItemSelectFirstListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout itemLayout;

  @NonNull
  public final RelativeLayout layoutFull;

  @NonNull
  public final TextView listName;

  private ItemSelectFirstListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout itemLayout, @NonNull RelativeLayout layoutFull,
      @NonNull TextView listName) {
    this.rootView = rootView;
    this.itemLayout = itemLayout;
    this.layoutFull = layoutFull;
    this.listName = listName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectFirstListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectFirstListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached, and the caller's attachToParent alone decides whether
    // addView runs. That flag needs a non-null parent when true.
    View root = inflater.inflate(R.layout.item_select_first_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectFirstListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes before id is first assigned. A wrong root type therefore fails here with
      // ClassCastException, before any lookup or missing-view message.
      ConstraintLayout itemLayout = (ConstraintLayout) rootView;

      // First required child. If it is absent, the break skips the list_name lookup entirely.
      id = R.id.layout_full;
      RelativeLayout layoutFull = ViewBindings.findChildViewById(rootView, id);
      if (layoutFull == null) {
        break missingId;
      }

      id = R.id.list_name;
      TextView listName = ViewBindings.findChildViewById(rootView, id);
      if (listName == null) {
        break missingId;
      }

      return new ItemSelectFirstListBinding((ConstraintLayout) rootView, itemLayout, layoutFull,
          listName);
    }
    // id names the lookup that failed. For example, a layout lacking only list_name yields a
    // message ending in id/list_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
