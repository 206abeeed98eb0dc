/*
 * Binds the item_special layout, whose ConstraintLayout root is also exposed as itemLayout, to one
 * ImageView and three TextViews found by ID beneath it. inflate creates the tree and always
 * delegates to bind. bind validates the four children in a fixed order and reports the first one
 * missing, so any binding it returns has every field set.
 */
package com.chaos.module_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.module_shop.R;

public final class ItemSpecialBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as rootView; bind assigns it from the root, not from a lookup.
   */
  @NonNull
  public final ConstraintLayout itemLayout;

  @NonNull
  public final ImageView ivGo;

  @NonNull
  public final TextView tvGoDeliveryArea;

  @NonNull
  public final TextView tvNotDeliveryArea;

  @NonNull
  public final TextView tvTitle;

  private ItemSpecialBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout itemLayout, @NonNull ImageView ivGo,
      @NonNull TextView tvGoDeliveryArea, @NonNull TextView tvNotDeliveryArea,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.itemLayout = itemLayout;
    this.ivGo = ivGo;
    this.tvGoDeliveryArea = tvGoDeliveryArea;
    this.tvNotDeliveryArea = tvNotDeliveryArea;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpecialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpecialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so the call returns the row itself. When attachToParent is
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_special, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpecialBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the first required view that is missing.
    int id;
    missingId: {
      // This cast comes before the lookups, so a root that is not a ConstraintLayout fails with a
      // ClassCastException before any ID is checked.
      ConstraintLayout itemLayout = (ConstraintLayout) rootView;

      id = R.id.iv_go;
      // findChildViewById looks only below the root and returns null if rootView is not a
      // ViewGroup.
      ImageView ivGo = ViewBindings.findChildViewById(rootView, id);
      if (ivGo == null) {
        break missingId;
      }

      id = R.id.tv_go_delivery_area;
      // If tv_go_delivery_area and tv_not_delivery_area are both absent, the message names
      // tv_go_delivery_area, because it is checked first.
      TextView tvGoDeliveryArea = ViewBindings.findChildViewById(rootView, id);
      if (tvGoDeliveryArea == null) {
        break missingId;
      }

      id = R.id.tv_not_delivery_area;
      TextView tvNotDeliveryArea = ViewBindings.findChildViewById(rootView, id);
      if (tvNotDeliveryArea == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemSpecialBinding((ConstraintLayout) rootView, itemLayout, ivGo,
          tvGoDeliveryArea, tvNotDeliveryArea, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
