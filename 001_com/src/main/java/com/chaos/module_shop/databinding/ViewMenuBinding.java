/*
 * Binds the menu layout, whose root is a ConstraintLayout containing a triangle ImageView and a
 * RecyclerView, to typed fields. Both inflate overloads inflate without attaching and then call
 * bind; the view is added to parent only when attachToParent is true. bind looks up iv_triangle
 * and then recyclerView_menu, and throws a NullPointerException naming the first id it cannot
 * find.
 */
package com.chaos.module_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.module_shop.R;

public final class ViewMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivTriangle;

  @NonNull
  public final RecyclerView recyclerViewMenu;

  private ViewMenuBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivTriangle,
      @NonNull RecyclerView recyclerViewMenu) {
    this.rootView = rootView;
    this.ivTriangle = ivTriangle;
    this.recyclerViewMenu = recyclerViewMenu;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_menu, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMenuBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id being searched, so the throw below can name it; with two lookups it
    // ends as either iv_triangle or recyclerView_menu.
    missingId: {
      id = R.id.iv_triangle;
      ImageView ivTriangle = ViewBindings.findChildViewById(rootView, id);
      if (ivTriangle == null) {
        break missingId;
      }

      id = R.id.recyclerView_menu;
      RecyclerView recyclerViewMenu = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewMenu == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout, so a view of another root type fails here with a
      // ClassCastException.
      return new ViewMenuBinding((ConstraintLayout) rootView, ivTriangle, recyclerViewMenu);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
