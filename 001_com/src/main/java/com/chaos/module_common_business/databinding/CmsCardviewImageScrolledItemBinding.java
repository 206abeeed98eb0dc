/*
 * Binds the image-scrolled item layout: three ImageViews and a title TextView inside a root
 * ConstraintLayout. `inflate` creates R.layout.cms_cardview_image_scrolled_item and passes the
 * root to `bind`. `bind` looks the four children up in field order and returns an immutable holder
 * with them and the root. The first child that cannot be found stops binding with a
 * NullPointerException naming its resource id.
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

public final class CmsCardviewImageScrolledItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView igvBottom;

  @NonNull
  public final ImageView igvLogo;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView txtTitle;

  private CmsCardviewImageScrolledItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView igvBottom, @NonNull ImageView igvLogo, @NonNull ImageView img,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.igvBottom = igvBottom;
    this.igvLogo = igvLogo;
    this.img = img;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CmsCardviewImageScrolledItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CmsCardviewImageScrolledItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so `parent` only supplies layout params. The `addView` below attaches on
    // request and needs a non-null `parent`.
    View root = inflater.inflate(R.layout.cms_cardview_image_scrolled_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CmsCardviewImageScrolledItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this block with `id` still naming that view, so one shared
    // error path serves all four lookups.
    missingId: {
      id = R.id.igv_bottom;
      ImageView igvBottom = ViewBindings.findChildViewById(rootView, id);
      if (igvBottom == null) {
        break missingId;
      }

      // Reached only if igv_bottom was found. A miss here reports igv_logo, even if later views
      // are also absent.
      id = R.id.igv_logo;
      ImageView igvLogo = ViewBindings.findChildViewById(rootView, id);
      if (igvLogo == null) {
        break missingId;
      }

      id = R.id.img;
      // Each result is cast to its variable's type on assignment, so a view with this id that is
      // not an ImageView throws ClassCastException, not the missing-view exception.
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The root is cast here, so a root that is not a ConstraintLayout fails only after all four
      // lookups succeed.
      return new CmsCardviewImageScrolledItemBinding((ConstraintLayout) rootView, igvBottom,
          igvLogo, img, txtTitle);
    }
    // `getResourceName` expands `id` into its "package:id/name" form, for example "package:id/img"
    // when `img` is the first view missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
