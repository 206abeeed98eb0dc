/*
 * Binds layout_item_feedback_photo_add, a ConstraintLayout root with one required TextView,
 * add_photo_layout, which bind finds by id and exposes as addPhotoLayout.
 */
package com.chaos.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.superapp.R;

public final class LayoutItemFeedbackPhotoAddBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addPhotoLayout;

  private LayoutItemFeedbackPhotoAddBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addPhotoLayout) {
    this.rootView = rootView;
    this.addPhotoLayout = addPhotoLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemFeedbackPhotoAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemFeedbackPhotoAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; the view is added to it below, and only when
    // attachToParent is true, in which case parent must not be null.
    View root = inflater.inflate(R.layout.layout_item_feedback_photo_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemFeedbackPhotoAddBinding bind(@NonNull View rootView) {
    // With a single required view there is no labelled block; a missing add_photo_layout is
    // reported at once by its resource name.
    int id = R.id.add_photo_layout;
    TextView addPhotoLayout = ViewBindings.findChildViewById(rootView, id);
    if (addPhotoLayout == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast requires the root to be a ConstraintLayout; any other root throws
    // ClassCastException.
    return new LayoutItemFeedbackPhotoAddBinding((ConstraintLayout) rootView, addPhotoLayout);
  }
}
