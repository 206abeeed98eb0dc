/*
 * Wraps the inflated order test layout, whose root must be a ConstraintLayout, and exposes only
 * that root, as no child views are bound. Both inflate factories end in bind, which can also take
 * an already inflated view.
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

public final class OrderTestFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private OrderTestFragmentBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderTestFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderTestFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the parent only supplies layout parameters. Attaching is
    // done by hand below, and a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.order_test_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderTestFragmentBinding bind(@NonNull View rootView) {
    // Null is rejected with a named exception. A non-null root that is not a ConstraintLayout
    // fails the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new OrderTestFragmentBinding((ConstraintLayout) rootView);
  }
}
