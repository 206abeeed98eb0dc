/*
 * Binds the dialog_bottom_commission_del_item layout, whose ConstraintLayout root also serves as
 * the itemLayout field, with a View and a TextView beneath it. inflate builds the tree and passes
 * its root to bind. bind casts the root and looks up the two children, and the private constructor
 * then stores all of them.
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

public final class DialogBottomCommissionDelItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout itemLayout;

  @NonNull
  public final View lineView;

  @NonNull
  public final TextView listName;

  private DialogBottomCommissionDelItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout itemLayout, @NonNull View lineView, @NonNull TextView listName) {
    this.rootView = rootView;
    this.itemLayout = itemLayout;
    this.lineView = lineView;
    this.listName = listName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomCommissionDelItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so there are no layout params from a parent and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomCommissionDelItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind gets the item root. Attaching below requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_bottom_commission_del_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomCommissionDelItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // findChildViewById only searches beneath rootView, so the root itself is taken by a cast,
      // not a lookup. A root that is not a ConstraintLayout throws ClassCastException here, before
      // any missing-view check.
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

      // itemLayout and the root argument are the same object, so getRoot and itemLayout both
      // return it.
      return new DialogBottomCommissionDelItemBinding((ConstraintLayout) rootView, itemLayout,
          lineView, listName);
    }
    // For example, if list_name is absent, line_view was found and id still holds R.id.list_name,
    // so the message names list_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
