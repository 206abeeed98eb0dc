/*
 * Exposes the four children of the item_home_menu_shop layout, whose root is a ConstraintLayout: a
 * discount text, an icon image, a name text and a Space. The inflate overloads create the tree and
 * delegate to bind. bind resolves the children in the order discount_tv, icon_iv, name_tv,
 * space_holder, and builds the binding only when all four are found. The resulting object holds
 * final references and nothing else.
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
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.module_shop.R;

public final class ItemHomeMenuShopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView discountTv;

  @NonNull
  public final ImageView iconIv;

  @NonNull
  public final TextView nameTv;

  /**
   * The Space here is the androidx.legacy class. The lookup assigns whatever view carries
   * space_holder to this type, so a view of another class with that id fails with
   * ClassCastException.
   */
  @NonNull
  public final Space spaceHolder;

  private ItemHomeMenuShopBinding(@NonNull ConstraintLayout rootView, @NonNull TextView discountTv,
      @NonNull ImageView iconIv, @NonNull TextView nameTv, @NonNull Space spaceHolder) {
    this.rootView = rootView;
    this.discountTv = discountTv;
    this.iconIv = iconIv;
    this.nameTv = nameTv;
    this.spaceHolder = spaceHolder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeMenuShopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeMenuShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params for the root come from parent when it is non-null. The root joins the parent
    // only when attachToParent is true, and in that case parent must not be null.
    View root = inflater.inflate(R.layout.item_home_menu_shop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeMenuShopBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      id = R.id.discount_tv;
      TextView discountTv = ViewBindings.findChildViewById(rootView, id);
      if (discountTv == null) {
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

      id = R.id.space_holder;
      // Example: if name_tv were absent, discount_tv and icon_iv resolve first, then the break
      // leaves id holding name_tv. space_holder is never searched, and the message names name_tv.
      Space spaceHolder = ViewBindings.findChildViewById(rootView, id);
      if (spaceHolder == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if bind is handed a view that is not a
      // ConstraintLayout, even after all four children were found.
      return new ItemHomeMenuShopBinding((ConstraintLayout) rootView, discountTv, iconIv, nameTv,
          spaceHolder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
