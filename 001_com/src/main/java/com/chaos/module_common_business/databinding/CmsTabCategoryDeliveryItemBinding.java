/*
 * Binds a tab-category delivery item laid out in a ConstraintLayout to its two image views and its
 * menu text. The children are resolved by ID once, so code that shows the item can set them
 * directly. inflate builds the view tree and passes its root to bind. bind checks the children in
 * the order icon, igv_tab, menu_tv and fails on the first one that is absent.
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

public final class CmsTabCategoryDeliveryItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView igvTab;

  @NonNull
  public final TextView menuTv;

  private CmsTabCategoryDeliveryItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView icon, @NonNull ImageView igvTab, @NonNull TextView menuTv) {
    this.rootView = rootView;
    this.icon = icon;
    this.igvTab = igvTab;
    this.menuTv = menuTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CmsTabCategoryDeliveryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent to the inflater lets its layout parameters apply, while the false flag leaves
   * attachment to the addView call below. With attachToParent true, a null parent would fail
   * there.
   */
  @NonNull
  public static CmsTabCategoryDeliveryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cms_tab_category_delivery_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CmsTabCategoryDeliveryItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.igv_tab;
      ImageView igvTab = ViewBindings.findChildViewById(rootView, id);
      if (igvTab == null) {
        break missingId;
      }

      id = R.id.menu_tv;
      TextView menuTv = ViewBindings.findChildViewById(rootView, id);
      if (menuTv == null) {
        break missingId;
      }

      return new CmsTabCategoryDeliveryItemBinding((ConstraintLayout) rootView, icon, igvTab,
          menuTv);
    }
    // Reached only through a break. getResourceName turns the failing ID into its resource name
    // for the message. For example, if only the menu text is absent, the exception names
    // R.id.menu_tv, so it shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
