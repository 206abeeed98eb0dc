/*
 * Wraps the item_general_key_value_bean layout, whose binding exposes just its ConstraintLayout
 * root and no child views. inflate creates the view tree and passes its root to bind, which does
 * no lookups and simply casts the root.
 */
package com.chaos.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.chaos.lib_common.R;

public final class ItemGeneralKeyValueBeanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ItemGeneralKeyValueBeanBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGeneralKeyValueBeanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGeneralKeyValueBeanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A call with attachToParent set to true needs a non-null parent, since the view is added to
    // it by hand after inflation.
    View root = inflater.inflate(R.layout.item_general_key_value_bean, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGeneralKeyValueBeanBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a ConstraintLayout fails here with ClassCastException.
    return new ItemGeneralKeyValueBeanBinding((ConstraintLayout) rootView);
  }
}
