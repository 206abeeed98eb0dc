/*
 * Binds the pop_transfer_desc layout to typed fields: an EditText et_remark_content, text views
 * tv_cancel, tv_confirm and tv_trasger_desc, and the ConstraintLayout root. The inflate overloads
 * create the view tree and pass it to bind. bind resolves the four ids in declaration order and
 * throws a NullPointerException naming the first one missing; otherwise every field is non-null.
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

public final class PopTransferDescBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as EditText, so the view found under et_remark_content must be an EditText or a
   * subclass.
   */
  @NonNull
  public final EditText etRemarkContent;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvTrasgerDesc;

  private PopTransferDescBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etRemarkContent, @NonNull TextView tvCancel, @NonNull TextView tvConfirm,
      @NonNull TextView tvTrasgerDesc) {
    this.rootView = rootView;
    this.etRemarkContent = etRemarkContent;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvTrasgerDesc = tvTrasgerDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopTransferDescBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopTransferDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is sized by parent's layout params but left detached. A true attachToParent adds it
    // below and then needs parent to be non-null.
    View root = inflater.inflate(R.layout.pop_transfer_desc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopTransferDescBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.et_remark_content;
      EditText etRemarkContent = ViewBindings.findChildViewById(rootView, id);
      if (etRemarkContent == null) {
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

      // Reached only after et_remark_content, tv_cancel and tv_confirm resolved. If this last
      // lookup fails, id is tv_trasger_desc and the message names it.
      id = R.id.tv_trasger_desc;
      TextView tvTrasgerDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvTrasgerDesc == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root that is not a ConstraintLayout throws
      // ClassCastException instead of the missing-view error.
      return new PopTransferDescBinding((ConstraintLayout) rootView, etRemarkContent, tvCancel,
          tvConfirm, tvTrasgerDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
