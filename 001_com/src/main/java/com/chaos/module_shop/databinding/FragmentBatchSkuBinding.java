/*
 * Holds typed references to the views of the fragment_batch_sku layout: list and range containers,
 * a submit bar, three lists and five text views. Both inflate overloads inflate that layout
 * unattached and pass its root to bind. bind looks up twelve children by id in a fixed order and
 * stops at the first missing one. The result holds the root twice, as rootView and as
 * skuViewLayout, and each bind call repeats every lookup.
 */
package com.chaos.module_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.module_shop.R;
import com.lxj.xpopup.widget.VerticalRecyclerView;

public final class FragmentBatchSkuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout layoutList;

  @NonNull
  public final ConstraintLayout layoutPriceRanges;

  @NonNull
  public final LinearLayout layoutRanges;

  @NonNull
  public final ConstraintLayout layoutSubmit;

  @NonNull
  public final VerticalRecyclerView productRecycle;

  @NonNull
  public final RecyclerView rvPieces;

  @NonNull
  public final RecyclerView skuView;

  @NonNull
  public final ConstraintLayout skuViewLayout;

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

  private FragmentBatchSkuBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout layoutList,
      @NonNull ConstraintLayout layoutPriceRanges, @NonNull LinearLayout layoutRanges,
      @NonNull ConstraintLayout layoutSubmit, @NonNull VerticalRecyclerView productRecycle,
      @NonNull RecyclerView rvPieces, @NonNull RecyclerView skuView,
      @NonNull ConstraintLayout skuViewLayout, @NonNull TextView submitTv,
      @NonNull TextView tvPieces, @NonNull TextView tvPriceRanges,
      @NonNull TextView tvSelectGoodsNum, @NonNull TextView tvSubtotal) {
    this.rootView = rootView;
    this.layoutList = layoutList;
    this.layoutPriceRanges = layoutPriceRanges;
    this.layoutRanges = layoutRanges;
    this.layoutSubmit = layoutSubmit;
    this.productRecycle = productRecycle;
    this.rvPieces = rvPieces;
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
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBatchSkuBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBatchSkuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; the root is added afterwards instead, which
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_batch_sku, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBatchSkuBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported in the exception.
    int id;
    // Each id is stored before its lookup, so on a break id names the view that was missing. For
    // example, if rv_pieces is absent the block is left there and sku_view onward are never
    // searched.
    missingId: {
      id = R.id.layout_list;
      LinearLayout layoutList = ViewBindings.findChildViewById(rootView, id);
      if (layoutList == null) {
        break missingId;
      }

      id = R.id.layout_price_ranges;
      ConstraintLayout layoutPriceRanges = ViewBindings.findChildViewById(rootView, id);
      if (layoutPriceRanges == null) {
        break missingId;
      }

      id = R.id.layout_ranges;
      LinearLayout layoutRanges = ViewBindings.findChildViewById(rootView, id);
      if (layoutRanges == null) {
        break missingId;
      }

      id = R.id.layout_submit;
      ConstraintLayout layoutSubmit = ViewBindings.findChildViewById(rootView, id);
      if (layoutSubmit == null) {
        break missingId;
      }

      id = R.id.product_recycle;
      // findChildViewById is generic, so the VerticalRecyclerView type is checked only by the cast
      // at this assignment. A plainer view under this id throws ClassCastException instead of
      // reaching the missing-id report.
      VerticalRecyclerView productRecycle = ViewBindings.findChildViewById(rootView, id);
      if (productRecycle == null) {
        break missingId;
      }

      id = R.id.rv_pieces;
      RecyclerView rvPieces = ViewBindings.findChildViewById(rootView, id);
      if (rvPieces == null) {
        break missingId;
      }

      id = R.id.sku_view;
      RecyclerView skuView = ViewBindings.findChildViewById(rootView, id);
      if (skuView == null) {
        break missingId;
      }

      // No lookup and no change to id here: the root itself fills this field. A root that is not a
      // ConstraintLayout throws ClassCastException rather than reaching the missing-id report.
      ConstraintLayout skuViewLayout = (ConstraintLayout) rootView;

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

      // The root is cast again for rootView, so rootView and skuViewLayout end up as the same
      // reference.
      return new FragmentBatchSkuBinding((ConstraintLayout) rootView, layoutList, layoutPriceRanges,
          layoutRanges, layoutSubmit, productRecycle, rvPieces, skuView, skuViewLayout, submitTv,
          tvPieces, tvPriceRanges, tvSelectGoodsNum, tvSubtotal);
    }
    // Reached only through a break, with id holding the first missing view. getResourceName gives
    // its full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
