/*
 * Binds the item_store_goods_classify layout: a ConstraintLayout root, also exposed as itemLayout,
 * plus an ImageView, a FrameLayout and a TextView found by ID below it. Callers inflate it, with
 * or without a parent, or bind an existing view. Both paths end in bind, which checks the three
 * children in order and throws, naming the first one that is absent.
 */
package com.chaos.module_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.module_shop.R;

public final class ItemStoreGoodsClassifyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout itemLayout;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final FrameLayout layoutIv;

  @NonNull
  public final TextView tvClassifyName;

  private ItemStoreGoodsClassifyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout itemLayout, @NonNull ImageView ivIcon,
      @NonNull FrameLayout layoutIv, @NonNull TextView tvClassifyName) {
    this.rootView = rootView;
    this.itemLayout = itemLayout;
    this.ivIcon = ivIcon;
    this.layoutIv = layoutIv;
    this.tvClassifyName = tvClassifyName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStoreGoodsClassifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStoreGoodsClassifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only generates layout params; attaching by hand afterwards keeps the
    // returned root as the new view. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.item_store_goods_classify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStoreGoodsClassifyBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the first required view that is missing.
    int id;
    missingId: {
      // itemLayout is rootView itself. The cast comes before any lookup, so a root that is not a
      // ConstraintLayout throws a ClassCastException instead of the missing-view error.
      ConstraintLayout itemLayout = (ConstraintLayout) rootView;

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.layout_iv;
      FrameLayout layoutIv = ViewBindings.findChildViewById(rootView, id);
      if (layoutIv == null) {
        break missingId;
      }

      // The ID tv_classifyName is mixed case, and a missing view is reported as
      // "<package>:id/tv_classifyName" with that exact spelling.
      id = R.id.tv_classifyName;
      TextView tvClassifyName = ViewBindings.findChildViewById(rootView, id);
      if (tvClassifyName == null) {
        break missingId;
      }

      return new ItemStoreGoodsClassifyBinding((ConstraintLayout) rootView, itemLayout, ivIcon,
          layoutIv, tvClassifyName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
