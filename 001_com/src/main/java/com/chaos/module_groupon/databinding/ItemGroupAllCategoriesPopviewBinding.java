/*
 * Binds the item_group_all_categories_popview layout, whose ConstraintLayout root carries a title
 * TextView, a close ImageView and a GridView. inflate builds the tree, optionally attaches it, and
 * calls bind. bind resolves the three children by id in order and aborts with the first missing
 * id. Unlike the children, clRoot is the root view itself, so rootView and clRoot hold the same
 * object.
 */
package com.chaos.module_groupon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.module_groupon.R;

public final class ItemGroupAllCategoriesPopviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView allCategories;

  /**
   * Same instance as rootView; bind does not look it up by id.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ImageView ivCloseCategories;

  @NonNull
  public final GridView listCategories;

  private ItemGroupAllCategoriesPopviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView allCategories, @NonNull ConstraintLayout clRoot,
      @NonNull ImageView ivCloseCategories, @NonNull GridView listCategories) {
    this.rootView = rootView;
    this.allCategories = allCategories;
    this.clRoot = clRoot;
    this.ivCloseCategories = ivCloseCategories;
    this.listCategories = listCategories;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupAllCategoriesPopviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupAllCategoriesPopviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses parent only for layout params; attaching happens below so bind always receives the
    // inflated root.
    View root = inflater.inflate(R.layout.item_group_all_categories_popview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupAllCategoriesPopviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Any break leaves this block with id naming the first child not found, which skips the
    // remaining lookups and the return.
    missingId: {
      id = R.id.all_categories;
      TextView allCategories = ViewBindings.findChildViewById(rootView, id);
      if (allCategories == null) {
        break missingId;
      }

      // Taken from the root instead of found by id, so it has no null check and does not change
      // id.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.iv_close_categories;
      ImageView ivCloseCategories = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseCategories == null) {
        break missingId;
      }

      id = R.id.list_categories;
      // If the view under list_categories is not a GridView, the assignment fails with a
      // ClassCastException rather than taking the missing-id path.
      GridView listCategories = ViewBindings.findChildViewById(rootView, id);
      if (listCategories == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded. The root is passed twice, as rootView and as
      // clRoot.
      return new ItemGroupAllCategoriesPopviewBinding((ConstraintLayout) rootView, allCategories,
          clRoot, ivCloseCategories, listCategories);
    }
    // Converts the failing id to its resource name so the exception names the missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
