/*
 * Wraps the item_list_top_pop_zh layout, a ConstraintLayout root holding one AppCompatTextView, in
 * a binding with typed fields. The inflate overloads inflate the layout and hand the root to bind.
 * bind checks that list_name exists and only then builds the instance, so no instance ever has a
 * missing field.
 */
package com.chaos.module_common_business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.module_common_business.R;

public final class ItemListTopPopZhBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Set from the same object as rootView, because bind casts the root for both.
   */
  @NonNull
  public final ConstraintLayout itemLayout;

  @NonNull
  public final AppCompatTextView listName;

  private ItemListTopPopZhBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout itemLayout, @NonNull AppCompatTextView listName) {
    this.rootView = rootView;
    this.itemLayout = itemLayout;
    this.listName = listName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListTopPopZhBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListTopPopZhBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout root, not the parent, is returned and then bound; a
    // true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_list_top_pop_zh, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListTopPopZhBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child that is missing.
    int id;
    missingId: {
      // Casting first means a root of another type fails with ClassCastException before list_name
      // is looked up.
      ConstraintLayout itemLayout = (ConstraintLayout) rootView;

      id = R.id.list_name;
      AppCompatTextView listName = ViewBindings.findChildViewById(rootView, id);
      if (listName == null) {
        break missingId;
      }

      return new ItemListTopPopZhBinding((ConstraintLayout) rootView, itemLayout, listName);
    }
    // The resource name of the missing id is put into the exception message instead of the bare
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
