/*
 * Binds the item_my_wishlist layout: a logo, three text views, a second image and a divider under
 * a ConstraintLayout root. inflate builds the views, and bind looks up all six children by id.
 * bind either returns a binding holding them or throws, so a returned binding never has a null
 * field.
 */
package com.chaos.module_shop.databinding;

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

import com.chaos.module_shop.R;

public final class ItemMyWishlistBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TextView tvDelete;

  /**
   * This field is an ImageView, and bind looks it up as one, so the layout must declare an
   * ImageView or a subclass of it under this id.
   */
  @NonNull
  public final ImageView tvGoodStore;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final View vDivider;

  private ItemMyWishlistBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivLogo,
      @NonNull TextView tvDelete, @NonNull ImageView tvGoodStore, @NonNull TextView tvName,
      @NonNull TextView tvPrice, @NonNull View vDivider) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.tvDelete = tvDelete;
    this.tvGoodStore = tvGoodStore;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root on every call; this is the view to add to a container for the item.
    return rootView;
  }

  @NonNull
  public static ItemMyWishlistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyWishlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View view = inflater.inflate(R.layout.item_my_wishlist, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static ItemMyWishlistBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_good_store;
      // If the view with this id exists but is not an ImageView, the assignment throws
      // ClassCastException instead of taking the missing-view path.
      ImageView tvGoodStore = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodStore == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.v_divider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the constructor stores the references exactly
      // as given.
      return new ItemMyWishlistBinding((ConstraintLayout) rootView, ivLogo, tvDelete, tvGoodStore,
          tvName, tvPrice, vDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
