/*
 * Binds the inflated item_comment_picture layout to seven required children: two text views, three
 * image views and two inner ConstraintLayouts. Both inflate methods inflate the layout detached,
 * optionally add it to the parent, and pass it to bind. bind searches for the children one at a
 * time in a fixed order. It returns a binding only if all seven are found, and otherwise throws at
 * the first gap with that view's resource name.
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

public final class ItemCommentPictureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as a TextView, so the add view must be a TextView or subclass; the assignment from
   * findChildViewById casts to that type.
   */
  @NonNull
  public final TextView add;

  @NonNull
  public final ImageView cameraIv;

  @NonNull
  public final ImageView contentIv;

  @NonNull
  public final ConstraintLayout coverLayout;

  /**
   * Although named deleteTv, the code types it as an ImageView, and bind casts the delete_tv view
   * to ImageView.
   */
  @NonNull
  public final ImageView deleteTv;

  @NonNull
  public final TextView hintTv;

  @NonNull
  public final ConstraintLayout holderCl;

  /**
   * Only bind calls this private constructor, after every argument has been found, so every public
   * field is non-null once construction finishes.
   */
  private ItemCommentPictureBinding(@NonNull ConstraintLayout rootView, @NonNull TextView add,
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
  public static ItemCommentPictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommentPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the parent supplies only layout params; attaching, when asked for, is
    // the addView below.
    View root = inflater.inflate(R.layout.item_comment_picture, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws a NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommentPictureBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each of the seven lookups, so a break leaves the failing ID in
    // place. For example, if hint_tv is missing, the first five views are found, holder_cl is
    // never searched, and the error names hint_tv.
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

      // The root is cast to ConstraintLayout; a different root type throws ClassCastException even
      // after all seven children were found.
      return new ItemCommentPictureBinding((ConstraintLayout) rootView, add, cameraIv, contentIv,
          coverLayout, deleteTv, hintTv, holderCl);
    }
    // Resolves the ID left by the failed step to its resource name so the exception message
    // identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
