/*
 * Wraps the root of the tree from R.layout.item_temp_sell_delete, which exposes no child views.
 * inflate builds the tree, and bind only null-checks and casts the root.
 */
package com.chaos.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.chaos.superapp.R;

public final class ItemTempSellDeleteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ItemTempSellDeleteBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTempSellDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTempSellDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the layout root itself. The manual addView then requires parent
    // to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_temp_sell_delete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTempSellDeleteBinding bind(@NonNull View rootView) {
    // With no child lookups to fail first, this check is the only guard. A null root gives a
    // NullPointerException whose message is "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The unchecked cast throws ClassCastException if the root is not a ConstraintLayout.
    return new ItemTempSellDeleteBinding((ConstraintLayout) rootView);
  }
}
