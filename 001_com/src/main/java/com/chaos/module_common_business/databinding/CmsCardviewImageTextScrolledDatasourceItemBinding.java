/*
 * Binds the views of the cms_cardview_image_text_scrolled_datasource_item layout to typed fields
 * so callers reach them without lookups by id. inflate builds the view tree from the layout and
 * hands its root to bind. bind finds each required child, stops at the first absent one, and
 * otherwise builds the holder. The root itself serves as allCl, so the layout's top element must
 * be a ConstraintLayout.
 */
package com.chaos.module_common_business.databinding;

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

import com.chaos.module_common_business.R;

public final class CmsCardviewImageTextScrolledDatasourceItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout allCl;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView txtTitle;

  private CmsCardviewImageTextScrolledDatasourceItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout allCl, @NonNull ImageView img, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.allCl = allCl;
    this.img = img;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CmsCardviewImageTextScrolledDatasourceItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CmsCardviewImageTextScrolledDatasourceItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for it, while attaching is left to the
    // explicit addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.cms_cardview_image_text_scrolled_datasource_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CmsCardviewImageTextScrolledDatasourceItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // allCl is the root itself, not a child, so it can never be reported missing; a root of any
      // other type fails here with ClassCastException.
      ConstraintLayout allCl = (ConstraintLayout) rootView;

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      return new CmsCardviewImageTextScrolledDatasourceItemBinding((ConstraintLayout) rootView,
          allCl, img, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
