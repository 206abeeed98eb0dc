/*
 * Binds one item_right_selection_center_child layout, a ConstraintLayout root with an ImageView
 * and a TextView inside it. The root is also published as itemLayout, so both names refer to one
 * view. inflate produces the tree and hands it to bind, which validates both children and builds
 * the binding, or throws naming the first child it could not find.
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

public final class ItemRightSelectionCenterChildBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView img;

  /**
   * Holds the root itself: bind casts rootView into it instead of looking it up by id.
   */
  @NonNull
  public final ConstraintLayout itemLayout;

  @NonNull
  public final TextView tvName;

  private ItemRightSelectionCenterChildBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView img, @NonNull ConstraintLayout itemLayout, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.img = img;
    this.itemLayout = itemLayout;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRightSelectionCenterChildBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRightSelectionCenterChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the explicit addView below attaches on request and
    // fails if the parent is null.
    View root = inflater.inflate(R.layout.item_right_selection_center_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRightSelectionCenterChildBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id stays at the last id searched, so a null result breaks out with id naming that view.
      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      // This cast falls between the two lookups: a missing img is reported before a wrong root
      // type, and a wrong root type throws ClassCastException before tv_name is checked.
      ConstraintLayout itemLayout = (ConstraintLayout) rootView;

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemRightSelectionCenterChildBinding((ConstraintLayout) rootView, img, itemLayout,
          tvName);
    }
    // Converts the failed id to text such as package:id/tv_name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
