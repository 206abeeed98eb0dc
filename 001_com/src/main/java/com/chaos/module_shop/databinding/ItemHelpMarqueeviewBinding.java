package com.chaos.module_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.module_shop.R;

/**
 * Binds the item_help_marqueeview layout, which, unlike its neighbours, has a LinearLayout root.
 * That root holds an avatar image, a goods image and a text view. inflate builds the tree and
 * calls bind, which resolves the three children by ID. The root itself is exposed twice, through
 * getRoot() and through layoutRoot.
 */
public final class ItemHelpMarqueeviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivGoods;

  /**
   * The same object as rootView, assigned in bind without any lookup.
   */
  @NonNull
  public final LinearLayout layoutRoot;

  @NonNull
  public final TextView tvDes;

  private ItemHelpMarqueeviewBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAvatar,
      @NonNull ImageView ivGoods, @NonNull LinearLayout layoutRoot, @NonNull TextView tvDes) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivGoods = ivGoods;
    this.layoutRoot = layoutRoot;
    this.tvDes = tvDes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHelpMarqueeviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHelpMarqueeviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params only, and the root is added to it afterwards only on
    // request.
    View root = inflater.inflate(R.layout.item_help_marqueeview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHelpMarqueeviewBinding bind(@NonNull View rootView) {
    int id;
    // iv_avatar, iv_goods and tv_des are checked in that order, and id records the one being
    // searched. A break therefore leaves the first missing ID in id.
    missingId: {
      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_goods;
      ImageView ivGoods = ViewBindings.findChildViewById(rootView, id);
      if (ivGoods == null) {
        break missingId;
      }

      // layoutRoot comes from casting the root rather than from a lookup, so it cannot be missing.
      // A root that is not a LinearLayout throws ClassCastException here, after iv_avatar and
      // iv_goods were found.
      LinearLayout layoutRoot = (LinearLayout) rootView;

      id = R.id.tv_des;
      TextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      // Both the first and the fourth argument are the same root view.
      return new ItemHelpMarqueeviewBinding((LinearLayout) rootView, ivAvatar, ivGoods, layoutRoot,
          tvDes);
    }
    // The resource name of the last ID tried becomes part of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
