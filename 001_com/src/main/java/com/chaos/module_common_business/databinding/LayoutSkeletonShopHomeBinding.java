/*
 * Binds the shop-home skeleton layout, whose root is a NestedScrollView rather than a
 * ConstraintLayout. inflate inflates R.layout.layout_skeleton_shop_home, optionally adds it to a
 * parent and passes the root to bind. bind resolves eight descendant views by ID in a fixed order:
 * three LightningNomalView, two RecyclerView, two ImageView and one ConstraintLayout. It throws a
 * NullPointerException naming the first missing ID, so every field of a returned binding is set.
 */
package com.chaos.module_common_business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.lib_common.widget.LightningNomalView;
import com.chaos.module_common_business.R;

public final class LayoutSkeletonShopHomeBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to NestedScrollView; getRoot returns it with that type.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LightningNomalView activeView;

  @NonNull
  public final LightningNomalView bannerView;

  @NonNull
  public final RecyclerView functionRc;

  @NonNull
  public final LightningNomalView gapView;

  @NonNull
  public final ImageView homeBackIv;

  @NonNull
  public final ImageView homeLogo;

  @NonNull
  public final RecyclerView listRc;

  @NonNull
  public final ConstraintLayout topCl;

  private LayoutSkeletonShopHomeBinding(@NonNull NestedScrollView rootView,
      @NonNull LightningNomalView activeView, @NonNull LightningNomalView bannerView,
      @NonNull RecyclerView functionRc, @NonNull LightningNomalView gapView,
      @NonNull ImageView homeBackIv, @NonNull ImageView homeLogo, @NonNull RecyclerView listRc,
      @NonNull ConstraintLayout topCl) {
    this.rootView = rootView;
    this.activeView = activeView;
    this.bannerView = bannerView;
    this.functionRc = functionRc;
    this.gapView = gapView;
    this.homeBackIv = homeBackIv;
    this.homeLogo = homeLogo;
    this.listRc = listRc;
    this.topCl = topCl;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSkeletonShopHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When given, parent only supplies LayoutParams for the root unless attachToParent is true. In
   * that case parent must be non-null, since addView is called on it.
   */
  @NonNull
  public static LayoutSkeletonShopHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_skeleton_shop_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSkeletonShopHomeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run top to bottom, and the first null breaks out with id set to the failing ID;
    // later views are not searched.
    missingId: {
      id = R.id.active_view;
      LightningNomalView activeView = ViewBindings.findChildViewById(rootView, id);
      if (activeView == null) {
        break missingId;
      }

      id = R.id.banner_view;
      LightningNomalView bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.function_rc;
      RecyclerView functionRc = ViewBindings.findChildViewById(rootView, id);
      if (functionRc == null) {
        break missingId;
      }

      id = R.id.gap_view;
      LightningNomalView gapView = ViewBindings.findChildViewById(rootView, id);
      if (gapView == null) {
        break missingId;
      }

      id = R.id.home_back_iv;
      ImageView homeBackIv = ViewBindings.findChildViewById(rootView, id);
      if (homeBackIv == null) {
        break missingId;
      }

      id = R.id.home_logo;
      ImageView homeLogo = ViewBindings.findChildViewById(rootView, id);
      if (homeLogo == null) {
        break missingId;
      }

      id = R.id.list_rc;
      RecyclerView listRc = ViewBindings.findChildViewById(rootView, id);
      if (listRc == null) {
        break missingId;
      }

      // This is the last lookup; reaching the return below means all eight views were found.
      id = R.id.top_cl;
      ConstraintLayout topCl = ViewBindings.findChildViewById(rootView, id);
      if (topCl == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a NestedScrollView, even
      // when all children were found.
      return new LayoutSkeletonShopHomeBinding((NestedScrollView) rootView, activeView, bannerView,
          functionRc, gapView, homeBackIv, homeLogo, listRc, topCl);
    }
    // Builds the message from the resource name of id; e.g. a missing list_rc ends it with
    // ":id/list_rc".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
