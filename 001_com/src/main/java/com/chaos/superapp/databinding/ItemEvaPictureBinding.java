/*
 * Binds the item_eva_picture layout: contentIv, deleteTv and holderCl, all held as ImageView,
 * under a ConstraintLayout root. Callers either inflate a new tree or bind an existing one; both
 * routes end in bind, which checks the three IDs in a fixed order and throws NullPointerException
 * naming the first absent one, so a returned instance never holds a null field.
 */
package com.chaos.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.superapp.R;

public final class ItemEvaPictureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView contentIv;

  @NonNull
  public final ImageView deleteTv;

  /**
   * holderCl is typed ImageView, so the element with ID holder_cl must be an ImageView or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ImageView holderCl;

  private ItemEvaPictureBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView contentIv,
      @NonNull ImageView deleteTv, @NonNull ImageView holderCl) {
    this.rootView = rootView;
    this.contentIv = contentIv;
    this.deleteTv = deleteTv;
    this.holderCl = holderCl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEvaPictureBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the caller adds getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEvaPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_eva_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEvaPictureBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // For example, with content_iv present but delete_tv absent, the block is left with id set to
    // R.id.delete_tv and holder_cl is never looked up.
    missingId: {
      id = R.id.content_iv;
      ImageView contentIv = ViewBindings.findChildViewById(rootView, id);
      if (contentIv == null) {
        break missingId;
      }

      id = R.id.delete_tv;
      ImageView deleteTv = ViewBindings.findChildViewById(rootView, id);
      if (deleteTv == null) {
        break missingId;
      }

      id = R.id.holder_cl;
      ImageView holderCl = ViewBindings.findChildViewById(rootView, id);
      if (holderCl == null) {
        break missingId;
      }

      return new ItemEvaPictureBinding((ConstraintLayout) rootView, contentIv, deleteTv, holderCl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
