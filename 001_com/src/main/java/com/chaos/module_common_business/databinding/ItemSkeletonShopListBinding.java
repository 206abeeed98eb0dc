/*
 * Wraps the item_skeleton_shop_list layout, whose only required child is content_view. inflate
 * expands the layout, using the optional parent only for layout params, attaches it only when
 * asked, and passes the root to bind. bind casts the root to ConstraintLayout and returns the
 * holder, or throws a NullPointerException naming content_view when that child is absent.
 */
package com.chaos.module_common_business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.lib_common.widget.LightningNomalView;
import com.chaos.module_common_business.R;

public final class ItemSkeletonShopListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LightningNomalView contentView;

  private ItemSkeletonShopListBinding(@NonNull ConstraintLayout rootView,
      @NonNull LightningNomalView contentView) {
    this.rootView = rootView;
    this.contentView = contentView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSkeletonShopListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout_* attributes are not turned into layout params, so the
    // caller sets them when adding the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSkeletonShopListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_skeleton_shop_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSkeletonShopListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error names the first missing view.
    int id;
    missingId: {
      id = R.id.content_view;
      LightningNomalView contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      // The root is cast only after the child lookup, so a missing content_view is reported before
      // a wrong root class could raise ClassCastException.
      return new ItemSkeletonShopListBinding((ConstraintLayout) rootView, contentView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
