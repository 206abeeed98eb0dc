/*
 * Typed holder for the feedback_adapter_current_type layout, whose ConstraintLayout root carries
 * one divider view and three AppCompatTextViews. bind resolves the children by id in order and
 * aborts with a NullPointerException naming the first absent id. inflate just produces the root
 * and delegates to bind.
 */
package com.chaos.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.superapp.R;

public final class FeedbackAdapterCurrentTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView, since bind assigns the root to it rather than looking
   * it up.
   */
  @NonNull
  public final ConstraintLayout clFeedbackType;

  /**
   * Typed as a plain View, so any view class with this id is accepted.
   */
  @NonNull
  public final View line;

  @NonNull
  public final AppCompatTextView tvStyleTitle;

  @NonNull
  public final AppCompatTextView tvTypeDes;

  @NonNull
  public final AppCompatTextView tvTypeTitle;

  private FeedbackAdapterCurrentTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clFeedbackType, @NonNull View line,
      @NonNull AppCompatTextView tvStyleTitle, @NonNull AppCompatTextView tvTypeDes,
      @NonNull AppCompatTextView tvTypeTitle) {
    this.rootView = rootView;
    this.clFeedbackType = clFeedbackType;
    this.line = line;
    this.tvStyleTitle = tvStyleTitle;
    this.tvTypeDes = tvTypeDes;
    this.tvTypeTitle = tvTypeTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedbackAdapterCurrentTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedbackAdapterCurrentTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. Attaching, if asked, is done explicitly and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.feedback_adapter_current_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedbackAdapterCurrentTypeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // No lookup is done for this field; the root is cast directly. A root that is not a
      // ConstraintLayout fails here with ClassCastException before any child is checked.
      ConstraintLayout clFeedbackType = (ConstraintLayout) rootView;

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tvStyleTitle;
      AppCompatTextView tvStyleTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStyleTitle == null) {
        break missingId;
      }

      id = R.id.tvTypeDes;
      AppCompatTextView tvTypeDes = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeDes == null) {
        break missingId;
      }

      id = R.id.tvTypeTitle;
      AppCompatTextView tvTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeTitle == null) {
        break missingId;
      }

      return new FeedbackAdapterCurrentTypeBinding((ConstraintLayout) rootView, clFeedbackType, line,
          tvStyleTitle, tvTypeDes, tvTypeTitle);
    }
    // Reached only through a break. getResourceName turns the failed id into its resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
