/*
 * Binds the item_left_special_goods_child layout. It exposes an ImageView, a divider View, a name
 * TextView and itemLayout, which is the ConstraintLayout root itself. inflate creates the tree and
 * delegates to bind. bind checks the three child ids in order and breaks out of the labeled block
 * at the first one not found. That id is then turned into a NullPointerException, so a returned
 * binding always has all of its views.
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

public final class ItemLeftSpecialGoodsChildBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout itemLayout;

  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final View line;

  @NonNull
  public final TextView listName;

  private ItemLeftSpecialGoodsChildBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout itemLayout, @NonNull ImageView ivTitle, @NonNull View line,
      @NonNull TextView listName) {
    this.rootView = rootView;
    this.itemLayout = itemLayout;
    this.ivTitle = ivTitle;
    this.line = line;
    this.listName = listName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLeftSpecialGoodsChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLeftSpecialGoodsChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding afterwards keeps layout params from the parent while
    // leaving attachment optional; a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.item_left_special_goods_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLeftSpecialGoodsChildBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root doubles as itemLayout because findChildViewById only looks below rootView; the
      // cast throws ClassCastException if the inflated root is some other type.
      ConstraintLayout itemLayout = (ConstraintLayout) rootView;

      // Each lookup first stores its id so the code after the block knows which view was missing;
      // if iv_title and line exist but list_name does not, list_name is reported.
      id = R.id.iv_title;
      ImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.list_name;
      TextView listName = ViewBindings.findChildViewById(rootView, id);
      if (listName == null) {
        break missingId;
      }

      return new ItemLeftSpecialGoodsChildBinding((ConstraintLayout) rootView, itemLayout, ivTitle,
          line, listName);
    }
    // getResourceName resolves the int id to its package:type/entry name for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
