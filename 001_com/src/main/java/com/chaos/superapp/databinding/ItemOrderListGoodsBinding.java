/*
 * Wraps the item_order_list_goods layout, a ConstraintLayout root holding one image and one text
 * view. inflate creates the tree and passes it to bind. bind requires both children and returns a
 * binding, or throws naming the first child it could not find.
 */
package com.chaos.superapp.databinding;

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

import com.chaos.superapp.R;

public final class ItemOrderListGoodsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView goodsCoverIv;

  @NonNull
  public final TextView goodsNameTv;

  private ItemOrderListGoodsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView goodsCoverIv, @NonNull TextView goodsNameTv) {
    this.rootView = rootView;
    this.goodsCoverIv = goodsCoverIv;
    this.goodsNameTv = goodsNameTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderListGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderListGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only shapes the layout params; a true attachToParent with a
    // null parent throws at addView.
    View root = inflater.inflate(R.layout.item_order_list_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderListGoodsBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id.
    int id;
    // goods_cover_iv is checked before goods_name_tv. If both are absent, only goods_cover_iv is
    // reported, because the break happens at the first failure.
    missingId: {
      id = R.id.goods_cover_iv;
      ImageView goodsCoverIv = ViewBindings.findChildViewById(rootView, id);
      if (goodsCoverIv == null) {
        break missingId;
      }

      id = R.id.goods_name_tv;
      TextView goodsNameTv = ViewBindings.findChildViewById(rootView, id);
      if (goodsNameTv == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; the cast fails with ClassCastException if the root
      // is not a ConstraintLayout.
      return new ItemOrderListGoodsBinding((ConstraintLayout) rootView, goodsCoverIv, goodsNameTv);
    }
    // getResourceName yields the package:type/name text for the id held at the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
