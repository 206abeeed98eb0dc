/*
 * Binds the item_mine_s row, a ConstraintLayout root with a line View and two TextViews, name and
 * value. Both inflate overloads end in bind, which resolves line, name and value in that order and
 * throws a NullPointerException naming the first that is missing.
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

public final class ItemMineSBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View line;

  @NonNull
  public final TextView name;

  /**
   * A TextView here, unlike the ImageView under the same id in ItemMineAvatarSpBinding; the layout
   * decides which class the lookup returns.
   */
  @NonNull
  public final TextView value;

  private ItemMineSBinding(@NonNull ConstraintLayout rootView, @NonNull View line,
      @NonNull TextView name, @NonNull TextView value) {
    this.rootView = rootView;
    this.line = line;
    this.name = name;
    this.value = value;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMineSBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form leaves the row without a parent and unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMineSBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the row itself.
    View root = inflater.inflate(R.layout.item_mine_s, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMineSBinding bind(@NonNull View rootView) {
    // On the first missing child, break out and report its id.
    int id;
    missingId: {
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.value;
      TextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      return new ItemMineSBinding((ConstraintLayout) rootView, line, name, value);
    }
    // Runs only after a break; for example, if name is absent, id holds R.id.name and the message
    // names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
