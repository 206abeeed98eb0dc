/*
 * Inflates or wraps the item_home_menu_sp layout and exposes its eight named child views plus the
 * root as final fields. Both inflate overloads lead into bind. bind looks up each child by id in a
 * fixed order inside a labeled block and calls the private constructor only when all are found, so
 * a binding never holds a null view. A missing child ends the block early and becomes a
 * NullPointerException naming that id. A root that is not a ConstraintLayout fails its cast with
 * ClassCastException.
 */
package com.chaos.module_supper.databinding;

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

import com.chaos.module_supper.R;

public final class ItemHomeMenuSpBinding implements ViewBinding {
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
   * Same object as rootView under a second name, so getRoot and this field return one view.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final Space spaceHolder;

  private ItemHomeMenuSpBinding(@NonNull ConstraintLayout rootView, @NonNull TextView discountTv,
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
  public static ItemHomeMenuSpBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the view gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeMenuSpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the inflater returns the new item root rather
    // than parent, and bind receives the item view while parent still supplies layout params.
    // Attaching is done by hand below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_home_menu_sp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeMenuSpBinding bind(@NonNull View rootView) {
    // On the first missing child, break out and report its id.
    int id;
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

      // This cast runs before the space_holder lookup, so a root of another type throws
      // ClassCastException here even if space_holder is also missing.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.space_holder;
      Space spaceHolder = ViewBindings.findChildViewById(rootView, id);
      if (spaceHolder == null) {
        break missingId;
      }

      return new ItemHomeMenuSpBinding((ConstraintLayout) rootView, discountTv, doubleCoverIv,
          doubleDiscountTv, doubleNameTv, iconIv, nameTv, rootLayout, spaceHolder);
    }
    // id still holds the lookup that failed; for example, if double_cover_iv is absent, the
    // message ends with that view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
