/*
 * Exposes the trajectory_of_feedback_left_text_view and trajectory_of_feedback_right_text_view
 * children of the tree from R.layout.item_traject_of_feedback as typed fields. The inflate
 * overloads create the tree and forward its root to bind. bind finds both text views by id and
 * returns an instance holding them and the root. If either is absent, bind throws a
 * NullPointerException naming that id.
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

public final class ItemTrajectOfFeedbackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView trajectoryOfFeedbackLeftTextView;

  @NonNull
  public final TextView trajectoryOfFeedbackRightTextView;

  private ItemTrajectOfFeedbackBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView trajectoryOfFeedbackLeftTextView,
      @NonNull TextView trajectoryOfFeedbackRightTextView) {
    this.rootView = rootView;
    this.trajectoryOfFeedbackLeftTextView = trajectoryOfFeedbackLeftTextView;
    this.trajectoryOfFeedbackRightTextView = trajectoryOfFeedbackRightTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTrajectOfFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTrajectOfFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false returns the layout root and still gives it layout
    // params for parent. The root is added manually afterwards, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_traject_of_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTrajectOfFeedbackBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in `id`.
    int id;
    missingId: {
      // The left view is looked up before the right one. When both are missing, only the left id
      // is reported, because the block is left at the first null.
      id = R.id.trajectory_of_feedback_left_text_view;
      TextView trajectoryOfFeedbackLeftTextView = ViewBindings.findChildViewById(rootView, id);
      if (trajectoryOfFeedbackLeftTextView == null) {
        break missingId;
      }

      id = R.id.trajectory_of_feedback_right_text_view;
      TextView trajectoryOfFeedbackRightTextView = ViewBindings.findChildViewById(rootView, id);
      if (trajectoryOfFeedbackRightTextView == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only after both lookups succeed. A different root
      // type then throws ClassCastException.
      return new ItemTrajectOfFeedbackBinding((ConstraintLayout) rootView,
          trajectoryOfFeedbackLeftTextView, trajectoryOfFeedbackRightTextView);
    }
    // getResourceName converts the id left in `id` to a readable name, such as
    // <package>:id/trajectory_of_feedback_right_text_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
