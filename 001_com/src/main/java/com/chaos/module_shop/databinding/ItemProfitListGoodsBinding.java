/*
 * Binds the item_profit_list_goods layout to a ConstraintLayout root with six required children:
 * two nested ConstraintLayouts and four TextViews. inflate builds the tree and passes it to bind.
 * bind looks up the ids in declaration order and builds the instance only if all six resolve. The
 * first missing id stops the lookups and is reported by resource name in a NullPointerException.
 */
package com.chaos.module_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.module_shop.R;

public final class ItemProfitListGoodsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A container view, bound as a ConstraintLayout, so the layout must declare this id on that type
   * or the lookup throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout layoutGoodsName;

  @NonNull
  public final ConstraintLayout layoutGoodsQuantity;

  @NonNull
  public final TextView tvGoods;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvGoodsQuantity;

  @NonNull
  public final TextView tvQuantity;

  /**
   * Private, so the non-null guarantee on all six fields rests on the checks in bind.
   */
  private ItemProfitListGoodsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layoutGoodsName, @NonNull ConstraintLayout layoutGoodsQuantity,
      @NonNull TextView tvGoods, @NonNull TextView tvGoodsName, @NonNull TextView tvGoodsQuantity,
      @NonNull TextView tvQuantity) {
    this.rootView = rootView;
    this.layoutGoodsName = layoutGoodsName;
    this.layoutGoodsQuantity = layoutGoodsQuantity;
    this.tvGoods = tvGoods;
    this.tvGoodsName = tvGoodsName;
    this.tvGoodsQuantity = tvGoodsQuantity;
    this.tvQuantity = tvQuantity;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProfitListGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached result; the caller adds getRoot() to a parent when needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProfitListGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params, with attach false; the explicit addView then
    // attaches when asked, and a null parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.item_profit_list_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProfitListGoodsBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.layout_goods_name;
      // findChildViewById searches below the root, so nested children are found as well as direct
      // ones.
      ConstraintLayout layoutGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (layoutGoodsName == null) {
        break missingId;
      }

      id = R.id.layout_goods_quantity;
      ConstraintLayout layoutGoodsQuantity = ViewBindings.findChildViewById(rootView, id);
      if (layoutGoodsQuantity == null) {
        break missingId;
      }

      id = R.id.tv_goods;
      TextView tvGoods = ViewBindings.findChildViewById(rootView, id);
      if (tvGoods == null) {
        break missingId;
      }

      id = R.id.tv_goods_name;
      TextView tvGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsName == null) {
        break missingId;
      }

      id = R.id.tv_goods_quantity;
      TextView tvGoodsQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsQuantity == null) {
        break missingId;
      }

      id = R.id.tv_quantity;
      TextView tvQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantity == null) {
        break missingId;
      }

      // All six lookups succeeded; the root cast requires a ConstraintLayout.
      return new ItemProfitListGoodsBinding((ConstraintLayout) rootView, layoutGoodsName,
          layoutGoodsQuantity, tvGoods, tvGoodsName, tvGoodsQuantity, tvQuantity);
    }
    // For example, if tv_goods and tv_quantity are both missing, the lookups stop at tv_goods and
    // the message names only that one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
