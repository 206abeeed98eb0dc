/*
 * Binds the cube-scrolled item layout. `inflate` creates R.layout.cms_cardview_cubescrolled_item
 * and hands the root to `bind`. `bind` finds the ImageView `img` and the TextView `txtTitle` and
 * wraps them with the root in an immutable holder. Lookups run in field order, and the first view
 * not found ends binding with a NullPointerException.
 */
package com.chaos.module_common_business.databinding;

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

import com.chaos.module_common_business.R;

public final class CmsCardviewCubescrolledItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView txtTitle;

  private CmsCardviewCubescrolledItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView img, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.img = img;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CmsCardviewCubescrolledItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CmsCardviewCubescrolledItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling `addView` below keeps the parent's layout params but attaches
    // only on request. If `attachToParent` is true, `parent` must not be null.
    View root = inflater.inflate(R.layout.cms_cardview_cubescrolled_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CmsCardviewCubescrolledItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If `img` is absent, `id` still holds R.id.img when the block is left. `getResourceName` then
    // turns it into its full "package:id/img" form for the message.
    missingId: {
      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout.
      return new CmsCardviewCubescrolledItemBinding((ConstraintLayout) rootView, img, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
