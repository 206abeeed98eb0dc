/*
 * Binds the dialog_goods_labber layout to typed fields: a close icon, price-range and pieces
 * sections, two lists, a scroll container, a sku list, subtotal and selection texts and a submit
 * text. The inflate overloads produce the view tree and call bind on its root. bind finds each
 * child by id, but the sku_view_layout field is the root itself, cast rather than looked up. Any
 * missing child makes bind throw with the name of the first absent id, so the layout and this
 * class must keep the same set of ids.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.module_shop.R;
import com.lxj.xpopup.widget.VerticalRecyclerView;

/**
 * All fields are set once by the private constructor, which only bind calls after every lookup has
 * succeeded; skuViewLayout and the private root refer to the same LinearLayout.
 */
public final class DialogGoodsLabberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final ConstraintLayout layoutPriceRanges;

  @NonNull
  public final VerticalRecyclerView productRecycle;

  @NonNull
  public final LinearLayoutCompat recyclerLayout;

  @NonNull
  public final RecyclerView rvPieces;

  @NonNull
  public final NestedScrollView scrollLayout;

  @NonNull
  public final RecyclerView skuView;

  @NonNull
  public final LinearLayout skuViewLayout;

  @NonNull
  public final TextView submitTv;

  @NonNull
  public final TextView tvPieces;

  @NonNull
  public final TextView tvPriceRanges;

  @NonNull
  public final TextView tvSelectGoodsNum;

  @NonNull
  public final TextView tvSubtotal;

  private DialogGoodsLabberBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeIv,
      @NonNull ConstraintLayout layoutPriceRanges, @NonNull VerticalRecyclerView productRecycle,
      @NonNull LinearLayoutCompat recyclerLayout, @NonNull RecyclerView rvPieces,
      @NonNull NestedScrollView scrollLayout, @NonNull RecyclerView skuView,
      @NonNull LinearLayout skuViewLayout, @NonNull TextView submitTv, @NonNull TextView tvPieces,
      @NonNull TextView tvPriceRanges, @NonNull TextView tvSelectGoodsNum,
      @NonNull TextView tvSubtotal) {
    this.rootView = rootView;
    this.closeIv = closeIv;
    this.layoutPriceRanges = layoutPriceRanges;
    this.productRecycle = productRecycle;
    this.recyclerLayout = recyclerLayout;
    this.rvPieces = rvPieces;
    this.scrollLayout = scrollLayout;
    this.skuView = skuView;
    this.skuViewLayout = skuViewLayout;
    this.submitTv = submitTv;
    this.tvPieces = tvPieces;
    this.tvPriceRanges = tvPriceRanges;
    this.tvSelectGoodsNum = tvSelectGoodsNum;
    this.tvSubtotal = tvSubtotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGoodsLabberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGoodsLabberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned root as the layout's own top view, which bind
    // needs since it casts that view to LinearLayout; attaching is done separately and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_goods_labber, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGoodsLabberBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Each id is set before its lookup so a break carries the id of the missing view; if
      // sku_view were absent, six lookups would pass and id would hold R.id.sku_view.
      id = R.id.close_iv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.layout_price_ranges;
      ConstraintLayout layoutPriceRanges = ViewBindings.findChildViewById(rootView, id);
      if (layoutPriceRanges == null) {
        break missingId;
      }

      id = R.id.product_recycle;
      VerticalRecyclerView productRecycle = ViewBindings.findChildViewById(rootView, id);
      if (productRecycle == null) {
        break missingId;
      }

      id = R.id.recycler_layout;
      LinearLayoutCompat recyclerLayout = ViewBindings.findChildViewById(rootView, id);
      if (recyclerLayout == null) {
        break missingId;
      }

      id = R.id.rv_pieces;
      RecyclerView rvPieces = ViewBindings.findChildViewById(rootView, id);
      if (rvPieces == null) {
        break missingId;
      }

      id = R.id.scroll_layout;
      NestedScrollView scrollLayout = ViewBindings.findChildViewById(rootView, id);
      if (scrollLayout == null) {
        break missingId;
      }

      id = R.id.sku_view;
      RecyclerView skuView = ViewBindings.findChildViewById(rootView, id);
      if (skuView == null) {
        break missingId;
      }

      // findChildViewById searches only the root's children, so a view whose id sits on the root
      // itself would never be found there; the root is cast instead, and no null check or id
      // update is needed because the root is always present.
      LinearLayout skuViewLayout = (LinearLayout) rootView;

      id = R.id.submit_tv;
      TextView submitTv = ViewBindings.findChildViewById(rootView, id);
      if (submitTv == null) {
        break missingId;
      }

      id = R.id.tv_pieces;
      TextView tvPieces = ViewBindings.findChildViewById(rootView, id);
      if (tvPieces == null) {
        break missingId;
      }

      id = R.id.tv_price_ranges;
      TextView tvPriceRanges = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceRanges == null) {
        break missingId;
      }

      id = R.id.tv_select_goods_num;
      TextView tvSelectGoodsNum = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectGoodsNum == null) {
        break missingId;
      }

      id = R.id.tv_subtotal;
      TextView tvSubtotal = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtotal == null) {
        break missingId;
      }

      // The same root object is passed twice, once as the root and once as skuViewLayout; a root
      // that is not a LinearLayout fails with a ClassCastException here even when every child was
      // found.
      return new DialogGoodsLabberBinding((LinearLayout) rootView, closeIv, layoutPriceRanges,
          productRecycle, recyclerLayout, rvPieces, scrollLayout, skuView, skuViewLayout, submitTv,
          tvPieces, tvPriceRanges, tvSelectGoodsNum, tvSubtotal);
    }
    // Turns the id left by the break into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
