/*
 * Wraps the pop_input_confirm layout: an SKT1EditText field, a title and two tip texts, cancel and
 * confirm texts, and two divider views under a ConstraintLayout root. inflate creates the view
 * tree, and bind resolves the eight children by id in order. It returns a binding only when every
 * one of them was found. A missing child stops the checks and raises a NullPointerException naming
 * its resource id. The binding keeps only these references, and getRoot returns the
 * ConstraintLayout.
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
import com.chaos.module_coolcash.common.view.SKT1EditText;

public final class PopInputConfirmBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as SKT1EditText, so bind's generic lookup is cast to that class; a layout that declares
   * another class for et_input fails at that assignment with ClassCastException.
   */
  @NonNull
  public final SKT1EditText etInput;

  @NonNull
  public final View lineVertical;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvTips;

  /**
   * tvTips2 maps to the id tv_tips_2, which is checked right after tv_tips.
   */
  @NonNull
  public final TextView tvTips2;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewLine;

  private PopInputConfirmBinding(@NonNull ConstraintLayout rootView, @NonNull SKT1EditText etInput,
      @NonNull View lineVertical, @NonNull TextView tvCancel, @NonNull TextView tvConfirm,
      @NonNull TextView tvTips, @NonNull TextView tvTips2, @NonNull TextView tvTitle,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.etInput = etInput;
    this.lineVertical = lineVertical;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvTips = tvTips;
    this.tvTips2 = tvTips2;
    this.tvTitle = tvTitle;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopInputConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no parent layout params; the caller adds getRoot() to its
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopInputConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; only addView below does, and it throws NullPointerException
    // if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.pop_input_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopInputConfirmBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.et_input;
      SKT1EditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.line_vertical;
      View lineVertical = ViewBindings.findChildViewById(rootView, id);
      if (lineVertical == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_tips_2;
      TextView tvTips2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTips2 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // All eight lookups succeeded here; the cast requires a ConstraintLayout root element.
      return new PopInputConfirmBinding((ConstraintLayout) rootView, etInput, lineVertical,
          tvCancel, tvConfirm, tvTips, tvTips2, tvTitle, viewLine);
    }
    // id is the failed lookup, e.g. a missing tv_tips_2 gives a message naming it, while tv_title
    // and view_line go unchecked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
