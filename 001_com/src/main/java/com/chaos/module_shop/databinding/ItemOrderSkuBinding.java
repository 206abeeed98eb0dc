/*
 * Binds the item_order_sku layout: one image and four text views under a ConstraintLayout root.
 * inflate loads the layout and passes it to bind, which resolves the children by id in a fixed
 * order. The resulting binding keeps its references for its whole lifetime and exposes the root
 * through getRoot.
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

import com.chaos.module_shop.R;

public final class ItemOrderSkuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivGoods;

  @NonNull
  public final TextView tvInvalidTips;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvQuantity;

  private ItemOrderSkuBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivGoods,
      @NonNull TextView tvInvalidTips, @NonNull TextView tvName, @NonNull TextView tvPrice,
      @NonNull TextView tvQuantity) {
    this.rootView = rootView;
    this.ivGoods = ivGoods;
    this.tvInvalidTips = tvInvalidTips;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
    this.tvQuantity = tvQuantity;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderSkuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderSkuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while still not attaching lets the root's layout_ attributes be read into
    // the parent's kind of layout params.
    View view = inflater.inflate(R.layout.item_order_sku, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    // bind runs on the new view whether or not it was attached, since inflate returned the view
    // itself and not the parent.
    return bind(view);
  }

  @NonNull
  public static ItemOrderSkuBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Each lookup runs only if the previous ones succeeded; when iv_goods is absent, the
      // remaining four ids are never searched.
      id = R.id.iv_goods;
      ImageView ivGoods = ViewBindings.findChildViewById(rootView, id);
      if (ivGoods == null) {
        break missingId;
      }

      id = R.id.tv_invalid_tips;
      TextView tvInvalidTips = ViewBindings.findChildViewById(rootView, id);
      if (tvInvalidTips == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_quantity;
      TextView tvQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantity == null) {
        break missingId;
      }

      return new ItemOrderSkuBinding((ConstraintLayout) rootView, ivGoods, tvInvalidTips, tvName,
          tvPrice, tvQuantity);
    }
    // The message carries the full resource name; for example, it ends in tv_quantity when only
    // that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
