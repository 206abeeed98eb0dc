/*
 * Binds the inflated item_category_menu layout, exposing an icon, a text view and a layout_4
 * reference. Both inflate methods inflate the layout detached, optionally add it to the parent,
 * and then call bind. bind requires the icon and menu_tv children and throws on the first one
 * missing. layout_4 is not looked up by ID.
 */
package com.chaos.superapp.databinding;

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

import com.chaos.superapp.R;

public final class ItemCategoryMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  /**
   * Holds the same object as rootView, so getRoot() and layout_4 refer to one view and changes
   * through either apply to both.
   */
  @NonNull
  public final ConstraintLayout layout_4;

  @NonNull
  public final TextView menuTv;

  private ItemCategoryMenuBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icon,
      @NonNull ConstraintLayout layout_4, @NonNull TextView menuTv) {
    this.rootView = rootView;
    this.icon = icon;
    this.layout_4 = layout_4;
    this.menuTv = menuTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoryMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategoryMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent only provides layout params; the attaching step
    // below is separate.
    View root = inflater.inflate(R.layout.item_category_menu, parent, false);
    if (attachToParent) {
      // If parent is null while attachToParent is true, this call throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoryMenuBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // The root view itself is the layout_4 container
      ConstraintLayout layout_4 = (ConstraintLayout) rootView;

      // id is updated before this lookup, so if menu_tv is missing the error names it and not the
      // icon.
      id = R.id.menu_tv;
      TextView menuTv = ViewBindings.findChildViewById(rootView, id);
      if (menuTv == null) {
        break missingId;
      }

      // The same cast root fills both rootView and layout_4, which the constructor stores as two
      // fields.
      return new ItemCategoryMenuBinding((ConstraintLayout) rootView, icon, layout_4, menuTv);
    }
    // Reached only through a break; id holds whichever of icon or menu_tv was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
