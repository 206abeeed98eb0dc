/*
 * Wraps the views of the item_group_product_coupon_list layout, whose root is a
 * CustomCouponBgView. Both inflate methods end in bind. bind checks six child ids in order and
 * returns a binding with every field set, or throws naming the first id it could not find.
 */
package com.chaos.module_groupon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.module_groupon.R;
import com.chaos.module_groupon.merchant.widget.CustomCouponBgView;

public final class ItemGroupProductCouponListBinding implements ViewBinding {
  @NonNull
  private final CustomCouponBgView rootView;

  @NonNull
  public final TextView btn;

  @NonNull
  public final TextView limit;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView origPrice;

  @NonNull
  public final TextView salePrice;

  @NonNull
  public final TextView soldTv;

  private ItemGroupProductCouponListBinding(@NonNull CustomCouponBgView rootView,
      @NonNull TextView btn, @NonNull TextView limit, @NonNull TextView name,
      @NonNull TextView origPrice, @NonNull TextView salePrice, @NonNull TextView soldTv) {
    this.rootView = rootView;
    this.btn = btn;
    this.limit = limit;
    this.name = name;
    this.origPrice = origPrice;
    this.salePrice = salePrice;
    this.soldTv = soldTv;
  }

  @Override
  @NonNull
  public CustomCouponBgView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupProductCouponListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupProductCouponListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching happens by hand below, so the result
    // is the coupon view, not the parent.
    View root = inflater.inflate(R.layout.item_group_product_coupon_list, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupProductCouponListBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    // Order is btn, limit, name, orig_price, sale_price, sold_tv; if only sold_tv is missing, the
    // first five lookups succeed before the block is left with id set to R.id.sold_tv.
    missingId: {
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

      // A rootView that is not a CustomCouponBgView throws ClassCastException here, even though
      // all six children were found.
      return new ItemGroupProductCouponListBinding((CustomCouponBgView) rootView, btn, limit, name,
          origPrice, salePrice, soldTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
