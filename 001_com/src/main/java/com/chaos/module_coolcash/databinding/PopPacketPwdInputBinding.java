/*
 * Binds the pop_packet_pwd_input layout to final fields: an SKT1EditText code field, a title, two
 * tip texts, confirm and continue texts and two plain View lines under a ConstraintLayout root.
 * inflate produces the root and passes it to bind. bind checks all eight children in order and
 * builds the binding only when every one is present; otherwise it throws naming the first missing
 * id.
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

public final class PopPacketPwdInputBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SKT1EditText etCode;

  /**
   * Held as a plain View, so any view class at line_vertical satisfies the lookup; viewLine is
   * typed the same way.
   */
  @NonNull
  public final View lineVertical;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvContinue;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTips2;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewLine;

  /**
   * Private; bind calls it only after every lookup succeeded, with arguments in field order.
   */
  private PopPacketPwdInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull SKT1EditText etCode, @NonNull View lineVertical, @NonNull TextView tvConfirm,
      @NonNull TextView tvContinue, @NonNull TextView tvTips, @NonNull TextView tvTips2,
      @NonNull TextView tvTitle, @NonNull View viewLine) {
    this.rootView = rootView;
    this.etCode = etCode;
    this.lineVertical = lineVertical;
    this.tvConfirm = tvConfirm;
    this.tvContinue = tvContinue;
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
  public static PopPacketPwdInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopPacketPwdInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false leaves attaching to the addView step below; parent, if given, still shapes the root's
    // layout params.
    View root = inflater.inflate(R.layout.pop_packet_pwd_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopPacketPwdInputBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; id then holds the missing view's id.
    int id;
    missingId: {
      // Order matters for the error message: with both tv_tips and tv_tips_2 missing, id stops at
      // R.id.tv_tips, and since et_code is checked first, a missing code field is reported before
      // anything else.
      id = R.id.et_code;
      SKT1EditText etCode = ViewBindings.findChildViewById(rootView, id);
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

      // The cast requires the layout root to be a ConstraintLayout.
      return new PopPacketPwdInputBinding((ConstraintLayout) rootView, etCode, lineVertical,
          tvConfirm, tvContinue, tvTips, tvTips2, tvTitle, viewLine);
    }
    // The missing id is shown as its full resource name rather than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
