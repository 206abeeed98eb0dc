/*
 * Typed holder for the feedback_adapter_pic_list layout: a RecyclerView and two AppCompatTextViews
 * under a ConstraintLayout root. inflate produces the root view and delegates to bind. bind finds
 * the three children by id in the order photoRecycle, rating, tvUploadTitle, then either returns
 * the holder or throws for the first id it misses.
 */
package com.chaos.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.superapp.R;

public final class FeedbackAdapterPicListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A plain androidx RecyclerView; any adapter or layout manager must be set by the code that uses
   * this holder.
   */
  @NonNull
  public final RecyclerView photoRecycle;

  @NonNull
  public final AppCompatTextView rating;

  @NonNull
  public final AppCompatTextView tvUploadTitle;

  private FeedbackAdapterPicListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView photoRecycle, @NonNull AppCompatTextView rating,
      @NonNull AppCompatTextView tvUploadTitle) {
    this.rootView = rootView;
    this.photoRecycle = photoRecycle;
    this.rating = rating;
    this.tvUploadTitle = tvUploadTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedbackAdapterPicListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedbackAdapterPicListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params during inflation. Attaching is a separate, explicit
    // addView that needs a non-null parent.
    View root = inflater.inflate(R.layout.feedback_adapter_pic_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedbackAdapterPicListBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup so that on a break it names the missing view. A missing
    // rating, for instance, stops the sequence before tvUploadTitle is tried.
    missingId: {
      id = R.id.photoRecycle;
      RecyclerView photoRecycle = ViewBindings.findChildViewById(rootView, id);
      if (photoRecycle == null) {
        break missingId;
      }

      id = R.id.rating;
      AppCompatTextView rating = ViewBindings.findChildViewById(rootView, id);
      if (rating == null) {
        break missingId;
      }

      id = R.id.tvUploadTitle;
      AppCompatTextView tvUploadTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadTitle == null) {
        break missingId;
      }

      return new FeedbackAdapterPicListBinding((ConstraintLayout) rootView, photoRecycle, rating,
          tvUploadTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
