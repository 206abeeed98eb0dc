/*
 * Binds a ConstraintLayout with one TextView child, item, and exposes the root a second time as
 * itemLayout. inflate creates the tree and calls bind, which throws a NullPointerException naming
 * the id when item is missing.
 */
package com.chaos.module_common_business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.module_common_business.R;

public final class ItemSharePopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView item;

  @NonNull
  public final ConstraintLayout itemLayout;

  private ItemSharePopBinding(@NonNull ConstraintLayout rootView, @NonNull TextView item,
      @NonNull ConstraintLayout itemLayout) {
    this.rootView = rootView;
    this.item = item;
    this.itemLayout = itemLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSharePopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSharePopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by addView below, not by the inflater, and then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_share_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSharePopBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.item;
      TextView item = ViewBindings.findChildViewById(rootView, id);
      if (item == null) {
        break missingId;
      }

      // itemLayout is the root itself, not a looked-up child, so it and getRoot return the same
      // object.
      ConstraintLayout itemLayout = (ConstraintLayout) rootView;

      // A root that is not a ConstraintLayout throws ClassCastException at these casts.
      return new ItemSharePopBinding((ConstraintLayout) rootView, item, itemLayout);
    }
    // With a single lookup, this line is reached only for a missing item view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
