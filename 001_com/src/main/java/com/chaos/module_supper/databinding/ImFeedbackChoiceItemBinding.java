/*
 * Wraps an inflated feedback-choice row so callers reach its two images and its title text through
 * typed fields instead of repeated lookups. Both inflate overloads end in bind, which finds each
 * child by id under the root and builds the holder only when all three are present.
 */
package com.chaos.module_supper.databinding;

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

import com.chaos.module_supper.R;

public final class ImFeedbackChoiceItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView igvChoice;

  @NonNull
  public final ImageView igvLine;

  @NonNull
  public final TextView txtTitle;

  private ImFeedbackChoiceItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView igvChoice, @NonNull ImageView igvLine, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.igvChoice = igvChoice;
    this.igvLine = igvLine;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImFeedbackChoiceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImFeedbackChoiceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the row gets the parent's layout params. Attaching happens
    // separately below, so attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.im_feedback_choice_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImFeedbackChoiceItemBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing child view.
    int id;
    // Lookups run igv_choice, then igv_line, then txt_title. Only the first absent view is
    // reported, even when later ones are also missing.
    missingId: {
      id = R.id.igv_choice;
      ImageView igvChoice = ViewBindings.findChildViewById(rootView, id);
      if (igvChoice == null) {
        break missingId;
      }

      id = R.id.igv_line;
      ImageView igvLine = ViewBindings.findChildViewById(rootView, id);
      if (igvLine == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout. Any other root type fails here
      // with ClassCastException rather than with the missing-view message.
      return new ImFeedbackChoiceItemBinding((ConstraintLayout) rootView, igvChoice, igvLine,
          txtTitle);
    }
    // getResourceName turns the numeric id into its full package:type/name form, so a missing
    // title is reported by its txt_title entry rather than by a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
