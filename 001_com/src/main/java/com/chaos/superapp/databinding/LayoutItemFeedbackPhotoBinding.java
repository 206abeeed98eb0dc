/*
 * Binds layout_item_feedback_photo, a ConstraintLayout root with two required ImageViews, close_v
 * and photo_iv. inflate builds the layout, attaches it only on request, and passes the root to
 * bind. bind finds both views by id and throws a NullPointerException naming the first one it
 * cannot find.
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

public final class LayoutItemFeedbackPhotoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeV;

  @NonNull
  public final ImageView photoIv;

  private LayoutItemFeedbackPhotoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeV, @NonNull ImageView photoIv) {
    this.rootView = rootView;
    this.closeV = closeV;
    this.photoIv = photoIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemFeedbackPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemFeedbackPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent but with false gives layout params without attaching;
    // attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.layout_item_feedback_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemFeedbackPhotoBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still set to the id that was not found.
    missingId: {
      id = R.id.close_v;
      ImageView closeV = ViewBindings.findChildViewById(rootView, id);
      if (closeV == null) {
        break missingId;
      }

      id = R.id.photo_iv;
      ImageView photoIv = ViewBindings.findChildViewById(rootView, id);
      if (photoIv == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, otherwise the cast throws ClassCastException.
      return new LayoutItemFeedbackPhotoBinding((ConstraintLayout) rootView, closeV, photoIv);
    }
    // Example: if close_v exists but photo_iv does not, id is R.id.photo_iv when the break
    // happens, so the message names photo_iv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
