/*
 * Wraps the delivery_tips_popview layout in a typed holder. inflate turns the layout resource into
 * a view tree, and bind looks up each required child under that tree's root. The private
 * constructor then stores the root and the ten children in final fields. Callers reach the views
 * through the public fields, and getRoot returns the root to add to a window or parent. If the
 * layout lacks any of the ten ids, bind throws a NullPointerException naming the first id not
 * found.
 */
package com.chaos.module_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.module_shop.R;

public final class DeliveryTipsPopviewBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and handed out by getRoot with its ConstraintLayout
   * type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ConstraintLayout layoutStore;

  @NonNull
  public final LinearLayout layoutStoreLocation;

  @NonNull
  public final TextView tvDeliveryArea;

  @NonNull
  public final TextView tvGoto;

  @NonNull
  public final TextView tvStoreAddress;

  @NonNull
  public final TextView tvStoreAddressF;

  @NonNull
  public final TextView tvStoreName;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, which passes each argument only after its lookup
   * returned non-null; every public field is therefore set.
   */
  private DeliveryTipsPopviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull ImageView ivClose,
      @NonNull ConstraintLayout layoutStore, @NonNull LinearLayout layoutStoreLocation,
      @NonNull TextView tvDeliveryArea, @NonNull TextView tvGoto, @NonNull TextView tvStoreAddress,
      @NonNull TextView tvStoreAddressF, @NonNull TextView tvStoreName, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.ivClose = ivClose;
    this.layoutStore = layoutStore;
    this.layoutStoreLocation = layoutStoreLocation;
    this.tvDeliveryArea = tvDeliveryArea;
    this.tvGoto = tvGoto;
    this.tvStoreAddress = tvStoreAddress;
    this.tvStoreAddressF = tvStoreAddressF;
    this.tvStoreName = tvStoreName;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeliveryTipsPopviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeliveryTipsPopviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, even when a parent is given, so the returned view is the layout
    // root that bind needs. A parent still supplies layout params for the root, and attaching is
    // done below by hand.
    View root = inflater.inflate(R.layout.delivery_tips_popview, parent, false);
    if (attachToParent) {
      // Callers must pass a non-null parent when attachToParent is true; a null parent here throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeliveryTipsPopviewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each lookup below breaks out of this labeled block on its first null, skipping the
    // constructor and falling to the throw. For example, if tv_goto is missing, the first five
    // lookups succeed, the sixth breaks with id still R.id.tv_goto, and the last four are never
    // searched.
    missingId: {
      id = R.id.content_layout;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null when the id is absent.
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.layout_store;
      ConstraintLayout layoutStore = ViewBindings.findChildViewById(rootView, id);
      if (layoutStore == null) {
        break missingId;
      }

      id = R.id.layout_storeLocation;
      LinearLayout layoutStoreLocation = ViewBindings.findChildViewById(rootView, id);
      if (layoutStoreLocation == null) {
        break missingId;
      }

      id = R.id.tv_deliveryArea;
      TextView tvDeliveryArea = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryArea == null) {
        break missingId;
      }

      id = R.id.tv_goto;
      TextView tvGoto = ViewBindings.findChildViewById(rootView, id);
      if (tvGoto == null) {
        break missingId;
      }

      id = R.id.tv_storeAddress;
      TextView tvStoreAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreAddress == null) {
        break missingId;
      }

      id = R.id.tv_storeAddressF;
      TextView tvStoreAddressF = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreAddressF == null) {
        break missingId;
      }

      id = R.id.tv_storeName;
      TextView tvStoreName = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView must itself be a ConstraintLayout; any other root class throws ClassCastException
      // here even though every child was found.
      return new DeliveryTipsPopviewBinding((ConstraintLayout) rootView, contentLayout, ivClose,
          layoutStore, layoutStoreLocation, tvDeliveryArea, tvGoto, tvStoreAddress, tvStoreAddressF,
          tvStoreName, tvTitle);
    }
    // Reached only through a break; getResourceName turns the int id into its package-qualified
    // name, ending in id/tv_goto in the example above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
