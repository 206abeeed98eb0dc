/*
 * Binds the left menu item layout: a FrameLayout root holding a CheckBox and a bottom view.
 * inflate hands the inflated root to bind, which finds cb_name and then view_bottom. bind throws a
 * NullPointerException naming whichever ID is missing first.
 */
package com.chaos.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.superapp.R;

public final class ItemShopDetailsMenuLeftBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CheckBox cbName;

  @NonNull
  public final View viewBottom;

  private ItemShopDetailsMenuLeftBinding(@NonNull FrameLayout rootView, @NonNull CheckBox cbName,
      @NonNull View viewBottom) {
    this.rootView = rootView;
    this.cbName = cbName;
    this.viewBottom = viewBottom;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShopDetailsMenuLeftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShopDetailsMenuLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root the parent's layout params. The
    // addView below then attaches it, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_shop_details_menu_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShopDetailsMenuLeftBinding bind(@NonNull View rootView) {
    int id;
    // When a lookup fails, the break leaves id set to that ID, and the code after the block turns
    // it into its resource name.
    missingId: {
      id = R.id.cb_name;
      CheckBox cbName = ViewBindings.findChildViewById(rootView, id);
      if (cbName == null) {
        break missingId;
      }

      id = R.id.view_bottom;
      View viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout; any other root type throws
      // ClassCastException.
      return new ItemShopDetailsMenuLeftBinding((FrameLayout) rootView, cbName, viewBottom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
