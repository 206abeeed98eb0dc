/*
 * Gives typed access to the views of the item_shop_order_detail_goods layout. inflate creates the
 * view tree and passes it to bind, which looks up each child by id, wraps the two freight subviews
 * in their own nested bindings, and hands the results to the private constructor. If any child is
 * absent, bind throws with the first missing id's resource name instead of returning a partly
 * filled instance.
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

import com.chaos.module_shop.R;

public final class ItemShopOrderDetailGoodsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView expandIv;

  /**
   * This field and layoutFreightFree are nested bindings built from included subviews, so the
   * views inside them are reached through these objects.
   */
  @NonNull
  public final LayoutOrderFreightCollectBinding layoutFreightCollect;

  @NonNull
  public final LayoutOrderFreeBinding layoutFreightFree;

  @NonNull
  public final LinearLayout layoutStoreName;

  @NonNull
  public final TextView storeNameTv;

  @NonNull
  public final ImageView tagSelfTv;

  @NonNull
  public final ImageView tagStoreIv;

  @NonNull
  public final View topLine;

  @NonNull
  public final ImageView tvTagOversea;

  /**
   * Only bind calls this, after every argument has passed its null check; the argument order must
   * match that call.
   */
  private ItemShopOrderDetailGoodsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView expandIv, @NonNull LayoutOrderFreightCollectBinding layoutFreightCollect,
      @NonNull LayoutOrderFreeBinding layoutFreightFree, @NonNull LinearLayout layoutStoreName,
      @NonNull TextView storeNameTv, @NonNull ImageView tagSelfTv, @NonNull ImageView tagStoreIv,
      @NonNull View topLine, @NonNull ImageView tvTagOversea) {
    this.rootView = rootView;
    this.expandIv = expandIv;
    this.layoutFreightCollect = layoutFreightCollect;
    this.layoutFreightFree = layoutFreightFree;
    this.layoutStoreName = layoutStoreName;
    this.storeNameTv = storeNameTv;
    this.tagSelfTv = tagSelfTv;
    this.tagStoreIv = tagStoreIv;
    this.topLine = topLine;
    this.tvTagOversea = tvTagOversea;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no container layout params.
   */
  @NonNull
  public static ItemShopOrderDetailGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent lets the inflater build matching layout params, while attaching is done with
   * addView; parent must not be null when attachToParent is true.
   */
  @NonNull
  public static ItemShopOrderDetailGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_shop_order_detail_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in a fixed order and the first miss ends them. For example, if expand_iv is
   * present but layout_freight_collect is absent, the error names layout_freight_collect and none
   * of the later ids are checked.
   */
  @NonNull
  public static ItemShopOrderDetailGoodsBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.expand_iv;
      ImageView expandIv = ViewBindings.findChildViewById(rootView, id);
      if (expandIv == null) {
        break missingId;
      }

      // The included subview is null-checked as a plain View before being bound, so a missing
      // include is reported here by this id rather than from inside the nested bind.
      id = R.id.layout_freight_collect;
      View layoutFreightCollect = ViewBindings.findChildViewById(rootView, id);
      if (layoutFreightCollect == null) {
        break missingId;
      }
      LayoutOrderFreightCollectBinding binding_layoutFreightCollect = LayoutOrderFreightCollectBinding.bind(layoutFreightCollect);

      id = R.id.layout_freight_free;
      View layoutFreightFree = ViewBindings.findChildViewById(rootView, id);
      if (layoutFreightFree == null) {
        break missingId;
      }
      LayoutOrderFreeBinding binding_layoutFreightFree = LayoutOrderFreeBinding.bind(layoutFreightFree);

      id = R.id.layout_store_name;
      LinearLayout layoutStoreName = ViewBindings.findChildViewById(rootView, id);
      if (layoutStoreName == null) {
        break missingId;
      }

      id = R.id.store_name_tv;
      TextView storeNameTv = ViewBindings.findChildViewById(rootView, id);
      if (storeNameTv == null) {
        break missingId;
      }

      id = R.id.tag_self_tv;
      ImageView tagSelfTv = ViewBindings.findChildViewById(rootView, id);
      if (tagSelfTv == null) {
        break missingId;
      }

      id = R.id.tag_store_iv;
      ImageView tagStoreIv = ViewBindings.findChildViewById(rootView, id);
      if (tagStoreIv == null) {
        break missingId;
      }

      id = R.id.top_line;
      View topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      id = R.id.tv_tag_oversea;
      ImageView tvTagOversea = ViewBindings.findChildViewById(rootView, id);
      if (tvTagOversea == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; the cast requires the layout's root to be a
      // ConstraintLayout.
      return new ItemShopOrderDetailGoodsBinding((ConstraintLayout) rootView, expandIv,
          binding_layoutFreightCollect, binding_layoutFreightFree, layoutStoreName, storeNameTv,
          tagSelfTv, tagStoreIv, topLine, tvTagOversea);
    }
    // Runs only on a miss, turning the stored id into its readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
