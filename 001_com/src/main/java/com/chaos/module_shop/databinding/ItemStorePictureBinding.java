/*
 * Wraps the store-picture item layout. inflate loads item_store_picture and passes its root to
 * bind, which looks up the delete and store ImageViews by ID and keeps them, with the root, in
 * final fields. The root must be a ConstraintLayout, and it serves both as getRoot() and as
 * itemLayout, so those two fields hold one view.
 */
package com.chaos.module_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.module_shop.R;

public final class ItemStorePictureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView deleteTv;

  @NonNull
  public final ConstraintLayout itemLayout;

  @NonNull
  public final ImageView ivStore;

  private ItemStorePictureBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView deleteTv,
      @NonNull ConstraintLayout itemLayout, @NonNull ImageView ivStore) {
    this.rootView = rootView;
    this.deleteTv = deleteTv;
    this.itemLayout = itemLayout;
    this.ivStore = ivStore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStorePictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStorePictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that the root gets layout params from it; attaching happens
    // separately below, so attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.item_store_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStorePictureBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its ID for the error message.
    int id;
    missingId: {
      id = R.id.delete_tv;
      ImageView deleteTv = ViewBindings.findChildViewById(rootView, id);
      if (deleteTv == null) {
        break missingId;
      }

      // No lookup here: itemLayout is the root itself, cast once more, not a child found by ID.
      ConstraintLayout itemLayout = (ConstraintLayout) rootView;

      id = R.id.iv_store;
      ImageView ivStore = ViewBindings.findChildViewById(rootView, id);
      if (ivStore == null) {
        break missingId;
      }

      return new ItemStorePictureBinding((ConstraintLayout) rootView, deleteTv, itemLayout,
          ivStore);
    }
    // Runs only after a break; id then holds the last ID tried, e.g. iv_store when delete_tv was
    // found but the store image was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
