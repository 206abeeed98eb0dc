/*
 * Wraps the layout_holder layout, which exposes only its ConstraintLayout root: inflate creates
 * it, bind checks for null and wraps it, and getRoot returns it.
 */
package com.chaos.module_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.chaos.module_shop.R;

public final class LayoutHolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private LayoutHolderBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHolderBinding bind(@NonNull View rootView) {
    // There are no ID lookups here, so this guard is the only check; without it a null root would
    // be stored, as casting null succeeds.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of a class other than ConstraintLayout fails here with ClassCastException.
    return new LayoutHolderBinding((ConstraintLayout) rootView);
  }
}
