/*
 * Binds R.layout.cms_layout, a CoordinatorLayout root with an app bar, a collapsing toolbar, a
 * nested scroll view and four RecyclerViews, into typed final fields. inflate builds the view tree
 * and passes its root to bind. bind resolves the 13 child ids in a fixed order and throws
 * NullPointerException naming the first id it cannot find. The root is exposed twice, through
 * getRoot and through the cmsBgCl field.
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
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public final class CmsLayoutBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * Same object as rootView and getRoot; it is the root cast to CoordinatorLayout, not a found
   * child.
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

  /**
   * ns_discover_list must be a ConstraintLayout and vp_discover_list a RecyclerView in the layout;
   * the declared types decide this, and a mismatch fails with ClassCastException in bind.
   */
  @NonNull
  public final ConstraintLayout nsDiscoverList;

  @NonNull
  public final FrameLayout topLayoutFl;

  @NonNull
  public final RecyclerView tyTitleList;

  @NonNull
  public final RecyclerView vpDiscoverList;

  private CmsLayoutBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull CoordinatorLayout cmsBgCl,
      @NonNull ImageView cmsBgIgv, @NonNull NestedScrollView cmsNsCollapsed,
      @NonNull RecyclerView cmsRecyclerView, @NonNull RecyclerView cmsRecyclerViewCollapsed,
      @NonNull CollapsingToolbarLayout collapsingToolbarLayout, @NonNull TextView loadingFailTv,
      @NonNull ImageView loadingImgFail, @NonNull ConstraintLayout loadingLayout,
      @NonNull ConstraintLayout nsDiscoverList, @NonNull FrameLayout topLayoutFl,
      @NonNull RecyclerView tyTitleList, @NonNull RecyclerView vpDiscoverList) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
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
    this.topLayoutFl = topLayoutFl;
    this.tyTitleList = tyTitleList;
    this.vpDiscoverList = vpDiscoverList;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CmsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CmsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the layout root comes back; a given parent only supplies
    // layout params, and attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.cms_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CmsLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The app bar is checked before the root cast below, so a missing app_bar_layout is reported
      // even when the root is not a CoordinatorLayout.
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      // Cast, not looked up, so a root of another class throws ClassCastException here, after the
      // app bar check but before any other child is checked.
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
      // The lookup must yield a Material CollapsingToolbarLayout; if the layout declares another
      // class under this id, the implicit cast fails here instead of taking the missing-id path.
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

      // Example: a tree with all 13 ids present reaches here, and one root object fills both
      // rootView and cmsBgCl; with only vp_discover_list missing, every earlier lookup passes, id
      // equals R.id.vp_discover_list, and the throw below names it.
      return new CmsLayoutBinding((CoordinatorLayout) rootView, appBarLayout, cmsBgCl, cmsBgIgv,
          cmsNsCollapsed, cmsRecyclerView, cmsRecyclerViewCollapsed, collapsingToolbarLayout,
          loadingFailTv, loadingImgFail, loadingLayout, nsDiscoverList, topLayoutFl, tyTitleList,
          vpDiscoverList);
    }
    // getResourceName turns the numeric id into a readable package:type/entry name for the
    // message; only the single first missing id is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
