/*
 * Holds typed references to the views of layout_assist_recording_empty_recycle so callers skip
 * repeated id lookups. Both inflate overloads end in bind. bind finds each required child by id
 * and builds the holder, or throws if any child is absent. The private constructor sets every
 * field once.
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

public final class LayoutAssistRecordingEmptyRecycleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View gapV;

  @NonNull
  public final ImageView noDataCoverIv;

  @NonNull
  public final TextView noDataRefreshTv;

  @NonNull
  public final TextView noDataTv;

  @NonNull
  public final View view;

  private LayoutAssistRecordingEmptyRecycleBinding(@NonNull ConstraintLayout rootView,
      @NonNull View gapV, @NonNull ImageView noDataCoverIv, @NonNull TextView noDataRefreshTv,
      @NonNull TextView noDataTv, @NonNull View view) {
    this.rootView = rootView;
    this.gapV = gapV;
    this.noDataCoverIv = noDataCoverIv;
    this.noDataRefreshTv = noDataRefreshTv;
    this.noDataTv = noDataTv;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAssistRecordingEmptyRecycleBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached. The caller must add getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAssistRecordingEmptyRecycleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params. Attaching is done by
    // addView below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_assist_recording_empty_recycle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAssistRecordingEmptyRecycleBinding bind(@NonNull View rootView) {
    // On a missing child view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.gap_v;
      View gapV = ViewBindings.findChildViewById(rootView, id);
      if (gapV == null) {
        break missingId;
      }

      id = R.id.no_data_cover_iv;
      ImageView noDataCoverIv = ViewBindings.findChildViewById(rootView, id);
      if (noDataCoverIv == null) {
        break missingId;
      }

      id = R.id.no_data_refresh_tv;
      TextView noDataRefreshTv = ViewBindings.findChildViewById(rootView, id);
      if (noDataRefreshTv == null) {
        break missingId;
      }

      id = R.id.no_data_tv;
      TextView noDataTv = ViewBindings.findChildViewById(rootView, id);
      if (noDataTv == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The root is cast only after all five children are found. A root that is not a
      // ConstraintLayout throws ClassCastException here instead of the missing-id error.
      return new LayoutAssistRecordingEmptyRecycleBinding((ConstraintLayout) rootView, gapV,
          noDataCoverIv, noDataRefreshTv, noDataTv, view);
    }
    // This is reached only through a break, with id still holding the id that failed.
    // getResourceName turns it into a full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
