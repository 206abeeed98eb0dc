/*
 * Binds the item_detail_key_value layout: a key text view and a value text view, plus an image
 * view and a plain View, under a ConstraintLayout root. inflate builds the view tree and hands it
 * to bind. bind fetches the four children by id and either returns a holder or throws an exception
 * naming the first missing id.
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

public final class ItemDetailKeyValueBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final TextView keyTv;

  @NonNull
  public final ImageView rightIconIgv;

  @NonNull
  public final TextView valueTv;

  private ItemDetailKeyValueBinding(@NonNull ConstraintLayout rootView, @NonNull View bottomLine,
      @NonNull TextView keyTv, @NonNull ImageView rightIconIgv, @NonNull TextView valueTv) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.keyTv = keyTv;
    this.rightIconIgv = rightIconIgv;
    this.valueTv = valueTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDetailKeyValueBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater ignores the root's layout_width and layout_height; pass a
    // parent to keep them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDetailKeyValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_detail_key_value, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDetailKeyValueBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // bottom_line is looked up as a plain View, so any view class in the XML satisfies it. The
    // key, value and icon children must be TextView, TextView and ImageView, or their assignment
    // throws ClassCastException.
    missingId: {
      id = R.id.bottom_line;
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

      id = R.id.value_tv;
      TextView valueTv = ViewBindings.findChildViewById(rootView, id);
      if (valueTv == null) {
        break missingId;
      }

      return new ItemDetailKeyValueBinding((ConstraintLayout) rootView, bottomLine, keyTv,
          rightIconIgv, valueTv);
    }
    // With bottom_line and key_tv present but right_icon_igv missing, id holds R.id.right_icon_igv
    // here, and the message ends in id/right_icon_igv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
