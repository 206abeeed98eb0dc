/*
 * Gives typed access to the views of a store search row in the item_micro_search_store layout.
 * Both inflate methods inflate the layout and call bind, which takes the root as itemLayout. bind
 * then finds six required children by id in a fixed order and throws naming the first missing one.
 * itemLayout and getRoot() return the same ConstraintLayout.
 */
package com.chaos.module_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.module_shop.R;

public final class ItemMicroSearchStoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout itemLayout;

  @NonNull
  public final ImageView ivStore;

  @NonNull
  public final LinearLayoutCompat llTitle;

  /**
   * Held as an ImageView despite its tv prefix, so it offers no text methods.
   */
  @NonNull
  public final ImageView tvGlobalTag;

  @NonNull
  public final TextView tvGoodsQuantity;

  @NonNull
  public final TextView tvStoreName;

  @NonNull
  public final TextView tvToStore;

  /**
   * Private, so bind is the only path in, and every field is a non-null view from the inflated
   * tree.
   */
  private ItemMicroSearchStoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout itemLayout, @NonNull ImageView ivStore,
      @NonNull LinearLayoutCompat llTitle, @NonNull ImageView tvGlobalTag,
      @NonNull TextView tvGoodsQuantity, @NonNull TextView tvStoreName,
      @NonNull TextView tvToStore) {
    this.rootView = rootView;
    this.itemLayout = itemLayout;
    this.ivStore = ivStore;
    this.llTitle = llTitle;
    this.tvGlobalTag = tvGlobalTag;
    this.tvGoodsQuantity = tvGoodsQuantity;
    this.tvStoreName = tvStoreName;
    this.tvToStore = tvToStore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMicroSearchStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMicroSearchStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that bind receives the row's root; when attachToParent is true, the
    // view is added by hand and parent must be non-null.
    View root = inflater.inflate(R.layout.item_micro_search_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMicroSearchStoreBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast happens before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException before the missing-id check. The root is used directly because child
      // lookups do not match it.
      ConstraintLayout itemLayout = (ConstraintLayout) rootView;

      id = R.id.iv_store;
      ImageView ivStore = ViewBindings.findChildViewById(rootView, id);
      if (ivStore == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayoutCompat llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.tv_global_tag;
      ImageView tvGlobalTag = ViewBindings.findChildViewById(rootView, id);
      if (tvGlobalTag == null) {
        break missingId;
      }

      id = R.id.tv_goods_quantity;
      TextView tvGoodsQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsQuantity == null) {
        break missingId;
      }

      id = R.id.tv_store_name;
      TextView tvStoreName = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreName == null) {
        break missingId;
      }

      id = R.id.tv_to_store;
      TextView tvToStore = ViewBindings.findChildViewById(rootView, id);
      if (tvToStore == null) {
        break missingId;
      }

      return new ItemMicroSearchStoreBinding((ConstraintLayout) rootView, itemLayout, ivStore,
          llTitle, tvGlobalTag, tvGoodsQuantity, tvStoreName, tvToStore);
    }
    // For example, if ll_title is absent, ivStore is found, id is left as R.id.ll_title, and the
    // message ends in :id/ll_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
