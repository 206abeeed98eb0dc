/*
 * Binds the item_classify_left layout, a ConstraintLayout root with an ImageView and a TextView;
 * itemLayout is the root itself. inflate produces the view tree, and bind resolves the two
 * children. bind then returns a holder or throws with the resource name of the first id it could
 * not find.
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

public final class ItemClassifyLeftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconIv;

  @NonNull
  public final ConstraintLayout itemLayout;

  @NonNull
  public final TextView listName;

  private ItemClassifyLeftBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iconIv,
      @NonNull ConstraintLayout itemLayout, @NonNull TextView listName) {
    this.rootView = rootView;
    this.iconIv = iconIv;
    this.itemLayout = itemLayout;
    this.listName = listName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClassifyLeftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClassifyLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true and a null parent, addView fails. With attachToParent false, parent
    // only shapes the root's layout params.
    View root = inflater.inflate(R.layout.item_classify_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClassifyLeftBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Looked up before list_name, so if both are absent the exception names icon_iv.
      id = R.id.icon_iv;
      ImageView iconIv = ViewBindings.findChildViewById(rootView, id);
      if (iconIv == null) {
        break missingId;
      }

      // The root is reused as itemLayout because the child search does not include the root view.
      // A root of another type throws ClassCastException here, before list_name is checked.
      ConstraintLayout itemLayout = (ConstraintLayout) rootView;

      id = R.id.list_name;
      TextView listName = ViewBindings.findChildViewById(rootView, id);
      if (listName == null) {
        break missingId;
      }

      return new ItemClassifyLeftBinding((ConstraintLayout) rootView, iconIv, itemLayout, listName);
    }
    // getResourceName turns the numeric id into a readable package:type/name string for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
