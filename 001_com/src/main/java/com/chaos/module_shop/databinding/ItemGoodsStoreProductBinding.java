/*
 * Binds the store product item layout to typed view references. inflate builds
 * R.layout.item_goods_store_product and passes its root to bind. bind finds five children by id,
 * in order, and takes itemLayout from the root itself. It then returns a holder of final fields,
 * or throws an exception naming the first id it could not find.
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

import com.chaos.lib_common.widget.LablesView;
import com.chaos.module_shop.R;

public final class ItemGoodsStoreProductBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView coverIv;

  @NonNull
  public final ConstraintLayout itemLayout;

  @NonNull
  public final TextView itemShopSearchListTvDiscount;

  @NonNull
  public final LablesView labels;

  @NonNull
  public final ConstraintLayout layoutGoodsInfo;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSalesVolume;

  /**
   * The constructor is private so that instances come only from bind, with every argument
   * non-null.
   */
  private ItemGoodsStoreProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView coverIv, @NonNull ConstraintLayout itemLayout,
      @NonNull TextView itemShopSearchListTvDiscount, @NonNull LablesView labels,
      @NonNull ConstraintLayout layoutGoodsInfo, @NonNull TextView tvName,
      @NonNull TextView tvSalesVolume) {
    this.rootView = rootView;
    this.coverIv = coverIv;
    this.itemLayout = itemLayout;
    this.itemShopSearchListTvDiscount = itemShopSearchListTvDiscount;
    this.labels = labels;
    this.layoutGoodsInfo = layoutGoodsInfo;
    this.tvName = tvName;
    this.tvSalesVolume = tvSalesVolume;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoodsStoreProductBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no container layout params are applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodsStoreProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root that container's layout params.
    // The explicit addView below runs only for attachToParent true and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_goods_store_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodsStoreProductBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each id is stored before its search, so a break leaves id naming the view that was absent.
    // When both cover_iv and tv_sales_volume are missing, cover_iv is reported.
    missingId: {
      id = R.id.cover_iv;
      ImageView coverIv = ViewBindings.findChildViewById(rootView, id);
      if (coverIv == null) {
        break missingId;
      }

      // itemLayout is the root itself, not a child found by id, so it and getRoot return the same
      // object. The cast runs right after cover_iv is found. A root that is not a ConstraintLayout
      // therefore throws ClassCastException before the remaining lookups.
      ConstraintLayout itemLayout = (ConstraintLayout) rootView;

      id = R.id.item_shop_search_list_tvDiscount;
      TextView itemShopSearchListTvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (itemShopSearchListTvDiscount == null) {
        break missingId;
      }

      id = R.id.labels;
      LablesView labels = ViewBindings.findChildViewById(rootView, id);
      if (labels == null) {
        break missingId;
      }

      id = R.id.layout_goods_info;
      ConstraintLayout layoutGoodsInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutGoodsInfo == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_sales_volume;
      TextView tvSalesVolume = ViewBindings.findChildViewById(rootView, id);
      if (tvSalesVolume == null) {
        break missingId;
      }

      // The root is cast again here for the private rootView field. This cast cannot fail, because
      // it already succeeded for itemLayout.
      return new ItemGoodsStoreProductBinding((ConstraintLayout) rootView, coverIv, itemLayout,
          itemShopSearchListTvDiscount, labels, layoutGoodsInfo, tvName, tvSalesVolume);
    }
    // This is reached only through a break. The resource name turns the stored id into
    // package:id/name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
