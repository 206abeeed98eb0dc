/*
 * Wraps the pop_invite_code layout: an EditText for the code, title and tip texts, confirm and
 * continue texts, and two divider views under a ConstraintLayout root. inflate builds the tree and
 * passes it to bind, which resolves the seven children by id in a fixed order and throws on the
 * first one missing. Only view references are held, and getRoot returns the ConstraintLayout to
 * display.
 */
package com.chaos.module_coolcash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.module_coolcash.R;

public final class PopInviteCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final View lineVertical;

  @NonNull
  public final TextView tvConfirm;

  /**
   * tvContinue and tvConfirm are separate required views; the layout must define both tv_continue
   * and tv_confirm or bind throws.
   */
  @NonNull
  public final TextView tvContinue;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewLine;

  private PopInviteCodeBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etCode,
      @NonNull View lineVertical, @NonNull TextView tvConfirm, @NonNull TextView tvContinue,
      @NonNull TextView tvTips, @NonNull TextView tvTitle, @NonNull View viewLine) {
    this.rootView = rootView;
    this.etCode = etCode;
    this.lineVertical = lineVertical;
    this.tvConfirm = tvConfirm;
    this.tvContinue = tvContinue;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopInviteCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached root, so the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopInviteCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here; attaching is left to addView, which
    // throws NullPointerException for a null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.pop_invite_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopInviteCodeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // et_code is checked first, so a layout missing several views reports et_code if it is among
      // them.
      id = R.id.et_code;
      EditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.line_vertical;
      View lineVertical = ViewBindings.findChildViewById(rootView, id);
      if (lineVertical == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_continue;
      TextView tvContinue = ViewBindings.findChildViewById(rootView, id);
      if (tvContinue == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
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

      // Reached once all seven views were found; the cast fails with ClassCastException if the
      // root element is not a ConstraintLayout.
      return new PopInviteCodeBinding((ConstraintLayout) rootView, etCode, lineVertical, tvConfirm,
          tvContinue, tvTips, tvTitle, viewLine);
    }
    // getResourceName turns the numeric id into its full resource name, so a missing view_line,
    // the last check, is reported by name rather than as a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
