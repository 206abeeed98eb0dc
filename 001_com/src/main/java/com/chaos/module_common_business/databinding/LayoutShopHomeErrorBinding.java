/*
 * Binds the shop-home error layout, whose root ConstraintLayout holds an image view and two text
 * views. inflate inflates R.layout.layout_shop_home_error, optionally attaches it to a parent and
 * passes the root to bind. bind looks up the three child views by ID and throws a
 * NullPointerException naming the first missing ID, so a returned binding has no null field.
 */
package com.chaos.module_common_business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.module_common_business.R;

public final class LayoutShopHomeErrorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView errorIv;

  @NonNull
  public final TextView errorTv;

  @NonNull
  public final ConstraintLayout layoutShopHomeError;

  @NonNull
  public final TextView refreshTv;

  private LayoutShopHomeErrorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView errorIv, @NonNull TextView errorTv,
      @NonNull ConstraintLayout layoutShopHomeError, @NonNull TextView refreshTv) {
    this.rootView = rootView;
    this.errorIv = errorIv;
    this.errorTv = errorTv;
    this.layoutShopHomeError = layoutShopHomeError;
    this.refreshTv = refreshTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShopHomeErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShopHomeErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout root itself; attaching happens below and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_shop_home_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShopHomeErrorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.error_iv;
      ImageView errorIv = ViewBindings.findChildViewById(rootView, id);
      if (errorIv == null) {
        break missingId;
      }

      id = R.id.error_tv;
      TextView errorTv = ViewBindings.findChildViewById(rootView, id);
      if (errorTv == null) {
        break missingId;
      }

      // Filled from the root view itself rather than by an ID lookup, so layoutShopHomeError and
      // getRoot() return the same object; the cast throws ClassCastException if the root is not a
      // ConstraintLayout.
      ConstraintLayout layoutShopHomeError = (ConstraintLayout) rootView;

      id = R.id.refresh_tv;
      TextView refreshTv = ViewBindings.findChildViewById(rootView, id);
      if (refreshTv == null) {
        break missingId;
      }

      return new LayoutShopHomeErrorBinding((ConstraintLayout) rootView, errorIv, errorTv,
          layoutShopHomeError, refreshTv);
    }
    // id holds the ID of the lookup that broke out of the block above, e.g. error_tv's ID if the
    // error image was found but the text was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
