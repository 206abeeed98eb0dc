/*
 * Binds the widget_psw_input layout, keeping only its ConstraintLayout root; no child views are
 * looked up. The inflate overloads build the tree and pass it to bind, and getRoot returns that
 * root.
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

public final class WidgetPswInputBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private WidgetPswInputBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetPswInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, since the view is added through parent.addView.
   */
  @NonNull
  public static WidgetPswInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.widget_psw_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Has no child lookups, so it never fails for a missing id. The explicit check gives a
   * NullPointerException with the message rootView on null, and a root of another class throws
   * ClassCastException at the cast.
   */
  @NonNull
  public static WidgetPswInputBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new WidgetPswInputBinding((ConstraintLayout) rootView);
  }
}
