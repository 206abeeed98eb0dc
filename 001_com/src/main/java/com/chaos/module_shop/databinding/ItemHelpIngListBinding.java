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
 * Binds the item_help_ing_list layout, whose ConstraintLayout root holds a logo image, a top
 * divider view, a nested RecyclerView and three text views. inflate creates the tree and passes
 * the root to bind, which finds each required child by ID, in field order, before calling the
 * private constructor. The binding only holds references. The RecyclerView gets no adapter or
 * layout manager here, so the caller must set them before it shows rows.
 */
public final class ItemHelpIngListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLogo;

  /**
   * Typed as plain View because only its ID is needed; no subclass cast takes place.
   */
  @NonNull
  public final View lineTop;

  @NonNull
  public final RecyclerView recyclerViewHeadList;

  @NonNull
  public final TextView tvBtn;

  @NonNull
  public final TextView tvCountdown;

  @NonNull
  public final TextView tvGoodsName;

  private ItemHelpIngListBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivLogo,
      @NonNull View lineTop, @NonNull RecyclerView recyclerViewHeadList, @NonNull TextView tvBtn,
      @NonNull TextView tvCountdown, @NonNull TextView tvGoodsName) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.lineTop = lineTop;
    this.recyclerViewHeadList = recyclerViewHeadList;
    this.tvBtn = tvBtn;
    this.tvCountdown = tvCountdown;
    this.tvGoodsName = tvGoodsName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHelpIngListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHelpIngListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so parent only supplies layout params. The optional addView
    // follows, and it requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_help_ing_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHelpIngListBinding bind(@NonNull View rootView) {
    int id;
    // Each assignment to id precedes its lookup, so a break always leaves id at the ID that
    // returned null. If recyclerView_head_list is missing, id equals R.id.recyclerView_head_list
    // and tv_btn, tv_countdown and tv_goods_name are not tried.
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
      // The local's type, RecyclerView, drives the cast inside findChildViewById. A view of
      // another class under this ID throws ClassCastException.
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

      id = R.id.tv_goods_name;
      TextView tvGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsName == null) {
        break missingId;
      }

      // The cast of the root happens last, after all six children resolved.
      return new ItemHelpIngListBinding((ConstraintLayout) rootView, ivLogo, lineTop,
          recyclerViewHeadList, tvBtn, tvCountdown, tvGoodsName);
    }
    // Translates id into its resource entry name so the failure points at the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
