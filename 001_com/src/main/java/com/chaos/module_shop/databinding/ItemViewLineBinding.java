/*
 * Wraps the item_view_line layout, which exposes only its root View; no child is looked up, so a
 * root of any view type works.
 */
package com.chaos.module_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.chaos.module_shop.R;

public final class ItemViewLineBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ItemViewLineBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; the root is added to it only when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_view_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewLineBinding bind(@NonNull View rootView) {
    // Checks for a null root despite the annotation, throwing NullPointerException with the
    // message rootView rather than storing null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemViewLineBinding(rootView);
  }
}
