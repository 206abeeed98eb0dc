/*
 * Wraps the item_ship_info_img layout, a LinearLayout root holding one image view. inflate builds
 * the tree and passes it to bind. bind finds the image by id and throws if it is absent, so a
 * returned binding always holds both views.
 */
package com.chaos.module_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.module_shop.R;

public final class ItemShipInfoImgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivShipInfoImg;

  private ItemShipInfoImgBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivShipInfoImg) {
    this.rootView = rootView;
    this.ivShipInfoImg = ivShipInfoImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShipInfoImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShipInfoImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs the root's layout params here. Attaching is done separately by
    // addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_ship_info_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShipInfoImgBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the single required child, so any failure names iv_ship_info_img.
      id = R.id.iv_ship_info_img;
      ImageView ivShipInfoImg = ViewBindings.findChildViewById(rootView, id);
      if (ivShipInfoImg == null) {
        break missingId;
      }

      return new ItemShipInfoImgBinding((LinearLayout) rootView, ivShipInfoImg);
    }
    // The resource name from id goes into the NullPointerException text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
