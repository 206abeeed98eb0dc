/*
 * Holds typed references to the views with ids in the cms_layout_with_outlayout layout, whose root
 * is a CoordinatorLayout. Both inflate methods inflate that layout and then call bind; a caller
 * that already has the inflated root can call bind directly. bind looks up each child by id and
 * builds the object only when every lookup succeeds. The first missing id stops it with a
 * NullPointerException that names that id. All fields are final and point into the one tree
 * returned by getRoot, so the references never change after construction.
 */
package com.chaos.module_common_business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.module_common_business.R;
import com.chaos.module_common_business.view.WMStoreFilterView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public final class CmsLayoutWithOutlayoutBinding implements ViewBinding {
  /**
   * The root handed to bind, returned by getRoot; bind stores this same object again in cmsBgCl.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final TextView changeAddressFailGo;

  @NonNull
  public final TextView changeAddressFailTv;

  @NonNull
  public final ImageView changeAddressImgFail;

  @NonNull
  public final ConstraintLayout changeAddressLayout;

  @NonNull
  public final ConstraintLayout clSecondTitle;

  /**
   * Not a child view: bind fills this with the root itself, so cmsBgCl and rootView are two names
   * for one CoordinatorLayout.
   */
  @NonNull
  public final CoordinatorLayout cmsBgCl;

  @NonNull
  public final ImageView cmsBgIgv;

  @NonNull
  public final NestedScrollView cmsNsCollapsed;

  @NonNull
  public final RecyclerView cmsRecyclerView;

  @NonNull
  public final RecyclerView cmsRecyclerViewCollapsed;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final TextView loadingFailTv;

  @NonNull
  public final ImageView loadingImgFail;

  @NonNull
  public final ConstraintLayout loadingLayout;

  @NonNull
  public final ConstraintLayout nsDiscoverList;

  @NonNull
  public final FrameLayout outLayoutContainBottom;

  @NonNull
  public final FrameLayout outLayoutContainBottomDown;

  @NonNull
  public final FrameLayout outLayoutContainDown;

  @NonNull
  public final FrameLayout outLayoutContainTop;

  @NonNull
  public final ConstraintLayout topLayoutCl;

  @NonNull
  public final FrameLayout topLayoutFl;

  @NonNull
  public final RecyclerView tyTitleList;

  @NonNull
  public final RecyclerView vpDiscoverList;

  /**
   * Typed as the project's WMStoreFilterView, so the view under wm_store_filter_view must be that
   * class; any other class fails inside bind with a ClassCastException, not the missing-view
   * error.
   */
  @NonNull
  public final WMStoreFilterView wmStoreFilterView;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null;
   * the constructor just stores the references.
   */
  private CmsLayoutWithOutlayoutBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull TextView changeAddressFailGo,
      @NonNull TextView changeAddressFailTv, @NonNull ImageView changeAddressImgFail,
      @NonNull ConstraintLayout changeAddressLayout, @NonNull ConstraintLayout clSecondTitle,
      @NonNull CoordinatorLayout cmsBgCl, @NonNull ImageView cmsBgIgv,
      @NonNull NestedScrollView cmsNsCollapsed, @NonNull RecyclerView cmsRecyclerView,
      @NonNull RecyclerView cmsRecyclerViewCollapsed,
      @NonNull CollapsingToolbarLayout collapsingToolbarLayout, @NonNull TextView loadingFailTv,
      @NonNull ImageView loadingImgFail, @NonNull ConstraintLayout loadingLayout,
      @NonNull ConstraintLayout nsDiscoverList, @NonNull FrameLayout outLayoutContainBottom,
      @NonNull FrameLayout outLayoutContainBottomDown,
      @NonNull FrameLayout outLayoutContainDown, @NonNull FrameLayout outLayoutContainTop,
      @NonNull ConstraintLayout topLayoutCl, @NonNull FrameLayout topLayoutFl,
      @NonNull RecyclerView tyTitleList, @NonNull RecyclerView vpDiscoverList,
      @NonNull WMStoreFilterView wmStoreFilterView) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.changeAddressFailGo = changeAddressFailGo;
    this.changeAddressFailTv = changeAddressFailTv;
    this.changeAddressImgFail = changeAddressImgFail;
    this.changeAddressLayout = changeAddressLayout;
    this.clSecondTitle = clSecondTitle;
    this.cmsBgCl = cmsBgCl;
    this.cmsBgIgv = cmsBgIgv;
    this.cmsNsCollapsed = cmsNsCollapsed;
    this.cmsRecyclerView = cmsRecyclerView;
    this.cmsRecyclerViewCollapsed = cmsRecyclerViewCollapsed;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.loadingFailTv = loadingFailTv;
    this.loadingImgFail = loadingImgFail;
    this.loadingLayout = loadingLayout;
    this.nsDiscoverList = nsDiscoverList;
    this.outLayoutContainBottom = outLayoutContainBottom;
    this.outLayoutContainBottomDown = outLayoutContainBottomDown;
    this.outLayoutContainDown = outLayoutContainDown;
    this.outLayoutContainTop = outLayoutContainTop;
    this.topLayoutCl = topLayoutCl;
    this.topLayoutFl = topLayoutFl;
    this.tyTitleList = tyTitleList;
    this.vpDiscoverList = vpDiscoverList;
    this.wmStoreFilterView = wmStoreFilterView;
  }

  /**
   * Returns the CoordinatorLayout given to bind, which is the top of the tree every other field
   * lives in.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root's layout parameters from XML are not resolved against any
   * container, and the caller must add the returned root to a view tree itself.
   */
  @NonNull
  public static CmsLayoutWithOutlayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used only to build the root's layout parameters and, when attachToParent is true, as
   * the target of addView; in that case parent must be non-null, or addView throws a
   * NullPointerException.
   */
  @NonNull
  public static CmsLayoutWithOutlayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout's own root rather than parent, which bind
    // needs because it casts that root to CoordinatorLayout.
    View root = inflater.inflate(R.layout.cms_layout_with_outlayout, parent, false);
    if (attachToParent) {
      // The view is attached before bind runs, so if bind then throws, the view is already inside
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds all the required ids, for example a root inflated
   * elsewhere. It throws a NullPointerException for a missing id, and a ClassCastException if the
   * root or a found view has a different class than its field.
   */
  @NonNull
  public static CmsLayoutWithOutlayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported below.
    int id;
    // The labeled block has two exits: a full pass ends at the return inside, and any failed
    // lookup breaks out with id still holding the id that failed. For example, if
    // change_address_fail_tv is absent, id holds that value at the break, and the message names it
    // even when views later in the order are also missing.
    missingId: {
      id = R.id.app_bar_layout;
      // findChildViewById searches only the root's descendants and returns null when nothing
      // matches; the result is cast to the variable's type on assignment.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.change_address_fail_go;
      TextView changeAddressFailGo = ViewBindings.findChildViewById(rootView, id);
      if (changeAddressFailGo == null) {
        break missingId;
      }

      id = R.id.change_address_fail_tv;
      TextView changeAddressFailTv = ViewBindings.findChildViewById(rootView, id);
      if (changeAddressFailTv == null) {
        break missingId;
      }

      id = R.id.change_address_img_fail;
      ImageView changeAddressImgFail = ViewBindings.findChildViewById(rootView, id);
      if (changeAddressImgFail == null) {
        break missingId;
      }

      id = R.id.change_address_layout;
      ConstraintLayout changeAddressLayout = ViewBindings.findChildViewById(rootView, id);
      if (changeAddressLayout == null) {
        break missingId;
      }

      id = R.id.cl_second_title;
      ConstraintLayout clSecondTitle = ViewBindings.findChildViewById(rootView, id);
      if (clSecondTitle == null) {
        break missingId;
      }

      // The root is cast rather than looked up, because findChildViewById never matches the root
      // itself. id is not updated here, so a wrong root class surfaces as a ClassCastException,
      // not through the missing-id message.
      CoordinatorLayout cmsBgCl = (CoordinatorLayout) rootView;

      id = R.id.cms_bg_igv;
      ImageView cmsBgIgv = ViewBindings.findChildViewById(rootView, id);
      if (cmsBgIgv == null) {
        break missingId;
      }

      id = R.id.cms_ns_collapsed;
      NestedScrollView cmsNsCollapsed = ViewBindings.findChildViewById(rootView, id);
      if (cmsNsCollapsed == null) {
        break missingId;
      }

      id = R.id.cms_recyclerView;
      RecyclerView cmsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (cmsRecyclerView == null) {
        break missingId;
      }

      id = R.id.cms_recyclerView_collapsed;
      RecyclerView cmsRecyclerViewCollapsed = ViewBindings.findChildViewById(rootView, id);
      if (cmsRecyclerViewCollapsed == null) {
        break missingId;
      }

      id = R.id.collapsingToolbarLayout;
      CollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      id = R.id.loading_fail_tv;
      TextView loadingFailTv = ViewBindings.findChildViewById(rootView, id);
      if (loadingFailTv == null) {
        break missingId;
      }

      id = R.id.loading_img_fail;
      ImageView loadingImgFail = ViewBindings.findChildViewById(rootView, id);
      if (loadingImgFail == null) {
        break missingId;
      }

      id = R.id.loading_layout;
      ConstraintLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.ns_discover_list;
      ConstraintLayout nsDiscoverList = ViewBindings.findChildViewById(rootView, id);
      if (nsDiscoverList == null) {
        break missingId;
      }

      id = R.id.out_layout_contain_bottom;
      FrameLayout outLayoutContainBottom = ViewBindings.findChildViewById(rootView, id);
      if (outLayoutContainBottom == null) {
        break missingId;
      }

      id = R.id.out_layout_contain_bottom_down;
      FrameLayout outLayoutContainBottomDown = ViewBindings.findChildViewById(rootView, id);
      if (outLayoutContainBottomDown == null) {
        break missingId;
      }

      id = R.id.out_layout_contain_down;
      FrameLayout outLayoutContainDown = ViewBindings.findChildViewById(rootView, id);
      if (outLayoutContainDown == null) {
        break missingId;
      }

      id = R.id.out_layout_contain_top;
      FrameLayout outLayoutContainTop = ViewBindings.findChildViewById(rootView, id);
      if (outLayoutContainTop == null) {
        break missingId;
      }

      id = R.id.top_layout_cl;
      ConstraintLayout topLayoutCl = ViewBindings.findChildViewById(rootView, id);
      if (topLayoutCl == null) {
        break missingId;
      }

      id = R.id.top_layout_fl;
      FrameLayout topLayoutFl = ViewBindings.findChildViewById(rootView, id);
      if (topLayoutFl == null) {
        break missingId;
      }

      id = R.id.ty_title_list;
      RecyclerView tyTitleList = ViewBindings.findChildViewById(rootView, id);
      if (tyTitleList == null) {
        break missingId;
      }

      id = R.id.vp_discover_list;
      RecyclerView vpDiscoverList = ViewBindings.findChildViewById(rootView, id);
      if (vpDiscoverList == null) {
        break missingId;
      }

      id = R.id.wm_store_filter_view;
      WMStoreFilterView wmStoreFilterView = ViewBindings.findChildViewById(rootView, id);
      if (wmStoreFilterView == null) {
        break missingId;
      }

      // The same root object is passed both here and as cmsBgCl.
      return new CmsLayoutWithOutlayoutBinding((CoordinatorLayout) rootView, appBarLayout,
          changeAddressFailGo, changeAddressFailTv, changeAddressImgFail, changeAddressLayout,
          clSecondTitle, cmsBgCl, cmsBgIgv, cmsNsCollapsed, cmsRecyclerView, cmsRecyclerViewCollapsed,
          collapsingToolbarLayout, loadingFailTv, loadingImgFail, loadingLayout, nsDiscoverList,
          outLayoutContainBottom, outLayoutContainBottomDown, outLayoutContainDown,
          outLayoutContainTop, topLayoutCl, topLayoutFl, tyTitleList, vpDiscoverList,
          wmStoreFilterView);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/name form, so the message shows the name used in the layout rather than a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
