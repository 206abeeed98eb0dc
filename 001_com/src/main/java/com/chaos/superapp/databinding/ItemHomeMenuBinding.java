/*
 * Binds a menu-item layout to typed fields: a single-cell icon, name and discount, plus a
 * double-cell cover image, name and discount, with a Space placeholder. The root ConstraintLayout
 * is also exposed as rootLayout. inflate builds the tree and bind resolves seven children in a
 * fixed order, aliasing the root between two lookups. The first child not found ends the search
 * and is named in the thrown NullPointerException.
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
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.superapp.R;

public final class ItemHomeMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView discountTv;

  @NonNull
  public final ImageView doubleCoverIv;

  @NonNull
  public final TextView doubleDiscountTv;

  @NonNull
  public final TextView doubleNameTv;

  @NonNull
  public final ImageView iconIv;

  @NonNull
  public final TextView nameTv;

  /**
   * The same object as rootView, made public under this name.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * An androidx.legacy Space, so the view with ID space_holder must be of that class or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final Space spaceHolder;

  private ItemHomeMenuBinding(@NonNull ConstraintLayout rootView, @NonNull TextView discountTv,
      @NonNull ImageView doubleCoverIv, @NonNull TextView doubleDiscountTv,
      @NonNull TextView doubleNameTv, @NonNull ImageView iconIv, @NonNull TextView nameTv,
      @NonNull ConstraintLayout rootLayout, @NonNull Space spaceHolder) {
    this.rootView = rootView;
    this.discountTv = discountTv;
    this.doubleCoverIv = doubleCoverIv;
    this.doubleDiscountTv = doubleDiscountTv;
    this.doubleNameTv = doubleNameTv;
    this.iconIv = iconIv;
    this.nameTv = nameTv;
    this.rootLayout = rootLayout;
    this.spaceHolder = spaceHolder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root with no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachment is done by hand below, and a true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_home_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeMenuBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the written order with id updated first. If both icon_iv and space_holder are
    // missing, the exception names icon_iv because it is checked earlier.
    missingId: {
      id = R.id.discount_tv;
      TextView discountTv = ViewBindings.findChildViewById(rootView, id);
      if (discountTv == null) {
        break missingId;
      }

      id = R.id.double_cover_iv;
      ImageView doubleCoverIv = ViewBindings.findChildViewById(rootView, id);
      if (doubleCoverIv == null) {
        break missingId;
      }

      id = R.id.double_discount_tv;
      TextView doubleDiscountTv = ViewBindings.findChildViewById(rootView, id);
      if (doubleDiscountTv == null) {
        break missingId;
      }

      id = R.id.double_name_tv;
      TextView doubleNameTv = ViewBindings.findChildViewById(rootView, id);
      if (doubleNameTv == null) {
        break missingId;
      }

      id = R.id.icon_iv;
      ImageView iconIv = ViewBindings.findChildViewById(rootView, id);
      if (iconIv == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      // findChildViewById searches only the root's descendants, so the root alias is a cast. A
      // root that is not a ConstraintLayout throws ClassCastException here, before space_holder is
      // checked.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.space_holder;
      Space spaceHolder = ViewBindings.findChildViewById(rootView, id);
      if (spaceHolder == null) {
        break missingId;
      }

      // rootView is cast a second time for the private field, and it is the same object as
      // rootLayout.
      return new ItemHomeMenuBinding((ConstraintLayout) rootView, discountTv, doubleCoverIv,
          doubleDiscountTv, doubleNameTv, iconIv, nameTv, rootLayout, spaceHolder);
    }
    // Reached only through a break, with id holding the first missing view's ID, which
    // getResourceName turns into its name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
