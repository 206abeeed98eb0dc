/*
 * Wraps the item_select_bank layout and exposes a checkbox, a text view and the ConstraintLayout
 * root. inflate creates the tree from the layout resource and hands it to bind. bind checks the
 * children in order and throws a NullPointerException naming the first one it cannot find. The
 * root serves twice, as rootView and as layoutItem, so those two fields always point to the same
 * view.
 */
package com.chaos.module_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.module_shop.R;

public final class ItemSelectBankBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbSelect;

  @NonNull
  public final ConstraintLayout layoutItem;

  @NonNull
  public final TextView tvBankNameName;

  private ItemSelectBankBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox cbSelect,
      @NonNull ConstraintLayout layoutItem, @NonNull TextView tvBankNameName) {
    this.rootView = rootView;
    this.cbSelect = cbSelect;
    this.layoutItem = layoutItem;
    this.tvBankNameName = tvBankNameName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectBankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false so the parent only supplies layout params. Attaching, if
    // asked for, happens through addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_select_bank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectBankBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cb_select;
      CheckBox cbSelect = ViewBindings.findChildViewById(rootView, id);
      if (cbSelect == null) {
        break missingId;
      }

      // layoutItem is the root itself rather than a child, so it is cast instead of looked up. A
      // root that is not a ConstraintLayout throws ClassCastException here, not the missing-view
      // exception.
      ConstraintLayout layoutItem = (ConstraintLayout) rootView;

      id = R.id.tv_bank_name_name;
      TextView tvBankNameName = ViewBindings.findChildViewById(rootView, id);
      if (tvBankNameName == null) {
        break missingId;
      }

      return new ItemSelectBankBinding((ConstraintLayout) rootView, cbSelect, layoutItem,
          tvBankNameName);
    }
    // Reached only through a break. id still holds the id that failed, and getResourceName turns
    // it into the package:id/name form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
