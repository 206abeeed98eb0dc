/*
 * Binds the icon and menu_tv children of the tree from R.layout.item_tab_category_zh in the same
 * way ItemTabCategoryBinding does for its own layout. inflate creates the tree and passes its root
 * to bind. bind looks up each child by id, reuses the root as layout_4, and fails with a
 * NullPointerException naming the first id it cannot find.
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

public final class ItemTabCategoryZhBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ConstraintLayout layout_4;

  @NonNull
  public final TextView menuTv;

  private ItemTabCategoryZhBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icon,
      @NonNull ConstraintLayout layout4, @NonNull TextView menuTv) {
    this.rootView = rootView;
    this.icon = icon;
    this.layout_4 = layout4;
    this.menuTv = menuTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTabCategoryZhBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTabCategoryZhBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false so the returned view is the layout root. A true
    // attachToParent with a null parent fails in addView.
    View root = inflater.inflate(R.layout.item_tab_category_zh, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTabCategoryZhBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in `id`.
    int id;
    missingId: {
      // The lookups run in a fixed order and stop at the first miss. For example, a tree lacking
      // both icon and menu_tv reports icon.
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      ConstraintLayout layout4 = (ConstraintLayout) rootView;

      id = R.id.menu_tv;
      TextView menuTv = ViewBindings.findChildViewById(rootView, id);
      if (menuTv == null) {
        break missingId;
      }

      return new ItemTabCategoryZhBinding((ConstraintLayout) rootView, icon, layout4, menuTv);
    }
    // getResourceName turns the numeric id into its full name, for example <package>:id/menu_tv,
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
