/*
 * Binds the item_micro_order_sub layout. Both inflate methods inflate the layout and delegate to
 * bind, which looks up five required child views by id and hands them, with the ConstraintLayout
 * root, to the private constructor. The fields are final, so a binding always points at the one
 * view tree it was built from.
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

public final class ItemMicroOrderSubBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivGoods;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvPredictProfit;

  @NonNull
  public final TextView tvSpecs;

  @NonNull
  public final TextView tvTotal;

  private ItemMicroOrderSubBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivGoods,
      @NonNull TextView tvGoodsName, @NonNull TextView tvPredictProfit, @NonNull TextView tvSpecs,
      @NonNull TextView tvTotal) {
    this.rootView = rootView;
    this.ivGoods = ivGoods;
    this.tvGoodsName = tvGoodsName;
    this.tvPredictProfit = tvPredictProfit;
    this.tvSpecs = tvSpecs;
    this.tvTotal = tvTotal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMicroOrderSubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMicroOrderSubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the view by hand, so bind receives the layout root rather than
    // the parent. With attachToParent true, a null parent makes addView throw.
    View root = inflater.inflate(R.layout.item_micro_order_sub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMicroOrderSubBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so after a break it names the missing view. For
    // example, if tv_specs is absent, ivGoods, tvGoodsName and tvPredictProfit are found first and
    // the error names tv_specs.
    int id;
    missingId: {
      id = R.id.iv_goods;
      ImageView ivGoods = ViewBindings.findChildViewById(rootView, id);
      if (ivGoods == null) {
        break missingId;
      }

      id = R.id.tv_goods_name;
      TextView tvGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsName == null) {
        break missingId;
      }

      id = R.id.tv_predict_profit;
      TextView tvPredictProfit = ViewBindings.findChildViewById(rootView, id);
      if (tvPredictProfit == null) {
        break missingId;
      }

      id = R.id.tv_specs;
      TextView tvSpecs = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecs == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      // The root is cast without a check, so a layout whose root is not a ConstraintLayout fails
      // here with ClassCastException.
      return new ItemMicroOrderSubBinding((ConstraintLayout) rootView, ivGoods, tvGoodsName,
          tvPredictProfit, tvSpecs, tvTotal);
    }
    // Resolves the name through the root's resources, and the exception is thrown instead of
    // returning any binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
