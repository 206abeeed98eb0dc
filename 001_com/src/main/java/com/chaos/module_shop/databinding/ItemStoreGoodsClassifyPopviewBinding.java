/*
 * Binds the item_store_goods_classify_popview layout with the same four fields and IDs as the
 * item_store_goods_classify binding: the ConstraintLayout root as itemLayout, an ImageView, a
 * FrameLayout and a TextView. inflate builds the tree and hands it to bind. bind verifies the
 * three children in order and constructs the binding only after all of them are found.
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

public final class ItemStoreGoodsClassifyPopviewBinding implements ViewBinding {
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

  private ItemStoreGoodsClassifyPopviewBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemStoreGoodsClassifyPopviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStoreGoodsClassifyPopviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The call returns the inflated row, not parent, because attachToRoot is false. parent must be
    // non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.item_store_goods_classify_popview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStoreGoodsClassifyPopviewBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the first required view that is missing.
    int id;
    missingId: {
      // The root doubles as itemLayout and is cast before any lookup, so a root of another type
      // fails with a ClassCastException.
      ConstraintLayout itemLayout = (ConstraintLayout) rootView;

      id = R.id.iv_icon;
      // Searching only under rootView keeps these IDs, which are shared with
      // item_store_goods_classify, from matching views outside this row.
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.layout_iv;
      FrameLayout layoutIv = ViewBindings.findChildViewById(rootView, id);
      if (layoutIv == null) {
        break missingId;
      }

      id = R.id.tv_classifyName;
      TextView tvClassifyName = ViewBindings.findChildViewById(rootView, id);
      if (tvClassifyName == null) {
        break missingId;
      }

      return new ItemStoreGoodsClassifyPopviewBinding((ConstraintLayout) rootView, itemLayout,
          ivIcon, layoutIv, tvClassifyName);
    }
    // If only layout_iv is absent, id still holds R.id.layout_iv and the message reads "Missing
    // required view with ID: <package>:id/layout_iv".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
