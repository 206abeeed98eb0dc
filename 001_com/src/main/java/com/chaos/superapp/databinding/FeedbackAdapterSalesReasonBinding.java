/*
 * Typed holder for the feedback_adapter_sales_reason layout, giving direct access to an
 * AppCompatEditText and four AppCompatTextViews under a ConstraintLayout root. inflate builds the
 * root and passes it to bind. bind checks the five children by id in declaration order and
 * constructs the holder only when all are present; otherwise it throws a NullPointerException that
 * names the first missing id.
 */
package com.chaos.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.superapp.R;

public final class FeedbackAdapterSalesReasonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The only editable view in this holder; the others are AppCompatTextViews.
   */
  @NonNull
  public final AppCompatEditText etInput;

  /**
   * Shares the id name rating with FeedbackAdapterPicListBinding's field, but each holder looks it
   * up only under its own root.
   */
  @NonNull
  public final AppCompatTextView rating;

  @NonNull
  public final AppCompatTextView tvInputLimit;

  @NonNull
  public final AppCompatTextView tvReasonsTitle;

  @NonNull
  public final AppCompatTextView tvShowSelectedReason;

  private FeedbackAdapterSalesReasonBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText etInput, @NonNull AppCompatTextView rating,
      @NonNull AppCompatTextView tvInputLimit, @NonNull AppCompatTextView tvReasonsTitle,
      @NonNull AppCompatTextView tvShowSelectedReason) {
    this.rootView = rootView;
    this.etInput = etInput;
    this.rating = rating;
    this.tvInputLimit = tvInputLimit;
    this.tvReasonsTitle = tvReasonsTitle;
    this.tvShowSelectedReason = tvShowSelectedReason;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedbackAdapterSalesReasonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedbackAdapterSalesReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets the parent generate the root's layout params.
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.feedback_adapter_sales_reason, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedbackAdapterSalesReasonBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block acts as a single exit: any null lookup breaks to the throw below, with id
    // still set to the view that was missing. For example, an absent tvInputLimit ends the checks
    // before tvReasonsTitle.
    missingId: {
      id = R.id.etInput;
      AppCompatEditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.rating;
      AppCompatTextView rating = ViewBindings.findChildViewById(rootView, id);
      if (rating == null) {
        break missingId;
      }

      id = R.id.tvInputLimit;
      AppCompatTextView tvInputLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvInputLimit == null) {
        break missingId;
      }

      id = R.id.tvReasonsTitle;
      AppCompatTextView tvReasonsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvReasonsTitle == null) {
        break missingId;
      }

      id = R.id.tvShowSelectedReason;
      AppCompatTextView tvShowSelectedReason = ViewBindings.findChildViewById(rootView, id);
      if (tvShowSelectedReason == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast only after all five children were
      // found.
      return new FeedbackAdapterSalesReasonBinding((ConstraintLayout) rootView, etInput, rating,
          tvInputLimit, tvReasonsTitle, tvShowSelectedReason);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
