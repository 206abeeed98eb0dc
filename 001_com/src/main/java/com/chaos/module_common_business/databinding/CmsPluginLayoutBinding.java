/*
 * Holds typed references to the views of the cms_plugin_layout layout, whose root is a
 * ConstraintLayout. Both inflate methods end in bind, which looks up each child by id and builds
 * the object only when all of them exist. The first missing id stops it with a
 * NullPointerException naming that id. The root fills both rootView and cmsBgCl. The children
 * include the project's CMSView and DragFrameLayout and a SmartRefreshLayout from the refresh
 * library.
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

import com.chaos.lib_common.widget.DragFrameLayout;
import com.chaos.module_common_business.R;
import com.chaos.module_common_business.cms.view.CMSView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class CmsPluginLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clAllLoginBanner;

  /**
   * Holds the root itself, the same object as rootView, rather than a child found by id.
   */
  @NonNull
  public final ConstraintLayout cmsBgCl;

  @NonNull
  public final ImageView cmsBgIgv;

  /**
   * The view under cms_v must be a CMSView; the v2 layout uses CMSViewNew under the same id, so
   * the two bindings are not interchangeable for that field.
   */
  @NonNull
  public final CMSView cmsV;

  @NonNull
  public final ImageView igvFloating;

  @NonNull
  public final DragFrameLayout layoutFloating;

  @NonNull
  public final ConstraintLayout layoutFloatingOut;

  @NonNull
  public final SmartRefreshLayout refreshLayoutCms;

  @NonNull
  public final ImageView topBgIgv;

  @NonNull
  public final ImageView topIgv;

  private CmsPluginLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAllLoginBanner, @NonNull ConstraintLayout cmsBgCl,
      @NonNull ImageView cmsBgIgv, @NonNull CMSView cmsV, @NonNull ImageView igvFloating,
      @NonNull DragFrameLayout layoutFloating, @NonNull ConstraintLayout layoutFloatingOut,
      @NonNull SmartRefreshLayout refreshLayoutCms, @NonNull ImageView topBgIgv,
      @NonNull ImageView topIgv) {
    this.rootView = rootView;
    this.clAllLoginBanner = clAllLoginBanner;
    this.cmsBgCl = cmsBgCl;
    this.cmsBgIgv = cmsBgIgv;
    this.cmsV = cmsV;
    this.igvFloating = igvFloating;
    this.layoutFloating = layoutFloating;
    this.layoutFloatingOut = layoutFloatingOut;
    this.refreshLayoutCms = refreshLayoutCms;
    this.topBgIgv = topBgIgv;
    this.topIgv = topIgv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CmsPluginLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CmsPluginLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout's root rather than parent, which bind casts to
    // ConstraintLayout. If attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.cms_plugin_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CmsPluginLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported below.
    int id;
    // id keeps the last id tried, so when a lookup returns null the break leaves the failing id in
    // place for the message after the block.
    missingId: {
      id = R.id.cl_all_login_banner;
      ConstraintLayout clAllLoginBanner = ViewBindings.findChildViewById(rootView, id);
      if (clAllLoginBanner == null) {
        break missingId;
      }

      // The root is cast rather than looked up because findChildViewById searches only
      // descendants; a root that is not a ConstraintLayout fails here with a ClassCastException.
      ConstraintLayout cmsBgCl = (ConstraintLayout) rootView;

      id = R.id.cms_bg_igv;
      ImageView cmsBgIgv = ViewBindings.findChildViewById(rootView, id);
      if (cmsBgIgv == null) {
        break missingId;
      }

      id = R.id.cms_v;
      CMSView cmsV = ViewBindings.findChildViewById(rootView, id);
      if (cmsV == null) {
        break missingId;
      }

      id = R.id.igv_floating;
      ImageView igvFloating = ViewBindings.findChildViewById(rootView, id);
      if (igvFloating == null) {
        break missingId;
      }

      id = R.id.layout_floating;
      DragFrameLayout layoutFloating = ViewBindings.findChildViewById(rootView, id);
      if (layoutFloating == null) {
        break missingId;
      }

      id = R.id.layout_floating_out;
      ConstraintLayout layoutFloatingOut = ViewBindings.findChildViewById(rootView, id);
      if (layoutFloatingOut == null) {
        break missingId;
      }

      id = R.id.refreshLayout_cms;
      SmartRefreshLayout refreshLayoutCms = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayoutCms == null) {
        break missingId;
      }

      id = R.id.top_bg_igv;
      ImageView topBgIgv = ViewBindings.findChildViewById(rootView, id);
      if (topBgIgv == null) {
        break missingId;
      }

      id = R.id.top_igv;
      ImageView topIgv = ViewBindings.findChildViewById(rootView, id);
      if (topIgv == null) {
        break missingId;
      }

      return new CmsPluginLayoutBinding((ConstraintLayout) rootView, clAllLoginBanner, cmsBgCl,
          cmsBgIgv, cmsV, igvFloating, layoutFloating, layoutFloatingOut, refreshLayoutCms,
          topBgIgv, topIgv);
    }
    // Reached only after a break; the resource name is the id's readable package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    // When this comes from inflate with attachToParent true, the view has already been added to
    // parent before the exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
