/*
 * Binds the item_mine_avatar_sp row: a ConstraintLayout root with a divider View, a name TextView
 * and two ImageViews named skip and value. bind looks them up in that order and either returns a
 * fully populated binding or throws for the first missing one.
 */
package com.chaos.module_supper.databinding;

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

import com.chaos.module_supper.R;

public final class ItemMineAvatarSpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so any widget class with this id is accepted.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView skip;

  /**
   * Here value is an ImageView, while ItemMineSBinding, which uses the same ids line, name and
   * value, types value as a TextView.
   */
  @NonNull
  public final ImageView value;

  private ItemMineAvatarSpBinding(@NonNull ConstraintLayout rootView, @NonNull View line,
      @NonNull TextView name, @NonNull ImageView skip, @NonNull ImageView value) {
    this.rootView = rootView;
    this.line = line;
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
  public static ItemMineAvatarSpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMineAvatarSpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; attaching is left to the addView below.
    View root = inflater.inflate(R.layout.item_mine_avatar_sp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMineAvatarSpBinding bind(@NonNull View rootView) {
    // On the first missing child, break out and report its id.
    int id;
    missingId: {
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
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

      // Reached only when all four children are non-null; the root cast here throws
      // ClassCastException for a root that is not a ConstraintLayout.
      return new ItemMineAvatarSpBinding((ConstraintLayout) rootView, line, name, skip, value);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
