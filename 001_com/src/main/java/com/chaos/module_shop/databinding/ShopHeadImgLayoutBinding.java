/*
 * View binding for shop_head_img_layout. inflate loads the layout, and bind looks up two required
 * ImageView children of a RelativeLayout root, throwing if either is absent. Instances are created
 * only through bind and hold their views in final fields.
 */
package com.chaos.module_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.module_shop.R;

public final class ShopHeadImgLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgStoreHead;

  private ShopHeadImgLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgClose,
      @NonNull ImageView imgStoreHead) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.imgStoreHead = imgStoreHead;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShopHeadImgLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShopHeadImgLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the view to parent only when asked, so binding always
    // runs on the inflated root.
    View root = inflater.inflate(R.layout.shop_head_img_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShopHeadImgLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block exits on the first missing child, with id still holding that child's id.
    // For example, if img_close exists but img_store_head does not, id is R.id.img_store_head and
    // the exception message names it.
    missingId: {
      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.img_store_head;
      ImageView imgStoreHead = ViewBindings.findChildViewById(rootView, id);
      if (imgStoreHead == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout; any other view type throws
      // ClassCastException.
      return new ShopHeadImgLayoutBinding((RelativeLayout) rootView, imgClose, imgStoreHead);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
