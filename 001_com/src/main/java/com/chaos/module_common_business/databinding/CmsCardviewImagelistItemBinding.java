/*
 * Holds typed references to the views of the cms_cardview_imagelist_item layout. inflate builds
 * the tree and passes its root to bind, which checks that the single required image child exists
 * before wrapping it. The root is exposed twice, as getRoot and as itemCl, so both refer to one
 * ConstraintLayout instance.
 */
package com.chaos.module_common_business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.module_common_business.R;

public final class CmsCardviewImagelistItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView igvPic;

  @NonNull
  public final ConstraintLayout itemCl;

  private CmsCardviewImagelistItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView igvPic, @NonNull ConstraintLayout itemCl) {
    this.rootView = rootView;
    this.igvPic = igvPic;
    this.itemCl = itemCl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CmsCardviewImagelistItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CmsCardviewImagelistItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs the layout params here; attaching happens in the addView below, so a
    // null parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.cms_cardview_imagelist_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CmsCardviewImagelistItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // igv_pic is searched beneath the root; if it is absent, id still holds its value, so the
      // exception names R.id.igv_pic.
      id = R.id.igv_pic;
      ImageView igvPic = ViewBindings.findChildViewById(rootView, id);
      if (igvPic == null) {
        break missingId;
      }

      ConstraintLayout itemCl = (ConstraintLayout) rootView;

      return new CmsCardviewImagelistItemBinding((ConstraintLayout) rootView, igvPic, itemCl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
