/*
 * Wraps the item_group_product_list layout. inflate builds the view tree and calls bind, which
 * looks up eight children in a fixed order. If all are found, bind passes them with the root to
 * the private constructor; otherwise it throws with the resource name of the first id that was not
 * found. The references never change afterwards, and getRoot returns the root ConstraintLayout.
 */
package com.chaos.module_groupon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.module_groupon.R;

/**
 * Only bind calls the private constructor, so each public field in any instance refers to a view
 * that was found.
 */
public final class ItemGroupProductListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Barrier, which is a layout helper with no drawing of its own, yet bind
   * still treats it as required.
   */
  @NonNull
  public final Barrier barrier;

  /**
   * btn is bound as a TextView, so only TextView methods apply to it without a cast.
   */
  @NonNull
  public final TextView btn;

  @NonNull
  public final TextView limit;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView origPrice;

  @NonNull
  public final TextView salePrice;

  @NonNull
  public final TextView soldTv;

  private ItemGroupProductListBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull TextView btn, @NonNull TextView limit,
      @NonNull ImageView logo, @NonNull TextView name, @NonNull TextView origPrice,
      @NonNull TextView salePrice, @NonNull TextView soldTv) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.btn = btn;
    this.limit = limit;
    this.logo = logo;
    this.name = name;
    this.origPrice = origPrice;
    this.salePrice = salePrice;
    this.soldTv = soldTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupProductListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the view is neither attached nor given layout params from a parent; the
    // caller adds getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached, so the returned view is the layout's own root. Passing true for
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_group_product_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupProductListBinding bind(@NonNull View rootView) {
    // Every child is required; the first one not found ends the lookup with its id.
    int id;
    missingId: {
      // If btn were missing, id would hold R.id.btn when the block is left, and the message would
      // name btn, the first absent id in this order, even if later ids were also absent.
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.btn;
      TextView btn = ViewBindings.findChildViewById(rootView, id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.limit;
      TextView limit = ViewBindings.findChildViewById(rootView, id);
      if (limit == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.orig_price;
      TextView origPrice = ViewBindings.findChildViewById(rootView, id);
      if (origPrice == null) {
        break missingId;
      }

      id = R.id.sale_price;
      TextView salePrice = ViewBindings.findChildViewById(rootView, id);
      if (salePrice == null) {
        break missingId;
      }

      id = R.id.sold_tv;
      TextView soldTv = ViewBindings.findChildViewById(rootView, id);
      if (soldTv == null) {
        break missingId;
      }

      // The root is cast only after all eight lookups succeed, so a root that is not a
      // ConstraintLayout gives ClassCastException, not the missing-view message.
      return new ItemGroupProductListBinding((ConstraintLayout) rootView, barrier, btn, limit, logo,
          name, origPrice, salePrice, soldTv);
    }
    // getResourceName gives the package:id/name form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
