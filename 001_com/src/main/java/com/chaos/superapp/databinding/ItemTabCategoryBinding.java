/*
 * Gives typed access to the views in the tree inflated from R.layout.item_tab_category. Both
 * inflate overloads build the tree and hand its root to bind, which finds the icon and menu_tv
 * children by id, takes the root itself as layout_4, and wraps all of them in a new instance. bind
 * can also be called on a tree inflated elsewhere. If a child is missing, bind throws a
 * NullPointerException that names its id.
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

public final class ItemTabCategoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ConstraintLayout layout_4;

  @NonNull
  public final TextView menuTv;

  private ItemTabCategoryBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icon,
      @NonNull ConstraintLayout layout4, @NonNull TextView menuTv) {
    this.rootView = rootView;
    this.icon = icon;
    // layout_4 holds the same object as rootView, because bind passes the root for both.
    this.layout_4 = layout4;
    this.menuTv = menuTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTabCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTabCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false makes the call return the layout's own root rather than
    // parent, while still letting the root get layout params for that parent. The root is then
    // attached by hand, so parent must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_tab_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTabCategoryBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in `id`.
    int id;
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // findChildViewById searches only below the root, so the root is taken by an unchecked cast
      // instead of a lookup. bind throws ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout layout4 = (ConstraintLayout) rootView;

      id = R.id.menu_tv;
      TextView menuTv = ViewBindings.findChildViewById(rootView, id);
      if (menuTv == null) {
        break missingId;
      }

      return new ItemTabCategoryBinding((ConstraintLayout) rootView, icon, layout4, menuTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
