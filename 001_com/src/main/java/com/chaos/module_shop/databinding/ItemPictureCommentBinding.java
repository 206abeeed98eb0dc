/*
 * Wraps the item_picture_comment layout so callers reach its seven required child views through
 * typed final fields instead of repeated id lookups. An instance comes from inflate, which builds
 * the view tree and passes it on, or from bind on a tree that already exists. bind stops at the
 * first required child it cannot find, so a returned instance never holds a null field. The root
 * must be a ConstraintLayout, because bind casts it before calling the private constructor.
 */
package com.chaos.module_shop.databinding;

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

import com.chaos.module_shop.R;

public final class ItemPictureCommentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView add;

  @NonNull
  public final ImageView cameraIv;

  @NonNull
  public final ImageView contentIv;

  @NonNull
  public final ConstraintLayout coverLayout;

  @NonNull
  public final ImageView deleteTv;

  @NonNull
  public final TextView hintTv;

  @NonNull
  public final ConstraintLayout holderCl;

  /**
   * Private so that every instance goes through bind and its check on each child.
   */
  private ItemPictureCommentBinding(@NonNull ConstraintLayout rootView, @NonNull TextView add,
      @NonNull ImageView cameraIv, @NonNull ImageView contentIv,
      @NonNull ConstraintLayout coverLayout, @NonNull ImageView deleteTv, @NonNull TextView hintTv,
      @NonNull ConstraintLayout holderCl) {
    this.rootView = rootView;
    this.add = add;
    this.cameraIv = cameraIv;
    this.contentIv = contentIv;
    this.coverLayout = coverLayout;
    this.deleteTv = deleteTv;
    this.hintTv = hintTv;
    this.holderCl = holderCl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPictureCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPictureCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root, and the
    // attach flag stays false. The addView below does any attaching, so attachToParent true needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.item_picture_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPictureCommentBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.add;
      TextView add = ViewBindings.findChildViewById(rootView, id);
      if (add == null) {
        break missingId;
      }

      id = R.id.camera_iv;
      ImageView cameraIv = ViewBindings.findChildViewById(rootView, id);
      if (cameraIv == null) {
        break missingId;
      }

      id = R.id.content_iv;
      ImageView contentIv = ViewBindings.findChildViewById(rootView, id);
      if (contentIv == null) {
        break missingId;
      }

      id = R.id.cover_layout;
      ConstraintLayout coverLayout = ViewBindings.findChildViewById(rootView, id);
      if (coverLayout == null) {
        break missingId;
      }

      id = R.id.delete_tv;
      ImageView deleteTv = ViewBindings.findChildViewById(rootView, id);
      if (deleteTv == null) {
        break missingId;
      }

      id = R.id.hint_tv;
      TextView hintTv = ViewBindings.findChildViewById(rootView, id);
      if (hintTv == null) {
        break missingId;
      }

      id = R.id.holder_cl;
      ConstraintLayout holderCl = ViewBindings.findChildViewById(rootView, id);
      if (holderCl == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; the cast throws ClassCastException if the
      // layout's root is not a ConstraintLayout.
      return new ItemPictureCommentBinding((ConstraintLayout) rootView, add, cameraIv, contentIv,
          coverLayout, deleteTv, hintTv, holderCl);
    }
    // id still holds the lookup that failed, so the message names the first missing child in
    // lookup order. For example, a tree lacking both camera_iv and hint_tv reports camera_iv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
