/*
 * Binds the item_key_value row: a ConstraintLayout root holding a key TextView, a value TextView
 * and a bottomLine of plain View type. inflate builds the view and hands it to bind, which checks
 * bottom_line, key_tv and value_tv in that order and throws on the first one absent.
 */
package com.chaos.module_supper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.module_supper.R;

public final class ItemKeyValueBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so only View methods such as visibility are available without a cast.
   */
  @NonNull
  public final View bottomLine;

  @NonNull
  public final TextView keyTv;

  @NonNull
  public final TextView valueTv;

  private ItemKeyValueBinding(@NonNull ConstraintLayout rootView, @NonNull View bottomLine,
      @NonNull TextView keyTv, @NonNull TextView valueTv) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.keyTv = keyTv;
    this.valueTv = valueTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemKeyValueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemKeyValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so root is the inflated row itself; with attachToParent true
    // and a null parent, the addView call below throws.
    View root = inflater.inflate(R.layout.item_key_value, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemKeyValueBinding bind(@NonNull View rootView) {
    // On the first missing child, break out and report its id.
    int id;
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

      id = R.id.value_tv;
      TextView valueTv = ViewBindings.findChildViewById(rootView, id);
      if (valueTv == null) {
        break missingId;
      }

      // The root cast comes last, after all three lookups succeed, so a missing child is reported
      // before a wrong root type.
      return new ItemKeyValueBinding((ConstraintLayout) rootView, bottomLine, keyTv, valueTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
