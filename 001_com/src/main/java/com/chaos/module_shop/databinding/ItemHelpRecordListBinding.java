package com.chaos.module_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.module_shop.R;

/**
 * Binds the item_help_record_list layout: a ConstraintLayout root with a logo, a top divider view,
 * a nested RecyclerView, a button-like text view, a countdown text view and a description text
 * view. inflate builds the tree and passes the root to bind, which resolves those six IDs in field
 * order before construction. The ID set matches ItemHelpIngListBinding except that tv_des takes
 * the place of tv_goods_name. Each layout must still declare its own set, since each binding
 * searches only its own tree.
 */
public final class ItemHelpRecordListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final View lineTop;

  /**
   * Only located here. Its adapter and layout manager are not configured by this binding.
   */
  @NonNull
  public final RecyclerView recyclerViewHeadList;

  @NonNull
  public final TextView tvBtn;

  @NonNull
  public final TextView tvCountdown;

  @NonNull
  public final TextView tvDes;

  private ItemHelpRecordListBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivLogo,
      @NonNull View lineTop, @NonNull RecyclerView recyclerViewHeadList, @NonNull TextView tvBtn,
      @NonNull TextView tvCountdown, @NonNull TextView tvDes) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.lineTop = lineTop;
    this.recyclerViewHeadList = recyclerViewHeadList;
    this.tvBtn = tvBtn;
    this.tvCountdown = tvCountdown;
    this.tvDes = tvDes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHelpRecordListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHelpRecordListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false gives the root parent-based layout params without adding
    // it. Attachment happens next only when attachToParent is true, and then parent cannot be
    // null.
    View root = inflater.inflate(R.layout.item_help_record_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHelpRecordListBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first miss and id keeps that ID. For example, a layout lacking
    // tv_countdown, the fifth, breaks with id equal to R.id.tv_countdown, and tv_des is never
    // checked.
    missingId: {
      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.line_top;
      View lineTop = ViewBindings.findChildViewById(rootView, id);
      if (lineTop == null) {
        break missingId;
      }

      id = R.id.recyclerView_head_list;
      // The declared local type makes findChildViewById cast the found view. A non-RecyclerView
      // under this ID throws ClassCastException instead of the missing-ID error.
      RecyclerView recyclerViewHeadList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewHeadList == null) {
        break missingId;
      }

      id = R.id.tv_btn;
      TextView tvBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvBtn == null) {
        break missingId;
      }

      id = R.id.tv_countdown;
      TextView tvCountdown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdown == null) {
        break missingId;
      }

      id = R.id.tv_des;
      TextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all six children were found.
      return new ItemHelpRecordListBinding((ConstraintLayout) rootView, ivLogo, lineTop,
          recyclerViewHeadList, tvBtn, tvCountdown, tvDes);
    }
    // Produces the readable resource name of id for the thrown message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
