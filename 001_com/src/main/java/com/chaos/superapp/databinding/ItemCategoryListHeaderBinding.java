/*
 * Holds the LinearLayout root of item_category_list_header and five children: an all-items icon,
 * its ConstraintLayout, a text label, an underline view and a material TabLayout. inflate adds the
 * view to parent only on request and passes it to bind. bind checks the five ids in a fixed order
 * and returns a binding only when all are present; otherwise it throws NullPointerException with
 * the first missing resource name.
 */
package com.chaos.superapp.databinding;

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

import com.chaos.superapp.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Final with a private constructor, so instances come only from bind; all fields are non-null once
 * built.
 */
public final class ItemCategoryListHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iconAll;

  @NonNull
  public final ConstraintLayout layoutAll;

  @NonNull
  public final TextView menuAllTv;

  /**
   * Typed as plain View, so any view class in the layout satisfies this lookup.
   */
  @NonNull
  public final View menuAllUnderline;

  @NonNull
  public final TabLayout tabLayoutWithLogo;

  private ItemCategoryListHeaderBinding(@NonNull LinearLayout rootView, @NonNull ImageView iconAll,
      @NonNull ConstraintLayout layoutAll, @NonNull TextView menuAllTv,
      @NonNull View menuAllUnderline, @NonNull TabLayout tabLayoutWithLogo) {
    this.rootView = rootView;
    this.iconAll = iconAll;
    this.layoutAll = layoutAll;
    this.menuAllTv = menuAllTv;
    this.menuAllUnderline = menuAllUnderline;
    this.tabLayoutWithLogo = tabLayoutWithLogo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoryListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view is inflated unattached so that bind receives the header root itself. When
   * attachToParent is true, parent must be non-null because addView is called on it.
   */
  @NonNull
  public static ItemCategoryListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_category_list_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoryListHeaderBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    // Each failed lookup breaks out of this block, skipping the constructor call and leaving id
    // set to the id that was missing.
    missingId: {
      id = R.id.icon_all;
      ImageView iconAll = ViewBindings.findChildViewById(rootView, id);
      if (iconAll == null) {
        break missingId;
      }

      // Unlike the sibling category bindings, layoutAll is a child found by id, not the root
      // itself.
      id = R.id.layout_all;
      ConstraintLayout layoutAll = ViewBindings.findChildViewById(rootView, id);
      if (layoutAll == null) {
        break missingId;
      }

      id = R.id.menu_all_tv;
      TextView menuAllTv = ViewBindings.findChildViewById(rootView, id);
      if (menuAllTv == null) {
        break missingId;
      }

      id = R.id.menu_all_underline;
      View menuAllUnderline = ViewBindings.findChildViewById(rootView, id);
      if (menuAllUnderline == null) {
        break missingId;
      }

      // tab_layout_with_logo must resolve to a TabLayout; the generic findChildViewById result is
      // assigned to that type here.
      id = R.id.tab_layout_with_logo;
      TabLayout tabLayoutWithLogo = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutWithLogo == null) {
        break missingId;
      }

      // Reached only after all five lookups succeeded; the root is cast to LinearLayout.
      return new ItemCategoryListHeaderBinding((LinearLayout) rootView, iconAll, layoutAll,
          menuAllTv, menuAllUnderline, tabLayoutWithLogo);
    }
    // Example: if menu_all_underline is absent, the first three lookups pass and the message names
    // menu_all_underline.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
