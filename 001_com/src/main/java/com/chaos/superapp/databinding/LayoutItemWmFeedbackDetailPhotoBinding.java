/*
 * Binds layout_item_wm_feedback_detail_photo, a ConstraintLayout root with one required ImageView,
 * photo_iv, which bind finds by id and exposes as photoIv.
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

public final class LayoutItemWmFeedbackDetailPhotoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView photoIv;

  private LayoutItemWmFeedbackDetailPhotoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView photoIv) {
    this.rootView = rootView;
    this.photoIv = photoIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemWmFeedbackDetailPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemWmFeedbackDetailPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives layout params without attaching; attaching happens below
    // only when attachToParent is true, in which case parent must not be null.
    View root = inflater.inflate(R.layout.layout_item_wm_feedback_detail_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemWmFeedbackDetailPhotoBinding bind(@NonNull View rootView) {
    // With only one view to find, the missing case throws directly and needs no labelled block.
    int id = R.id.photo_iv;
    ImageView photoIv = ViewBindings.findChildViewById(rootView, id);
    if (photoIv == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast requires the root to be a ConstraintLayout, otherwise it throws ClassCastException.
    return new LayoutItemWmFeedbackDetailPhotoBinding((ConstraintLayout) rootView, photoIv);
  }
}
