/*
 * Gives typed access to an item layout's ConstraintLayout root, its AppCompatImageView and its
 * TextView. inflate builds the tree and passes it to bind. bind finds both children before
 * constructing, so every field of a returned holder is set.
 */
package com.chaos.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.superapp.R;

public final class ItemWmKongChildSmallBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivChild;

  @NonNull
  public final TextView tvChild;

  private ItemWmKongChildSmallBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivChild, @NonNull TextView tvChild) {
    this.rootView = rootView;
    this.ivChild = ivChild;
    this.tvChild = tvChild;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWmKongChildSmallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null, since addView below is called on it
   * directly.
   */
  @NonNull
  public static ItemWmKongChildSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching the view, while a non-null parent still turns the
    // root's layout attributes into params; attaching is done once below when requested.
    View root = inflater.inflate(R.layout.item_wm_kong_child_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWmKongChildSmallBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the exception below.
    int id;
    missingId: {
      id = R.id.iv_child;
      AppCompatImageView ivChild = ViewBindings.findChildViewById(rootView, id);
      if (ivChild == null) {
        break missingId;
      }

      id = R.id.tv_child;
      TextView tvChild = ViewBindings.findChildViewById(rootView, id);
      if (tvChild == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; the cast fails with ClassCastException if the
      // layout's top view is not a ConstraintLayout.
      return new ItemWmKongChildSmallBinding((ConstraintLayout) rootView, ivChild, tvChild);
    }
    // Example: when iv_child is absent, the first check breaks out with id equal to R.id.iv_child,
    // so that name is reported and tv_child is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
