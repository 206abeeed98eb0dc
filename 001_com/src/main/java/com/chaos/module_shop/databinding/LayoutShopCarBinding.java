/*
 * Binds the shop-cart widget layout, layout_shop_car, to typed references. inflate builds the tree
 * and calls bind, which looks up three children and also exposes the root as layoutShopCar.
 * getRoot and layoutShopCar therefore refer to the same ConstraintLayout.
 */
package com.chaos.module_shop.databinding;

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

import com.airbnb.lottie.LottieAnimationView;
import com.chaos.module_shop.R;

/**
 * Instances are created only in bind, and only once every lookup has succeeded.
 */
public final class LayoutShopCarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView car;

  /**
   * A LottieAnimationView, so this cart icon can play a Lottie animation in addition to showing an
   * image.
   */
  @NonNull
  public final LottieAnimationView ivShopCart;

  /**
   * Holds the same object as rootView, because the layout's id layout_shop_car sits on the root
   * element itself.
   */
  @NonNull
  public final ConstraintLayout layoutShopCar;

  @NonNull
  public final TextView redPoint;

  private LayoutShopCarBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView car,
      @NonNull LottieAnimationView ivShopCart, @NonNull ConstraintLayout layoutShopCar,
      @NonNull TextView redPoint) {
    this.rootView = rootView;
    this.car = car;
    this.ivShopCart = ivShopCart;
    this.layoutShopCar = layoutShopCar;
    this.redPoint = redPoint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Detached inflation: no parent and no attaching.
   */
  @NonNull
  public static LayoutShopCarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null whenever attachToParent is true, since addView is called on it.
   */
  @NonNull
  public static LayoutShopCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes the inflater return the layout root, which bind
    // searches.
    View root = inflater.inflate(R.layout.layout_shop_car, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first missing id, or ClassCastException if rootView is
   * not a ConstraintLayout.
   */
  @NonNull
  public static LayoutShopCarBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.car;
      ImageView car = ViewBindings.findChildViewById(rootView, id);
      if (car == null) {
        break missingId;
      }

      id = R.id.iv_shop_cart;
      LottieAnimationView ivShopCart = ViewBindings.findChildViewById(rootView, id);
      if (ivShopCart == null) {
        break missingId;
      }

      // The root is cast directly instead of being looked up, because findChildViewById searches
      // only the root's children and would never match the root's own id.
      ConstraintLayout layoutShopCar = (ConstraintLayout) rootView;

      id = R.id.red_point;
      TextView redPoint = ViewBindings.findChildViewById(rootView, id);
      if (redPoint == null) {
        break missingId;
      }

      // rootView appears twice: once as the private root and once as layoutShopCar.
      return new LayoutShopCarBinding((ConstraintLayout) rootView, car, ivShopCart, layoutShopCar,
          redPoint);
    }
    // The integer id is turned into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
