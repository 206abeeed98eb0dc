/*
 * Wraps one inflated item_home_menu_group layout and exposes its eight child views and its root as
 * final fields. Callers either call inflate, which builds the layout from resources and hands the
 * root to bind, or call bind directly on a view that is already inflated. bind looks up each child
 * by id in a fixed order and builds the object only when every one is present. Otherwise it throws
 * with the resource name of the first id not found. The fields are set once in the private
 * constructor and never change.
 */
package com.chaos.module_groupon.databinding;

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

import com.chaos.module_groupon.R;

public final class ItemHomeMenuGroupBinding implements ViewBinding {
  /**
   * Same object as rootLayout, since both come from casting the view passed to bind.
   */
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
   * Not looked up by id: bind fills this field by casting the root view itself.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final Space spaceHolder;

  /**
   * Private, so instances come only from bind, after every view has been checked non-null.
   */
  private ItemHomeMenuGroupBinding(@NonNull ConstraintLayout rootView, @NonNull TextView discountTv,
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

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeMenuGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeMenuGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, so the parent only supplies layout parameters and attaching happens
    // below, only when asked. A true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.item_home_menu_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeMenuGroupBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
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

      // The root is cast rather than searched for, because the lookups search only below rootView.
      // A root that is not a ConstraintLayout fails here with ClassCastException, and only after
      // the six lookups above have passed.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.space_holder;
      Space spaceHolder = ViewBindings.findChildViewById(rootView, id);
      if (spaceHolder == null) {
        break missingId;
      }

      return new ItemHomeMenuGroupBinding((ConstraintLayout) rootView, discountTv, doubleCoverIv,
          doubleDiscountTv, doubleNameTv, iconIv, nameTv, rootLayout, spaceHolder);
    }
    // Reached only by a break, so id is the first id in the order above that was not found. For
    // example, if icon_iv is absent the message names it, even when name_tv is also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
