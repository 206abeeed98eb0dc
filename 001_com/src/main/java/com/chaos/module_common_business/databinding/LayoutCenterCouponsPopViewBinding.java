/*
 * Gives typed access to the views of the layout_center_coupons_pop_view layout: three
 * BLConstraintLayout panels, a picture panel, a cover frame, several image views, a RecyclerView,
 * a take-all text, two title texts and a plain view. inflate creates the view tree and passes it
 * to bind, which looks up each child and builds the binding through the private constructor.
 * clRoot is not looked up: it is the root view itself, so clRoot and getRoot return the same
 * object. A missing child stops bind with a NullPointerException that names its resource.
 */
package com.chaos.module_common_business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.module_common_business.R;
import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLTextView;

public final class LayoutCenterCouponsPopViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BLConstraintLayout clBottom;

  @NonNull
  public final BLConstraintLayout clContent;

  @NonNull
  public final BLConstraintLayout clDialogList;

  @NonNull
  public final ConstraintLayout clDialogPicture;

  /**
   * Same object as rootView; bind fills it by casting the root, not by a child lookup.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final FrameLayout flCover;

  @NonNull
  public final ImageView igvClose;

  @NonNull
  public final AppCompatImageView igvCover;

  @NonNull
  public final AppCompatImageView ivBg;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivFg;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final BLTextView tvTakeAll;

  @NonNull
  public final AppCompatTextView tvTitleAmount;

  @NonNull
  public final AppCompatTextView tvTitleOther;

  @NonNull
  public final View view;

  /**
   * bind is the only caller, and it passes the root twice, once as rootView and once as clRoot.
   */
  private LayoutCenterCouponsPopViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull BLConstraintLayout clBottom, @NonNull BLConstraintLayout clContent,
      @NonNull BLConstraintLayout clDialogList, @NonNull ConstraintLayout clDialogPicture,
      @NonNull ConstraintLayout clRoot, @NonNull FrameLayout flCover, @NonNull ImageView igvClose,
      @NonNull AppCompatImageView igvCover, @NonNull AppCompatImageView ivBg,
      @NonNull AppCompatImageView ivClose, @NonNull AppCompatImageView ivFg,
      @NonNull RecyclerView recyclerView, @NonNull BLTextView tvTakeAll,
      @NonNull AppCompatTextView tvTitleAmount, @NonNull AppCompatTextView tvTitleOther,
      @NonNull View view) {
    this.rootView = rootView;
    this.clBottom = clBottom;
    this.clContent = clContent;
    this.clDialogList = clDialogList;
    this.clDialogPicture = clDialogPicture;
    this.clRoot = clRoot;
    this.flCover = flCover;
    this.igvClose = igvClose;
    this.igvCover = igvCover;
    this.ivBg = ivBg;
    this.ivClose = ivClose;
    this.ivFg = ivFg;
    this.recyclerView = recyclerView;
    this.tvTakeAll = tvTakeAll;
    this.tvTitleAmount = tvTitleAmount;
    this.tvTitleOther = tvTitleOther;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCenterCouponsPopViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCenterCouponsPopViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the root take layout params from parent without
    // being added to it; addView below does the attaching when it is requested.
    View root = inflater.inflate(R.layout.layout_center_coupons_pop_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCenterCouponsPopViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Failures leave the block by break, with id still set to the view that was not found; success
    // returns from inside it, so the code after the block runs only on error.
    missingId: {
      id = R.id.cl_bottom;
      BLConstraintLayout clBottom = ViewBindings.findChildViewById(rootView, id);
      if (clBottom == null) {
        break missingId;
      }

      id = R.id.cl_content;
      BLConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.cl_dialog_list;
      BLConstraintLayout clDialogList = ViewBindings.findChildViewById(rootView, id);
      if (clDialogList == null) {
        break missingId;
      }

      id = R.id.cl_dialog_picture;
      ConstraintLayout clDialogPicture = ViewBindings.findChildViewById(rootView, id);
      if (clDialogPicture == null) {
        break missingId;
      }

      // No lookup is needed for the root, so this step cannot report a missing id; it throws
      // ClassCastException instead if the root is not a ConstraintLayout.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.fl_cover;
      FrameLayout flCover = ViewBindings.findChildViewById(rootView, id);
      if (flCover == null) {
        break missingId;
      }

      id = R.id.igv_close;
      ImageView igvClose = ViewBindings.findChildViewById(rootView, id);
      if (igvClose == null) {
        break missingId;
      }

      id = R.id.igv_cover;
      AppCompatImageView igvCover = ViewBindings.findChildViewById(rootView, id);
      if (igvCover == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      AppCompatImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_fg;
      AppCompatImageView ivFg = ViewBindings.findChildViewById(rootView, id);
      if (ivFg == null) {
        break missingId;
      }

      // The lookup order decides which id is reported when several are missing. If both
      // recyclerView and tv_take_all are absent, the break at recyclerView leaves id on it, so
      // only that name appears.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_take_all;
      BLTextView tvTakeAll = ViewBindings.findChildViewById(rootView, id);
      if (tvTakeAll == null) {
        break missingId;
      }

      id = R.id.tv_title_amount;
      AppCompatTextView tvTitleAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleAmount == null) {
        break missingId;
      }

      id = R.id.tv_title_other;
      AppCompatTextView tvTitleOther = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleOther == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The root is cast again here for rootView; it is the same reference already held in clRoot.
      return new LayoutCenterCouponsPopViewBinding((ConstraintLayout) rootView, clBottom, clContent,
          clDialogList, clDialogPicture, clRoot, flCover, igvClose, igvCover, ivBg, ivClose, ivFg,
          recyclerView, tvTakeAll, tvTitleAmount, tvTitleOther, view);
    }
    // getResourceName gives the failing id in its full package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
