/*
 * Provides typed access to the eight views of the view_input_internation_transfer_info layout
 * under a ConstraintLayout root. inflate creates the tree and delegates to bind, which fetches
 * each child by id. Only when every child is present does bind store them in final fields
 * alongside the root. A missing child stops binding with a NullPointerException that names the
 * resource, so a holder never has null fields.
 */
package com.chaos.module_coolcash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.module_coolcash.R;

public final class ViewInputInternationTransferInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final ImageView ivArrowDown;

  @NonNull
  public final View line;

  /**
   * A ConstraintLayout found by id below the root, separate from rootView, and required like every
   * other child.
   */
  @NonNull
  public final ConstraintLayout starLayout;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvStar;

  @NonNull
  public final TextView tvTitle;

  private ViewInputInternationTransferInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etContent, @NonNull ImageView ivArrowDown, @NonNull View line,
      @NonNull ConstraintLayout starLayout, @NonNull TextView tvLeft, @NonNull TextView tvRemark,
      @NonNull TextView tvStar, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.ivArrowDown = ivArrowDown;
    this.line = line;
    this.starLayout = starLayout;
    this.tvLeft = tvLeft;
    this.tvRemark = tvRemark;
    this.tvStar = tvStar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewInputInternationTransferInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewInputInternationTransferInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so parent contributes layout params only. A true attachToParent
    // adds the root afterwards, which throws if parent is null.
    View root = inflater.inflate(R.layout.view_input_internation_transfer_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewInputInternationTransferInfoBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by resource name.
    int id;
    // Ids are tried alphabetically from et_content to tv_title, and after a miss the remaining
    // lookups are skipped. With line and tv_left both absent, the error names line.
    missingId: {
      id = R.id.et_content;
      // findChildViewById searches the root's children and their subtrees, not the root itself.
      // Its result is cast to EditText on assignment, so a view of another class throws
      // ClassCastException.
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.iv_arrow_down;
      ImageView ivArrowDown = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowDown == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.star_layout;
      ConstraintLayout starLayout = ViewBindings.findChildViewById(rootView, id);
      if (starLayout == null) {
        break missingId;
      }

      id = R.id.tv_left;
      TextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_star;
      TextView tvStar = ViewBindings.findChildViewById(rootView, id);
      if (tvStar == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after every child has been found.
      return new ViewInputInternationTransferInfoBinding((ConstraintLayout) rootView, etContent,
          ivArrowDown, line, starLayout, tvLeft, tvRemark, tvStar, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
