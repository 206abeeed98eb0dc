/*
 * Binds the item_wn_detail_key_value layout: a ConstraintLayout root with a plain View, two
 * TextViews and two ImageViews. Both inflate overloads end in bind. bind looks up the five
 * children in alphabetical id order and throws a NullPointerException naming the first missing
 * one, so the binding is built only when all five are present.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.module_supper.R;

public final class ItemWnDetailKeyValueBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final TextView keyTv;

  @NonNull
  public final ImageView rightIconIgv;

  @NonNull
  public final ImageView valueRightIconIgv;

  @NonNull
  public final TextView valueTv;

  /**
   * Private, and reached only from bind after all five lookups have returned non-null.
   */
  private ItemWnDetailKeyValueBinding(@NonNull ConstraintLayout rootView, @NonNull View bottomLine,
      @NonNull TextView keyTv, @NonNull ImageView rightIconIgv, @NonNull ImageView valueRightIconIgv,
      @NonNull TextView valueTv) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.keyTv = keyTv;
    this.rightIconIgv = rightIconIgv;
    this.valueRightIconIgv = valueRightIconIgv;
    this.valueTv = valueTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }


  @NonNull
  public static ItemWnDetailKeyValueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);    
  }

  @NonNull
  public static ItemWnDetailKeyValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here. When attachToParent is true, the view is added
    // afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_wn_detail_key_value, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);  
  }

    @NonNull
  public static ItemWnDetailKeyValueBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing child can be reported by name.
    int id;
    // Leaving this block by break skips the return, so the throw below runs with id holding the id
    // that was not found.
    missingId: {
      id = R.id.bottom_line;
      // bottomLine is typed as plain View, so a view of any class with this id is accepted. The
      // other four lookups throw ClassCastException if the view found has a different class.
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.key_tv;
      TextView keyTv = ViewBindings.findChildViewById(rootView, id);
      if (keyTv == null) {
        break missingId;
      }

      id = R.id.right_icon_igv;
      ImageView rightIconIgv = ViewBindings.findChildViewById(rootView, id);
      if (rightIconIgv == null) {
        break missingId;
      }

      id = R.id.value_right_icon_igv;
      ImageView valueRightIconIgv = ViewBindings.findChildViewById(rootView, id);
      if (valueRightIconIgv == null) {
        break missingId;
      }

      id = R.id.value_tv;
      TextView valueTv = ViewBindings.findChildViewById(rootView, id);
      if (valueTv == null) {
        break missingId;
      }

      return new ItemWnDetailKeyValueBinding((ConstraintLayout) rootView, bottomLine, keyTv,
          rightIconIgv, valueRightIconIgv, valueTv);
    }
    // The message uses the full resource name, for example one ending in id/value_tv when only the
    // last lookup failed.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
