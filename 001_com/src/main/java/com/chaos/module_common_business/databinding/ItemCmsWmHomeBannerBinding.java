/*
 * Binds the item_cms_wm_home_banner layout, whose root ConstraintLayout is exposed both through
 * getRoot and as clBg. The layout must contain one child with the id cl_insize_no_data. inflate
 * builds the tree and defers to bind, which either returns a binding with every field non-null or
 * throws NullPointerException naming the missing id.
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

import com.chaos.module_common_business.R;

public final class ItemCmsWmHomeBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, because bind casts the root into it instead of searching for a child.
   */
  @NonNull
  public final ConstraintLayout clBg;

  @NonNull
  public final ConstraintLayout clInsizeNoData;

  private ItemCmsWmHomeBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBg, @NonNull ConstraintLayout clInsizeNoData) {
    this.rootView = rootView;
    this.clBg = clBg;
    this.clInsizeNoData = clInsizeNoData;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCmsWmHomeBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCmsWmHomeBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching so that the layout's own root is returned.
    // attachToParent true with a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.item_cms_wm_home_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCmsWmHomeBannerBinding bind(@NonNull View rootView) {
    ConstraintLayout clBg = (ConstraintLayout) rootView;

    int id = R.id.cl_insize_no_data;
    ConstraintLayout clInsizeNoData = ViewBindings.findChildViewById(rootView, id);
    if (clInsizeNoData == null) {
      // getResourceName gives the full package:id/cl_insize_no_data form used in the message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ItemCmsWmHomeBannerBinding((ConstraintLayout) rootView, clBg, clInsizeNoData);
  }
}
