/*
 * Binds the item_mine_avatar layout: a plain View, one TextView and two ImageViews, held as final
 * public fields next to the private root. The inflate overloads build the view tree and pass it to
 * bind. bind looks up each child under the root in a fixed order and builds the binding only when
 * all four are present, otherwise it throws NullPointerException naming the first one missing.
 */
package com.chaos.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.superapp.R;

public final class ItemMineAvatarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as a plain View, so any widget type carrying the line_view id satisfies the lookup.
   */
  @NonNull
  public final View lineView;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView skip;

  @NonNull
  public final ImageView value;

  private ItemMineAvatarBinding(@NonNull ConstraintLayout rootView, @NonNull View lineView,
      @NonNull TextView name, @NonNull ImageView skip, @NonNull ImageView value) {
    this.rootView = rootView;
    this.lineView = lineView;
    this.name = name;
    this.skip = skip;
    this.value = value;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMineAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMineAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent supplies only layout parameters here; attaching happens in the addView below,
    // which fails if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.item_mine_avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMineAvatarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookup order is line_view, name, skip, value; the first one not found breaks out with id
    // still set to it, and that id's resource name goes into the thrown message.
    missingId: {
      id = R.id.line_view;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.skip;
      ImageView skip = ViewBindings.findChildViewById(rootView, id);
      if (skip == null) {
        break missingId;
      }

      id = R.id.value;
      ImageView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a ConstraintLayout.
      return new ItemMineAvatarBinding((ConstraintLayout) rootView, lineView, name, skip, value);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
