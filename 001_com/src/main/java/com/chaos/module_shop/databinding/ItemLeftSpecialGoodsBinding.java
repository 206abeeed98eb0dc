/*
 * Gives typed access to the item_left_special_goods tree: a nested RecyclerView, two ImageViews,
 * an inner ConstraintLayout and a TextView, plus an itemLayout field that is the root itself.
 * inflate creates the tree and always ends in bind. bind resolves each required child by id in a
 * fixed order. It stops at the first one missing and throws NullPointerException naming it.
 * Otherwise all fields are set once in the private constructor and stay fixed for the life of the
 * binding.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.module_shop.R;

public final class ItemLeftSpecialGoodsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView childList;

  @NonNull
  public final ConstraintLayout itemLayout;

  @NonNull
  public final ImageView ivDown;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ConstraintLayout layoutName;

  @NonNull
  public final TextView listName;

  private ItemLeftSpecialGoodsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView childList, @NonNull ConstraintLayout itemLayout,
      @NonNull ImageView ivDown, @NonNull ImageView ivLogo,
      @NonNull ConstraintLayout layoutName, @NonNull TextView listName) {
    this.rootView = rootView;
    this.childList = childList;
    this.itemLayout = itemLayout;
    this.ivDown = ivDown;
    this.ivLogo = ivLogo;
    this.layoutName = layoutName;
    this.listName = listName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLeftSpecialGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLeftSpecialGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout params and never attaches; the view is added
    // manually afterwards, which requires parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_left_special_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLeftSpecialGoodsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in this order, so when several ids are absent only the first one is reported;
      // with child_list and iv_logo both missing, the error names child_list.
      id = R.id.child_list;
      RecyclerView childList = ViewBindings.findChildViewById(rootView, id);
      if (childList == null) {
        break missingId;
      }

      // itemLayout is not looked up: findChildViewById searches only below rootView, so the root
      // is cast and reused, and itemLayout and getRoot return the same object. A root that is not
      // a ConstraintLayout makes this cast throw ClassCastException.
      ConstraintLayout itemLayout = (ConstraintLayout) rootView;

      id = R.id.iv_down;
      ImageView ivDown = ViewBindings.findChildViewById(rootView, id);
      if (ivDown == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.layout_name;
      ConstraintLayout layoutName = ViewBindings.findChildViewById(rootView, id);
      if (layoutName == null) {
        break missingId;
      }

      id = R.id.list_name;
      TextView listName = ViewBindings.findChildViewById(rootView, id);
      if (listName == null) {
        break missingId;
      }

      // Reaching this line means every lookup succeeded, so all six view arguments are non-null.
      return new ItemLeftSpecialGoodsBinding((ConstraintLayout) rootView, childList, itemLayout,
          ivDown, ivLogo, layoutName, listName);
    }
    // id still holds the value set just before the failed lookup, and getResourceName converts it
    // into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
