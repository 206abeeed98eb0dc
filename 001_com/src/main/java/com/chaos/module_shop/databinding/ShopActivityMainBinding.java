/*
 * View binding for shop_activity_main. It holds only its ConstraintLayout root, and inflate
 * delegates to bind after optionally attaching the inflated tree to a parent.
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

public final class ShopActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ShopActivityMainBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShopActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShopActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot set to false so the parent only supplies layout params. Attaching
    // happens below, so parent must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.shop_activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShopActivityMainBinding bind(@NonNull View rootView) {
    // Rejects null explicitly, because casting null would succeed and leave getRoot returning
    // null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the given view is not a ConstraintLayout.
    return new ShopActivityMainBinding((ConstraintLayout) rootView);
  }
}
