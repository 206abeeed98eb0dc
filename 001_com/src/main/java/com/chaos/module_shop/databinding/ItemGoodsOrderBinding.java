/*
 * Binds an order-item layout whose ConstraintLayout root holds store, status and total texts, two
 * RecyclerViews and an included sub-layout. inflate builds the tree and calls bind, which looks up
 * each required child in a fixed order. The included more_goods view is not exposed directly: it
 * is passed to ItemOrderMoreGoodsBinding.bind, and callers reach its children through the nested
 * moreGoods binding. All fields are final and set once by the private constructor. A missing child
 * aborts with a NullPointerException naming its id.
 */
package com.chaos.module_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.module_shop.R;

public final class ItemGoodsOrderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView businessTypeIv;

  @NonNull
  public final LinearLayout goodsLayout;

  @NonNull
  public final RecyclerView goodsRecycle;

  @NonNull
  public final LinearLayout layoutStoreName;

  @NonNull
  public final View line1;

  @NonNull
  public final View lineV;

  /**
   * A nested binding, not a raw view, built from the view found under id more_goods.
   */
  @NonNull
  public final ItemOrderMoreGoodsBinding moreGoods;

  @NonNull
  public final RecyclerView optionRecycle;

  @NonNull
  public final TextView storeNameTv;

  @NonNull
  public final TextView totalAmount;

  @NonNull
  public final TextView totalCount;

  @NonNull
  public final TextView tvDeliveryTime;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final ImageView tvTagOversea;

  private ItemGoodsOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView businessTypeIv, @NonNull LinearLayout goodsLayout,
      @NonNull RecyclerView goodsRecycle, @NonNull LinearLayout layoutStoreName,
      @NonNull View line1, @NonNull View lineV, @NonNull ItemOrderMoreGoodsBinding moreGoods,
      @NonNull RecyclerView optionRecycle, @NonNull TextView storeNameTv,
      @NonNull TextView totalAmount, @NonNull TextView totalCount,
      @NonNull TextView tvDeliveryTime, @NonNull TextView tvStatus,
      @NonNull ImageView tvTagOversea) {
    this.rootView = rootView;
    this.businessTypeIv = businessTypeIv;
    this.goodsLayout = goodsLayout;
    this.goodsRecycle = goodsRecycle;
    this.layoutStoreName = layoutStoreName;
    this.line1 = line1;
    this.lineV = lineV;
    this.moreGoods = moreGoods;
    this.optionRecycle = optionRecycle;
    this.storeNameTv = storeNameTv;
    this.totalAmount = totalAmount;
    this.totalCount = totalCount;
    this.tvDeliveryTime = tvDeliveryTime;
    this.tvStatus = tvStatus;
    this.tvTagOversea = tvTagOversea;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoodsOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodsOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced off so that bind gets the layout root. When attachToParent is true, the
    // parent is then added to manually and must not be null.
    View root = inflater.inflate(R.layout.item_goods_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodsOrderBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.business_type_iv;
      ImageView businessTypeIv = ViewBindings.findChildViewById(rootView, id);
      if (businessTypeIv == null) {
        break missingId;
      }

      id = R.id.goods_layout;
      LinearLayout goodsLayout = ViewBindings.findChildViewById(rootView, id);
      if (goodsLayout == null) {
        break missingId;
      }

      id = R.id.goods_recycle;
      RecyclerView goodsRecycle = ViewBindings.findChildViewById(rootView, id);
      if (goodsRecycle == null) {
        break missingId;
      }

      id = R.id.layout_store_name;
      LinearLayout layoutStoreName = ViewBindings.findChildViewById(rootView, id);
      if (layoutStoreName == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.lineV;
      View lineV = ViewBindings.findChildViewById(rootView, id);
      if (lineV == null) {
        break missingId;
      }

      // Only the presence of the included view is checked here; its own children are checked by
      // the nested bind on the next line.
      id = R.id.more_goods;
      View moreGoods = ViewBindings.findChildViewById(rootView, id);
      if (moreGoods == null) {
        break missingId;
      }
      // If the nested bind throws, the exception passes straight out of this method and skips the
      // missingId handling below.
      ItemOrderMoreGoodsBinding binding_moreGoods = ItemOrderMoreGoodsBinding.bind(moreGoods);

      // The lookups after the include run only if the nested bind returned normally.
      id = R.id.option_recycle;
      RecyclerView optionRecycle = ViewBindings.findChildViewById(rootView, id);
      if (optionRecycle == null) {
        break missingId;
      }

      id = R.id.store_name_tv;
      TextView storeNameTv = ViewBindings.findChildViewById(rootView, id);
      if (storeNameTv == null) {
        break missingId;
      }

      id = R.id.total_amount;
      TextView totalAmount = ViewBindings.findChildViewById(rootView, id);
      if (totalAmount == null) {
        break missingId;
      }

      id = R.id.total_count;
      TextView totalCount = ViewBindings.findChildViewById(rootView, id);
      if (totalCount == null) {
        break missingId;
      }

      id = R.id.tv_delivery_time;
      TextView tvDeliveryTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryTime == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_tag_oversea;
      ImageView tvTagOversea = ViewBindings.findChildViewById(rootView, id);
      if (tvTagOversea == null) {
        break missingId;
      }

      // The constructor stores binding_moreGoods, the wrapper, not the raw moreGoods view found
      // earlier.
      return new ItemGoodsOrderBinding((ConstraintLayout) rootView, businessTypeIv, goodsLayout,
          goodsRecycle, layoutStoreName, line1, lineV, binding_moreGoods, optionRecycle,
          storeNameTv, totalAmount, totalCount, tvDeliveryTime, tvStatus, tvTagOversea);
    }
    // If store_name_tv and total_amount are both absent, the break happens while id is
    // R.id.store_name_tv, so only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
