/*
 * Binds the item_general_order_common_icon_list layout. bind looks up one TextView and one
 * ImageView under a ConstraintLayout root and keeps them in final fields, and the inflate
 * overloads inflate the layout and hand its root to bind. The lookups run in a fixed order, so
 * only the first absent view is reported.
 */
package com.chaos.module_common_business.databinding;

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

import com.chaos.module_common_business.R;

public final class ItemGeneralOrderCommonIconListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView goodNameTxt;

  @NonNull
  public final ImageView igvIcon;

  private ItemGeneralOrderCommonIconListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView goodNameTxt, @NonNull ImageView igvIcon) {
    this.rootView = rootView;
    this.goodNameTxt = goodNameTxt;
    this.igvIcon = igvIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGeneralOrderCommonIconListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGeneralOrderCommonIconListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the root get layout params from that parent
    // without being added to it. addView then attaches the root only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_general_order_common_icon_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGeneralOrderCommonIconListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.good_name_txt;
      TextView goodNameTxt = ViewBindings.findChildViewById(rootView, id);
      if (goodNameTxt == null) {
        break missingId;
      }

      // Reached only after good_name_txt was found. If igv_icon is then absent, id still holds
      // R.id.igv_icon when the block is left, so that name appears in the exception.
      id = R.id.igv_icon;
      ImageView igvIcon = ViewBindings.findChildViewById(rootView, id);
      if (igvIcon == null) {
        break missingId;
      }

      return new ItemGeneralOrderCommonIconListBinding((ConstraintLayout) rootView, goodNameTxt,
          igvIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
