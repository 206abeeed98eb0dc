/*
 * Binds layout_item_feedback_pic_add, a ConstraintLayout root holding two inner ConstraintLayouts
 * (clPicAdd and clPicShow) and two AppCompatImageViews (ivDelete and ivPic). inflate inflates the
 * layout, adds it to the parent only when asked, and passes the root to bind. bind looks up the
 * four views in that fixed order. It returns the holder only when all four exist; otherwise it
 * throws a NullPointerException naming the first missing id.
 */
package com.chaos.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.superapp.R;

public final class LayoutItemFeedbackPicAddBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clPicAdd;

  @NonNull
  public final ConstraintLayout clPicShow;

  @NonNull
  public final AppCompatImageView ivDelete;

  @NonNull
  public final AppCompatImageView ivPic;

  private LayoutItemFeedbackPicAddBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clPicAdd, @NonNull ConstraintLayout clPicShow,
      @NonNull AppCompatImageView ivDelete, @NonNull AppCompatImageView ivPic) {
    this.rootView = rootView;
    this.clPicAdd = clPicAdd;
    this.clPicShow = clPicShow;
    this.ivDelete = ivDelete;
    this.ivPic = ivPic;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemFeedbackPicAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemFeedbackPicAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params while the view stays detached; it is attached below only if
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_item_feedback_pic_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemFeedbackPicAddBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its id first, so breaking out of this block leaves the id of the failed
    // view for the error path.
    missingId: {
      id = R.id.clPicAdd;
      // The child is expected to be a ConstraintLayout, so a view of another type under this id
      // does not match the declared field type.
      ConstraintLayout clPicAdd = ViewBindings.findChildViewById(rootView, id);
      if (clPicAdd == null) {
        break missingId;
      }

      id = R.id.clPicShow;
      ConstraintLayout clPicShow = ViewBindings.findChildViewById(rootView, id);
      if (clPicShow == null) {
        break missingId;
      }

      id = R.id.ivDelete;
      AppCompatImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ivPic;
      AppCompatImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      // The outer root is cast to ConstraintLayout as well, so a layout whose root has another
      // type throws ClassCastException.
      return new LayoutItemFeedbackPicAddBinding((ConstraintLayout) rootView, clPicAdd, clPicShow,
          ivDelete, ivPic);
    }
    // Example: if clPicAdd and clPicShow exist but ivDelete does not, id is R.id.ivDelete, the
    // message names it, and ivPic is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
