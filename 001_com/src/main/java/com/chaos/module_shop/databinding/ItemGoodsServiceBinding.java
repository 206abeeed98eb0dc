/*
 * Binds a service-row layout: a ConstraintLayout root with name and content TextViews and an
 * ImageView. inflate creates the tree from item_goods_service and hands it to bind. bind finds all
 * three children in order and only then calls the private constructor, so every public field is
 * non-null on a returned binding.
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

public final class ItemGoodsServiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemGoodsServiceTvContent;

  @NonNull
  public final TextView itemGoodsServiceTvName;

  @NonNull
  public final ImageView serviceIv;

  private ItemGoodsServiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView itemGoodsServiceTvContent, @NonNull TextView itemGoodsServiceTvName,
      @NonNull ImageView serviceIv) {
    this.rootView = rootView;
    this.itemGoodsServiceTvContent = itemGoodsServiceTvContent;
    this.itemGoodsServiceTvName = itemGoodsServiceTvName;
    this.serviceIv = serviceIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoodsServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodsServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced off so that bind receives the layout's own root. With attachToParent true,
    // the parent must be non-null because addView is then called on it.
    View root = inflater.inflate(R.layout.item_goods_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodsServiceBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error message.
    int id;
    missingId: {
      // Looked up first, so if content and name are both missing, the error names
      // item_goods_service_tvContent.
      id = R.id.item_goods_service_tvContent;
      TextView itemGoodsServiceTvContent = ViewBindings.findChildViewById(rootView, id);
      if (itemGoodsServiceTvContent == null) {
        break missingId;
      }

      id = R.id.item_goods_service_tvName;
      TextView itemGoodsServiceTvName = ViewBindings.findChildViewById(rootView, id);
      if (itemGoodsServiceTvName == null) {
        break missingId;
      }

      id = R.id.service_iv;
      ImageView serviceIv = ViewBindings.findChildViewById(rootView, id);
      if (serviceIv == null) {
        break missingId;
      }

      // getRoot later returns this same cast root, the view that was passed to bind.
      return new ItemGoodsServiceBinding((ConstraintLayout) rootView, itemGoodsServiceTvContent,
          itemGoodsServiceTvName, serviceIv);
    }
    // Only the break path reaches here; a successful bind returns from inside the block above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
