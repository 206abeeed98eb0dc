/*
 * Holds typed references to the views of the cms_plugin_layout_v2 layout, whose root is a
 * ConstraintLayout. It has the same view set as the first plugin binding, with a CMSViewNew under
 * cms_v, plus igvClose, llClose and llFloating. Both inflate methods end in bind, which looks up
 * each child by id and returns a binding only when all are present. Otherwise it throws a
 * NullPointerException naming the first missing id in lookup order. The root itself is stored
 * twice, as rootView and cmsBgCl.
 */
package com.chaos.module_common_business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.lib_common.widget.DragFrameLayout;
import com.chaos.module_common_business.R;
import com.chaos.module_common_business.cms.view.CMSViewNew;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class CmsPluginLayoutV2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clAllLoginBanner;

  /**
   * Filled with the root view, not by lookup, so it is the same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout cmsBgCl;

  @NonNull
  public final ImageView cmsBgIgv;

  /**
   * Typed as CMSViewNew, so the view under cms_v in this layout must be that class; a different
   * class fails in bind with a ClassCastException, not the missing-view message.
   */
  @NonNull
  public final CMSViewNew cmsV;

  @NonNull
  public final ImageView igvClose;

  @NonNull
  public final ImageView igvFloating;

  @NonNull
  public final DragFrameLayout layoutFloating;

  @NonNull
  public final ConstraintLayout layoutFloatingOut;

  @NonNull
  public final LinearLayout llClose;

  @NonNull
  public final LinearLayout llFloating;

  @NonNull
  public final SmartRefreshLayout refreshLayoutCms;

  @NonNull
  public final ImageView topBgIgv;

  @NonNull
  public final ImageView topIgv;

  /**
   * Private: bind is the only caller and has checked every argument for null before passing it in.
   */
  private CmsPluginLayoutV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAllLoginBanner, @NonNull ConstraintLayout cmsBgCl,
      @NonNull ImageView cmsBgIgv, @NonNull CMSViewNew cmsV, @NonNull ImageView igvClose,
      @NonNull ImageView igvFloating, @NonNull DragFrameLayout layoutFloating,
      @NonNull ConstraintLayout layoutFloatingOut, @NonNull LinearLayout llClose,
      @NonNull LinearLayout llFloating, @NonNull SmartRefreshLayout refreshLayoutCms,
      @NonNull ImageView topBgIgv, @NonNull ImageView topIgv) {
    this.rootView = rootView;
    this.clAllLoginBanner = clAllLoginBanner;
    this.cmsBgCl = cmsBgCl;
    this.cmsBgIgv = cmsBgIgv;
    this.cmsV = cmsV;
    this.igvClose = igvClose;
    this.igvFloating = igvFloating;
    this.layoutFloating = layoutFloating;
    this.layoutFloatingOut = layoutFloatingOut;
    this.llClose = llClose;
    this.llFloating = llFloating;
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
  public static CmsPluginLayoutV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent supplies layout parameters for the root and, only when attachToParent is true, receives
   * the view; a null parent with attachToParent true makes addView throw a NullPointerException.
   */
  @NonNull
  public static CmsPluginLayoutV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here keeps the returned view the layout's own root, which bind requires because it
    // casts it to ConstraintLayout.
    View root = inflater.inflate(R.layout.cms_plugin_layout_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CmsPluginLayoutV2Binding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported below.
    int id;
    // Any failed lookup breaks out of this block with id set to the id that failed, so the check
    // order decides which id is reported: if cms_v and ll_close are both absent, cms_v is named
    // because it is checked first.
    missingId: {
      id = R.id.cl_all_login_banner;
      ConstraintLayout clAllLoginBanner = ViewBindings.findChildViewById(rootView, id);
      if (clAllLoginBanner == null) {
        break missingId;
      }

      // Cast rather than looked up, because findChildViewById only searches the root's
      // descendants; this cast happens before most lookups, so a wrong root class throws
      // ClassCastException even when views are also missing.
      ConstraintLayout cmsBgCl = (ConstraintLayout) rootView;

      id = R.id.cms_bg_igv;
      ImageView cmsBgIgv = ViewBindings.findChildViewById(rootView, id);
      if (cmsBgIgv == null) {
        break missingId;
      }

      id = R.id.cms_v;
      CMSViewNew cmsV = ViewBindings.findChildViewById(rootView, id);
      if (cmsV == null) {
        break missingId;
      }

      id = R.id.igv_close;
      ImageView igvClose = ViewBindings.findChildViewById(rootView, id);
      if (igvClose == null) {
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

      id = R.id.ll_close;
      LinearLayout llClose = ViewBindings.findChildViewById(rootView, id);
      if (llClose == null) {
        break missingId;
      }

      id = R.id.ll_floating;
      LinearLayout llFloating = ViewBindings.findChildViewById(rootView, id);
      if (llFloating == null) {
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

      return new CmsPluginLayoutV2Binding((ConstraintLayout) rootView, clAllLoginBanner, cmsBgCl,
          cmsBgIgv, cmsV, igvClose, igvFloating, layoutFloating, layoutFloatingOut, llClose,
          llFloating, refreshLayoutCms, topBgIgv, topIgv);
    }
    // Only reached by a break; getResourceName gives the id in package:type/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // If inflate attached the view to parent first, it stays attached when this exception is
    // thrown.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
