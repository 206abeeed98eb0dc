/*
 * Binds the pop_pws_error layout, a ConstraintLayout root with two plain Views and four TextViews,
 * into an object with one public typed field per child. Either inflate method leads to bind. bind
 * checks line2, tv_content, tv_no, tv_title, tv_yes and view_line in that order, and returns the
 * binding only when all six are found.
 */
package com.chaos.module_coolcash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.module_coolcash.R;

public final class PopPwsErrorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * line2 and viewLine are typed as plain View, so their ids may sit on a view of any class; only
   * the TextView fields constrain their view's class.
   */
  @NonNull
  public final View line2;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvNo;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvYes;

  @NonNull
  public final View viewLine;

  private PopPwsErrorBinding(@NonNull ConstraintLayout rootView, @NonNull View line2,
      @NonNull TextView tvContent, @NonNull TextView tvNo, @NonNull TextView tvTitle,
      @NonNull TextView tvYes, @NonNull View viewLine) {
    this.rootView = rootView;
    this.line2 = line2;
    this.tvContent = tvContent;
    this.tvNo = tvNo;
    this.tvTitle = tvTitle;
    this.tvYes = tvYes;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopPwsErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopPwsErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below, not by the inflater, so that root stays the layout's own
    // top view for bind.
    View root = inflater.inflate(R.layout.pop_pws_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopPwsErrorBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // A missing line2 is reported even if later views are also missing, since the search stops
      // at the first failure.
      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_no;
      TextView tvNo = ViewBindings.findChildViewById(rootView, id);
      if (tvNo == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_yes;
      TextView tvYes = ViewBindings.findChildViewById(rootView, id);
      if (tvYes == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other class throws ClassCastException here after
      // all six lookups succeed.
      return new PopPwsErrorBinding((ConstraintLayout) rootView, line2, tvContent, tvNo, tvTitle,
          tvYes, viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
