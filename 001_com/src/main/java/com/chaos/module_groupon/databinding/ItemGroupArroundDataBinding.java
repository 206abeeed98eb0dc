/*
 * Binds the item_group_arround_data layout: a ConstraintLayout root whose five required children
 * become public fields. inflate creates the tree, adds it to a parent if asked, and passes it to
 * bind. bind finds each child by id in a fixed order and builds the binding only when all five
 * exist. Otherwise it throws a NullPointerException that names the first id it could not find.
 */
package com.chaos.module_groupon.databinding;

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

import com.chaos.module_groupon.R;

public final class ItemGroupArroundDataBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView distanceTv;

  @NonNull
  public final ImageView menuIcon;

  @NonNull
  public final TextView name;

  /**
   * Found by id as a child, like the other fields. It is a separate field from the private
   * rootView.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView storeName;

  private ItemGroupArroundDataBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView distanceTv, @NonNull ImageView menuIcon, @NonNull TextView name,
      @NonNull ConstraintLayout rootLayout, @NonNull TextView storeName) {
    this.rootView = rootView;
    this.distanceTv = distanceTv;
    this.menuIcon = menuIcon;
    this.name = name;
    this.rootLayout = rootLayout;
    this.storeName = storeName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupArroundDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupArroundDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent so its layout params apply, but attaching is left to the explicit
    // addView.
    View root = inflater.inflate(R.layout.item_group_arround_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupArroundDataBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each null lookup breaks out with id still set to that child's id. For example, a missing
    // menu_icon stops the search before name, root_layout and store_name.
    missingId: {
      id = R.id.distance_tv;
      TextView distanceTv = ViewBindings.findChildViewById(rootView, id);
      if (distanceTv == null) {
        break missingId;
      }

      id = R.id.menu_icon;
      ImageView menuIcon = ViewBindings.findChildViewById(rootView, id);
      if (menuIcon == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.root_layout;
      // The root_layout lookup goes through findChildViewById like the others, so it must exist
      // under rootView for bind to succeed.
      ConstraintLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.store_name;
      TextView storeName = ViewBindings.findChildViewById(rootView, id);
      if (storeName == null) {
        break missingId;
      }

      // All five lookups succeeded by this point, so every @NonNull field holds a view.
      return new ItemGroupArroundDataBinding((ConstraintLayout) rootView, distanceTv, menuIcon,
          name, rootLayout, storeName);
    }
    // The resource name of the first missing id becomes the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
