/*
 * Binds the item_list_bottom_pop_shop layout to typed fields: a line View, a name TextView, and
 * itemLayout, which is the same ConstraintLayout as the root. inflate builds the tree and passes
 * it to bind. bind looks up the two children in order and either returns a fully filled binding or
 * throws NullPointerException naming the first id it could not find.
 */
package com.chaos.module_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.module_shop.R;

public final class ItemListBottomPopShopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout itemLayout;

  @NonNull
  public final View lineView;

  @NonNull
  public final TextView listName;

  private ItemListBottomPopShopBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout itemLayout, @NonNull View lineView, @NonNull TextView listName) {
    this.rootView = rootView;
    this.itemLayout = itemLayout;
    this.lineView = lineView;
    this.listName = listName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListBottomPopShopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListBottomPopShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so the parent only provides layout params; attachment, if
    // wanted, is done by addView and so needs a non-null parent.
    View root = inflater.inflate(R.layout.item_list_bottom_pop_shop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListBottomPopShopBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // itemLayout is the root, cast rather than searched for, since findChildViewById inspects
      // only descendants; getRoot and itemLayout return the same view.
      ConstraintLayout itemLayout = (ConstraintLayout) rootView;

      // Setting id before the lookup lets the break carry the failed id out of the labeled block;
      // with line_view missing, the error names line_view even if list_name is also absent.
      id = R.id.line_view;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.list_name;
      TextView listName = ViewBindings.findChildViewById(rootView, id);
      if (listName == null) {
        break missingId;
      }

      return new ItemListBottomPopShopBinding((ConstraintLayout) rootView, itemLayout, lineView,
          listName);
    }
    // getResourceName maps the int id to its package:type/entry name so the failure message
    // identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
