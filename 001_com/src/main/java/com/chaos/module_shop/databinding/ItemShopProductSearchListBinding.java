/*
 * Binds the views of R.layout.item_shop_product_search_list to typed, final fields for a product
 * list item. inflate() feeds bind(), and bind() resolves 25 child ids under the root in a fixed
 * order, then builds the object through the private constructor. The first missing id aborts the
 * build with a NullPointerException that names it. One field is not a lookup at all: itemLayout is
 * the root cast to ConstraintLayout, so it and getRoot() refer to the same view.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.lib_common.widget.LablesView;
import com.chaos.module_shop.R;

public final class ItemShopProductSearchListBinding implements ViewBinding {
  /**
   * bind() casts the root to ConstraintLayout twice, once for itemLayout and once for this field,
   * so the layout's top view must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView batchTag;

  @NonNull
  public final ImageView coverIv;

  @NonNull
  public final ImageView expandIv;

  @NonNull
  public final TextView infoTv;

  /**
   * Not found by id: bind() assigns the root view itself here. Changing itemLayout's properties
   * therefore changes the view that getRoot() returns.
   */
  @NonNull
  public final ConstraintLayout itemLayout;

  @NonNull
  public final TextView itemShopSearchListTvDiscount;

  @NonNull
  public final TextView itemShopSearchListTvSale;

  @NonNull
  public final ImageView ivCart;

  @NonNull
  public final ImageView ivCartAdd;

  @NonNull
  public final ImageView ivFreeShipping;

  @NonNull
  public final ImageView ivSaleHot;

  @NonNull
  public final ImageView ivSoldOut;

  /**
   * Typed as the lib_common LablesView class. The lookup at R.id.labels must find a view
   * assignable to it, or the implicit cast fails.
   */
  @NonNull
  public final LablesView labels;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final ConstraintLayout layoutGoodsInfo;

  @NonNull
  public final LinearLayout layoutTag;

  @NonNull
  public final TextView sold;

  @NonNull
  public final TextView storeName;

  @NonNull
  public final View storeNameview;

  @NonNull
  public final TextView tvBargainSpecials;

  @NonNull
  public final TextView tvKhr;

  @NonNull
  public final TextView tvNewClientMsg;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvTakeAway;

  @NonNull
  public final View vLine;

  @NonNull
  public final View view;

  /**
   * Private, reachable only from bind(), whose null checks are what make every parameter non-null.
   */
  private ItemShopProductSearchListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView batchTag, @NonNull ImageView coverIv, @NonNull ImageView expandIv,
      @NonNull TextView infoTv, @NonNull ConstraintLayout itemLayout,
      @NonNull TextView itemShopSearchListTvDiscount, @NonNull TextView itemShopSearchListTvSale,
      @NonNull ImageView ivCart, @NonNull ImageView ivCartAdd, @NonNull ImageView ivFreeShipping,
      @NonNull ImageView ivSaleHot, @NonNull ImageView ivSoldOut, @NonNull LablesView labels,
      @NonNull LinearLayout layoutBottom, @NonNull ConstraintLayout layoutGoodsInfo,
      @NonNull LinearLayout layoutTag, @NonNull TextView sold, @NonNull TextView storeName,
      @NonNull View storeNameview, @NonNull TextView tvBargainSpecials, @NonNull TextView tvKhr,
      @NonNull TextView tvNewClientMsg, @NonNull TextView tvTag, @NonNull TextView tvTakeAway,
      @NonNull View vLine, @NonNull View view) {
    this.rootView = rootView;
    this.batchTag = batchTag;
    this.coverIv = coverIv;
    this.expandIv = expandIv;
    this.infoTv = infoTv;
    this.itemLayout = itemLayout;
    this.itemShopSearchListTvDiscount = itemShopSearchListTvDiscount;
    this.itemShopSearchListTvSale = itemShopSearchListTvSale;
    this.ivCart = ivCart;
    this.ivCartAdd = ivCartAdd;
    this.ivFreeShipping = ivFreeShipping;
    this.ivSaleHot = ivSaleHot;
    this.ivSoldOut = ivSoldOut;
    this.labels = labels;
    this.layoutBottom = layoutBottom;
    this.layoutGoodsInfo = layoutGoodsInfo;
    this.layoutTag = layoutTag;
    this.sold = sold;
    this.storeName = storeName;
    this.storeNameview = storeNameview;
    this.tvBargainSpecials = tvBargainSpecials;
    this.tvKhr = tvKhr;
    this.tvNewClientMsg = tvNewClientMsg;
    this.tvTag = tvTag;
    this.tvTakeAway = tvTakeAway;
    this.vLine = vLine;
    this.view = view;
  }

  /**
   * Returns the same ConstraintLayout object that is stored in itemLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * A null parent means the root's layout_ attributes are not applied until a container later adds
   * it.
   */
  @NonNull
  public static ItemShopProductSearchListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShopProductSearchListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the returned view is the item root and not the parent. That
    // is what bind() needs to cast it.
    View root = inflater.inflate(R.layout.item_shop_product_search_list, parent, false);
    // A true flag with a null parent fails at addView. Attaching happens before bind(), so it
    // stays in place even if bind() then throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup stores its id in the shared local before searching. When a lookup misses, the
   * break carries that id out of the labeled block to build the error message.
   */
  @NonNull
  public static ItemShopProductSearchListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.batch_tag;
      // The result type is inferred from the declared local. A view that has the id but the wrong
      // class raises ClassCastException, not the missing-view error.
      TextView batchTag = ViewBindings.findChildViewById(rootView, id);
      if (batchTag == null) {
        break missingId;
      }

      id = R.id.cover_iv;
      ImageView coverIv = ViewBindings.findChildViewById(rootView, id);
      if (coverIv == null) {
        break missingId;
      }

      id = R.id.expand_iv;
      ImageView expandIv = ViewBindings.findChildViewById(rootView, id);
      if (expandIv == null) {
        break missingId;
      }

      id = R.id.info_tv;
      TextView infoTv = ViewBindings.findChildViewById(rootView, id);
      if (infoTv == null) {
        break missingId;
      }

      // The cast sits between lookups. A missing batch_tag, cover_iv, expand_iv or info_tv is
      // reported before a wrong root type would be, and a non-ConstraintLayout root fails before
      // any later id is checked.
      ConstraintLayout itemLayout = (ConstraintLayout) rootView;

      id = R.id.item_shop_search_list_tvDiscount;
      TextView itemShopSearchListTvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (itemShopSearchListTvDiscount == null) {
        break missingId;
      }

      id = R.id.item_shop_search_list_tvSale;
      TextView itemShopSearchListTvSale = ViewBindings.findChildViewById(rootView, id);
      if (itemShopSearchListTvSale == null) {
        break missingId;
      }

      id = R.id.iv_cart;
      ImageView ivCart = ViewBindings.findChildViewById(rootView, id);
      if (ivCart == null) {
        break missingId;
      }

      id = R.id.iv_cart_add;
      ImageView ivCartAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivCartAdd == null) {
        break missingId;
      }

      id = R.id.iv_free_shipping;
      ImageView ivFreeShipping = ViewBindings.findChildViewById(rootView, id);
      if (ivFreeShipping == null) {
        break missingId;
      }

      id = R.id.iv_sale_hot;
      ImageView ivSaleHot = ViewBindings.findChildViewById(rootView, id);
      if (ivSaleHot == null) {
        break missingId;
      }

      id = R.id.iv_sold_out;
      ImageView ivSoldOut = ViewBindings.findChildViewById(rootView, id);
      if (ivSoldOut == null) {
        break missingId;
      }

      id = R.id.labels;
      LablesView labels = ViewBindings.findChildViewById(rootView, id);
      if (labels == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layout_goods_info;
      ConstraintLayout layoutGoodsInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutGoodsInfo == null) {
        break missingId;
      }

      id = R.id.layout_tag;
      LinearLayout layoutTag = ViewBindings.findChildViewById(rootView, id);
      if (layoutTag == null) {
        break missingId;
      }

      id = R.id.sold;
      TextView sold = ViewBindings.findChildViewById(rootView, id);
      if (sold == null) {
        break missingId;
      }

      id = R.id.storeName;
      TextView storeName = ViewBindings.findChildViewById(rootView, id);
      if (storeName == null) {
        break missingId;
      }

      id = R.id.storeNameview;
      View storeNameview = ViewBindings.findChildViewById(rootView, id);
      if (storeNameview == null) {
        break missingId;
      }

      id = R.id.tv_bargain_specials;
      TextView tvBargainSpecials = ViewBindings.findChildViewById(rootView, id);
      if (tvBargainSpecials == null) {
        break missingId;
      }

      id = R.id.tv_khr;
      TextView tvKhr = ViewBindings.findChildViewById(rootView, id);
      if (tvKhr == null) {
        break missingId;
      }

      id = R.id.tv_newClientMsg;
      TextView tvNewClientMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvNewClientMsg == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.tv_take_away;
      TextView tvTakeAway = ViewBindings.findChildViewById(rootView, id);
      if (tvTakeAway == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Runs only after all 25 lookups passed. Here itemLayout and the cast rootView are the same
      // object.
      return new ItemShopProductSearchListBinding((ConstraintLayout) rootView, batchTag, coverIv,
          expandIv, infoTv, itemLayout, itemShopSearchListTvDiscount, itemShopSearchListTvSale,
          ivCart, ivCartAdd, ivFreeShipping, ivSaleHot, ivSoldOut, labels, layoutBottom,
          layoutGoodsInfo, layoutTag, sold, storeName, storeNameview, tvBargainSpecials, tvKhr,
          tvNewClientMsg, tvTag, tvTakeAway, vLine, view);
    }
    // Example: if R.id.tv_khr cannot be found, id holds that value at the break. The message then
    // ends with the resource's package:type/entry name, which identifies the single missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
