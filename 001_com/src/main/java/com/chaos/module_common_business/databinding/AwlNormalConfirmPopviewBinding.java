/*
 * Gives typed access to the views of a confirm popup layout without data binding. bind looks up
 * each required child by id inside a labeled block. The first missing child breaks out of the
 * block, and the id last assigned becomes the resource name in a NullPointerException, so a
 * binding is built only when all eight children are found. The inflate overloads inflate
 * awl_normal_confirm_popview and hand the root to bind, which needs that root to be a
 * ConstraintLayout for its final cast.
 */
package com.chaos.module_common_business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.module_common_business.R;
import com.noober.background.view.BLTextView;

public final class AwlNormalConfirmPopviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clCancelConfirm;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final BLTextView tvCancel;

  @NonNull
  public final BLTextView tvConfirm;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final BLTextView tvGo;

  @NonNull
  public final TextView tvTitle;

  private AwlNormalConfirmPopviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCancelConfirm, @NonNull ConstraintLayout contentLayout,
      @NonNull AppCompatImageView ivClose, @NonNull BLTextView tvCancel,
      @NonNull BLTextView tvConfirm, @NonNull TextView tvContent, @NonNull BLTextView tvGo,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clCancelConfirm = clCancelConfirm;
    this.contentLayout = contentLayout;
    this.ivClose = ivClose;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvContent = tvContent;
    this.tvGo = tvGo;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AwlNormalConfirmPopviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AwlNormalConfirmPopviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind runs on the layout root; attaching happens
    // separately below, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.awl_normal_confirm_popview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Throws if any required child id is absent from the inflated layout.
    return bind(root);
  }

  @NonNull
  public static AwlNormalConfirmPopviewBinding bind(@NonNull View rootView) {
    // Assigned before each lookup so that, after a break, it still names the view that was not
    // found.
    int id;
    missingId: {
      // Lookups run in a fixed order, so if several views are missing only the first in this order
      // is reported.
      id = R.id.cl_cancel_confirm;
      ConstraintLayout clCancelConfirm = ViewBindings.findChildViewById(rootView, id);
      if (clCancelConfirm == null) {
        break missingId;
      }

      id = R.id.content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      BLTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      BLTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_go;
      BLTextView tvGo = ViewBindings.findChildViewById(rootView, id);
      if (tvGo == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root is cast, so binding a root that is not
      // a ConstraintLayout throws ClassCastException.
      return new AwlNormalConfirmPopviewBinding((ConstraintLayout) rootView, clCancelConfirm,
          contentLayout, ivClose, tvCancel, tvConfirm, tvContent, tvGo, tvTitle);
    }
    // Converts the failing id to its full package:type/name resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
