/*
 * Binds the inflated item_category_list_header_zh layout to five required child views: an icon, an
 * inner ConstraintLayout, a text view, a BLView and a TabLayout. Both inflate methods inflate the
 * layout detached, optionally add it to the parent, then pass it to bind. bind looks up each child
 * by ID in a fixed order and builds the binding only when every child is found. Otherwise it stops
 * at the first missing child and throws, naming that child's resource.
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
import com.google.android.material.tabs.TabLayout;
import com.noober.background.view.BLView;

public final class ItemCategoryListHeaderZhBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconAll;

  @NonNull
  public final ConstraintLayout layoutAll;

  @NonNull
  public final TextView menuAllTv;

  @NonNull
  public final BLView shadow;

  @NonNull
  public final TabLayout tabLayoutWithLogo;

  private ItemCategoryListHeaderZhBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView iconAll, @NonNull ConstraintLayout layoutAll, @NonNull TextView menuAllTv,
      @NonNull BLView shadow, @NonNull TabLayout tabLayoutWithLogo) {
    this.rootView = rootView;
    this.iconAll = iconAll;
    this.layoutAll = layoutAll;
    this.menuAllTv = menuAllTv;
    this.shadow = shadow;
    this.tabLayoutWithLogo = tabLayoutWithLogo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoryListHeaderZhBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategoryListHeaderZhBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout is never attached twice; the parent only supplies layout
    // params, and attaching happens below.
    View root = inflater.inflate(R.layout.item_category_list_header_zh, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException when parent is null and attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoryListHeaderZhBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before searching, so a break leaves id on the first missing view and
    // skips the remaining lookups. For example, if menu_all_tv is absent, icon_all and layout_all
    // are found, and shadow and tab_layout_with_logo are never searched.
    missingId: {
      id = R.id.icon_all;
      ImageView iconAll = ViewBindings.findChildViewById(rootView, id);
      if (iconAll == null) {
        break missingId;
      }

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

      id = R.id.shadow;
      BLView shadow = ViewBindings.findChildViewById(rootView, id);
      if (shadow == null) {
        break missingId;
      }

      id = R.id.tab_layout_with_logo;
      TabLayout tabLayoutWithLogo = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutWithLogo == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other root type throws
      // ClassCastException even when all five children were found.
      return new ItemCategoryListHeaderZhBinding((ConstraintLayout) rootView, iconAll, layoutAll,
          menuAllTv, shadow, tabLayoutWithLogo);
    }
    // Turns the numeric ID left by the failed step into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
