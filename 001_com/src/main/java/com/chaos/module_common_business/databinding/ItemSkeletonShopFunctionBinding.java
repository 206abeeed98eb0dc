/*
 * Binds the item_skeleton_shop_function layout to typed references. inflate expands the layout
 * without attaching it, adds it to the parent only when asked, then hands the root to bind. bind
 * finds the icon_iv and name_tv children and builds the holder. The root must be a
 * ConstraintLayout: bind casts it twice, once for the private root and once for the public
 * rootLayout field, so both name the same object. If either child id is not found, bind throws a
 * NullPointerException naming that id and returns no holder.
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

import com.chaos.lib_common.widget.LightningNomalView;
import com.chaos.module_common_business.R;

public final class ItemSkeletonShopFunctionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LightningNomalView iconIv;

  @NonNull
  public final LightningNomalView nameTv;

  /**
   * Taken from the root cast rather than looked up, because findChildViewById searches only below
   * the root and never matches the root's own id.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  private ItemSkeletonShopFunctionBinding(@NonNull ConstraintLayout rootView,
      @NonNull LightningNomalView iconIv, @NonNull LightningNomalView nameTv,
      @NonNull ConstraintLayout rootLayout) {
    this.rootView = rootView;
    this.iconIv = iconIv;
    this.nameTv = nameTv;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSkeletonShopFunctionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSkeletonShopFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false still lets the root's layout_* attributes become
    // layout params. Attaching separately with addView keeps the returned view the inflated root
    // rather than the parent.
    View root = inflater.inflate(R.layout.item_skeleton_shop_function, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSkeletonShopFunctionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error names the first missing view.
    int id;
    missingId: {
      id = R.id.icon_iv;
      LightningNomalView iconIv = ViewBindings.findChildViewById(rootView, id);
      if (iconIv == null) {
        break missingId;
      }

      id = R.id.name_tv;
      LightningNomalView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      // A root of any other class throws ClassCastException here, but only after both child
      // lookups have succeeded.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      return new ItemSkeletonShopFunctionBinding((ConstraintLayout) rootView, iconIv, nameTv,
          rootLayout);
    }
    // getResourceName turns the numeric id into a "package:type/entry" name, so the message shows
    // something like "<package>:id/name_tv" instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
