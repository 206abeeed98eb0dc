/*
 * Inflates the item_order_detail_goods layout, or binds an existing root, and exposes its
 * twenty-eight required children as typed fields next to the ConstraintLayout root. Control always
 * ends in bind: both inflate overloads call it, and it is the only code that reaches the private
 * constructor. bind resolves each id under the root in a fixed order and either returns an
 * instance whose fields are all non-null or throws, naming the first absent id. Besides ordinary
 * views, the set includes a constraint Barrier and a ViewStub, which must still be present as a
 * stub when bind runs.
 */
package com.chaos.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.superapp.R;
import com.chaos.superapp.zcommon.view.DinTextView;
import com.noober.background.view.BLTextView;

/**
 * An instance holds references into the whole item tree; every field points into the same tree
 * that getRoot returns.
 */
public final class ItemOrderDetailGoodsBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; the cast to ConstraintLayout in bind means a root of any other
   * class fails only after all twenty-eight lookups have succeeded.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Barrier is a View in the hierarchy, so it is looked up and required just like the visible
   * children.
   */
  @NonNull
  public final Barrier barrierStoreName;

  /**
   * The suffixes 0 and 1 separate two distinct views of the same type, each mapped to its own id,
   * exchange_rate_tv_0 or exchange_rate_tv_1.
   */
  @NonNull
  public final AppCompatTextView exchangeRateTv0;

  @NonNull
  public final AppCompatTextView exchangeRateTv1;

  @NonNull
  public final AppCompatTextView exchangeTotalPriceTv0;

  @NonNull
  public final AppCompatTextView exchangeTotalPriceTv1;

  @NonNull
  public final TextView feedTitle;

  @NonNull
  public final TextView flag;

  @NonNull
  public final ConstraintLayout giftLayout;

  @NonNull
  public final RecyclerView giftRecycler;

  @NonNull
  public final RecyclerView goodsFeeRecycle;

  @NonNull
  public final RecyclerView goodsRecycle;

  @NonNull
  public final TextView goodsStoreNameTv;

  @NonNull
  public final DinTextView goodsTotalPriceTv;

  @NonNull
  public final ImageView iconRight;

  @NonNull
  public final ImageView iconRight1;

  @NonNull
  public final AppCompatImageView ivLateToPay;

  @NonNull
  public final ConstraintLayout orderFeedbackEnter;

  @NonNull
  public final ConstraintLayout orderFeedbackStatus;

  @NonNull
  public final ConstraintLayout rewardCl;

  @NonNull
  public final TextView tagTotalPriceTv;

  @NonNull
  public final TextView tips;

  @NonNull
  public final View topGapV;

  @NonNull
  public final TextView tvFeedbackStatus;

  @NonNull
  public final TextView tvFeedbackTitle;

  @NonNull
  public final BLTextView tvLateToPay;

  @NonNull
  public final AppCompatTextView tvNavStore;

  @NonNull
  public final View viewLineTotalPrice;

  /**
   * Holds the ViewStub itself, not the layout it inflates. Once inflated, a ViewStub removes
   * itself from its parent, so this reference then sits outside the tree, and binding that root
   * again would not find a ViewStub at this id.
   */
  @NonNull
  public final ViewStub vsPayPromotionLayout;

  /**
   * Private; the twenty-eight view arguments arrive from bind already non-null, in the same order
   * as its lookups, and are stored without further checks.
   */
  private ItemOrderDetailGoodsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierStoreName, @NonNull AppCompatTextView exchangeRateTv0,
      @NonNull AppCompatTextView exchangeRateTv1, @NonNull AppCompatTextView exchangeTotalPriceTv0,
      @NonNull AppCompatTextView exchangeTotalPriceTv1, @NonNull TextView feedTitle,
      @NonNull TextView flag, @NonNull ConstraintLayout giftLayout,
      @NonNull RecyclerView giftRecycler, @NonNull RecyclerView goodsFeeRecycle,
      @NonNull RecyclerView goodsRecycle, @NonNull TextView goodsStoreNameTv,
      @NonNull DinTextView goodsTotalPriceTv, @NonNull ImageView iconRight,
      @NonNull ImageView iconRight1, @NonNull AppCompatImageView ivLateToPay,
      @NonNull ConstraintLayout orderFeedbackEnter, @NonNull ConstraintLayout orderFeedbackStatus,
      @NonNull ConstraintLayout rewardCl, @NonNull TextView tagTotalPriceTv,
      @NonNull TextView tips, @NonNull View topGapV, @NonNull TextView tvFeedbackStatus,
      @NonNull TextView tvFeedbackTitle, @NonNull BLTextView tvLateToPay,
      @NonNull AppCompatTextView tvNavStore, @NonNull View viewLineTotalPrice,
      @NonNull ViewStub vsPayPromotionLayout) {
    this.rootView = rootView;
    this.barrierStoreName = barrierStoreName;
    this.exchangeRateTv0 = exchangeRateTv0;
    this.exchangeRateTv1 = exchangeRateTv1;
    this.exchangeTotalPriceTv0 = exchangeTotalPriceTv0;
    this.exchangeTotalPriceTv1 = exchangeTotalPriceTv1;
    this.feedTitle = feedTitle;
    this.flag = flag;
    this.giftLayout = giftLayout;
    this.giftRecycler = giftRecycler;
    this.goodsFeeRecycle = goodsFeeRecycle;
    this.goodsRecycle = goodsRecycle;
    this.goodsStoreNameTv = goodsStoreNameTv;
    this.goodsTotalPriceTv = goodsTotalPriceTv;
    this.iconRight = iconRight;
    this.iconRight1 = iconRight1;
    this.ivLateToPay = ivLateToPay;
    this.orderFeedbackEnter = orderFeedbackEnter;
    this.orderFeedbackStatus = orderFeedbackStatus;
    this.rewardCl = rewardCl;
    this.tagTotalPriceTv = tagTotalPriceTv;
    this.tips = tips;
    this.topGapV = topGapV;
    this.tvFeedbackStatus = tvFeedbackStatus;
    this.tvFeedbackTitle = tvFeedbackTitle;
    this.tvLateToPay = tvLateToPay;
    this.tvNavStore = tvNavStore;
    this.viewLineTotalPrice = viewLineTotalPrice;
    this.vsPayPromotionLayout = vsPayPromotionLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root bind received, not any parent it was added to.
    return rootView;
  }

  @NonNull
  public static ItemOrderDetailGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root has no container
    // LayoutParams yet and must be added by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderDetailGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so LayoutInflater can derive LayoutParams for the root, yet attachToRoot
    // stays false, so the call returns the item root itself; attaching happens in the branch
    // below.
    View root = inflater.inflate(R.layout.item_order_detail_goods, parent, false);
    // Requires a non-null parent whenever attachToParent is true, because addView is invoked on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderDetailGoodsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // A break from any step jumps over the return to the throw after the block, with id holding
    // the id whose lookup returned null.
    missingId: {
      // This is the first lookup, so when barrierStoreName is absent the error names it even if
      // other children are also missing.
      id = R.id.barrierStoreName;
      Barrier barrierStoreName = ViewBindings.findChildViewById(rootView, id);
      if (barrierStoreName == null) {
        break missingId;
      }

      id = R.id.exchange_rate_tv_0;
      AppCompatTextView exchangeRateTv0 = ViewBindings.findChildViewById(rootView, id);
      if (exchangeRateTv0 == null) {
        break missingId;
      }

      id = R.id.exchange_rate_tv_1;
      AppCompatTextView exchangeRateTv1 = ViewBindings.findChildViewById(rootView, id);
      if (exchangeRateTv1 == null) {
        break missingId;
      }

      id = R.id.exchange_total_price_tv_0;
      AppCompatTextView exchangeTotalPriceTv0 = ViewBindings.findChildViewById(rootView, id);
      if (exchangeTotalPriceTv0 == null) {
        break missingId;
      }

      id = R.id.exchange_total_price_tv_1;
      AppCompatTextView exchangeTotalPriceTv1 = ViewBindings.findChildViewById(rootView, id);
      if (exchangeTotalPriceTv1 == null) {
        break missingId;
      }

      id = R.id.feed_title;
      TextView feedTitle = ViewBindings.findChildViewById(rootView, id);
      if (feedTitle == null) {
        break missingId;
      }

      id = R.id.flag;
      TextView flag = ViewBindings.findChildViewById(rootView, id);
      if (flag == null) {
        break missingId;
      }

      id = R.id.gift_layout;
      ConstraintLayout giftLayout = ViewBindings.findChildViewById(rootView, id);
      if (giftLayout == null) {
        break missingId;
      }

      id = R.id.gift_recycler;
      RecyclerView giftRecycler = ViewBindings.findChildViewById(rootView, id);
      if (giftRecycler == null) {
        break missingId;
      }

      id = R.id.goods_fee_recycle;
      RecyclerView goodsFeeRecycle = ViewBindings.findChildViewById(rootView, id);
      if (goodsFeeRecycle == null) {
        break missingId;
      }

      id = R.id.goods_recycle;
      RecyclerView goodsRecycle = ViewBindings.findChildViewById(rootView, id);
      if (goodsRecycle == null) {
        break missingId;
      }

      id = R.id.goods_store_name_tv;
      TextView goodsStoreNameTv = ViewBindings.findChildViewById(rootView, id);
      if (goodsStoreNameTv == null) {
        break missingId;
      }

      id = R.id.goods_total_price_tv;
      DinTextView goodsTotalPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (goodsTotalPriceTv == null) {
        break missingId;
      }

      id = R.id.icon_right;
      ImageView iconRight = ViewBindings.findChildViewById(rootView, id);
      if (iconRight == null) {
        break missingId;
      }

      id = R.id.icon_right1;
      ImageView iconRight1 = ViewBindings.findChildViewById(rootView, id);
      if (iconRight1 == null) {
        break missingId;
      }

      id = R.id.ivLateToPay;
      AppCompatImageView ivLateToPay = ViewBindings.findChildViewById(rootView, id);
      if (ivLateToPay == null) {
        break missingId;
      }

      id = R.id.order_feedback_enter;
      ConstraintLayout orderFeedbackEnter = ViewBindings.findChildViewById(rootView, id);
      if (orderFeedbackEnter == null) {
        break missingId;
      }

      id = R.id.order_feedback_status;
      ConstraintLayout orderFeedbackStatus = ViewBindings.findChildViewById(rootView, id);
      if (orderFeedbackStatus == null) {
        break missingId;
      }

      id = R.id.reward_cl;
      ConstraintLayout rewardCl = ViewBindings.findChildViewById(rootView, id);
      if (rewardCl == null) {
        break missingId;
      }

      id = R.id.tag_total_price_tv;
      TextView tagTotalPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (tagTotalPriceTv == null) {
        break missingId;
      }

      id = R.id.tips;
      TextView tips = ViewBindings.findChildViewById(rootView, id);
      if (tips == null) {
        break missingId;
      }

      id = R.id.top_gap_v;
      View topGapV = ViewBindings.findChildViewById(rootView, id);
      if (topGapV == null) {
        break missingId;
      }

      id = R.id.tv_feedback_status;
      TextView tvFeedbackStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedbackStatus == null) {
        break missingId;
      }

      id = R.id.tv_feedback_title;
      TextView tvFeedbackTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedbackTitle == null) {
        break missingId;
      }

      id = R.id.tvLateToPay;
      BLTextView tvLateToPay = ViewBindings.findChildViewById(rootView, id);
      if (tvLateToPay == null) {
        break missingId;
      }

      id = R.id.tvNavStore;
      AppCompatTextView tvNavStore = ViewBindings.findChildViewById(rootView, id);
      if (tvNavStore == null) {
        break missingId;
      }

      id = R.id.view_line_total_price;
      View viewLineTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (viewLineTotalPrice == null) {
        break missingId;
      }

      // This step can only yield a ViewStub while the stub is still uninflated and in the tree.
      id = R.id.vs_pay_promotion_layout;
      ViewStub vsPayPromotionLayout = ViewBindings.findChildViewById(rootView, id);
      if (vsPayPromotionLayout == null) {
        break missingId;
      }

      // Runs only when every lookup found its view; the arguments follow the constructor's
      // parameter order, which matches the lookup order.
      return new ItemOrderDetailGoodsBinding((ConstraintLayout) rootView, barrierStoreName,
          exchangeRateTv0, exchangeRateTv1, exchangeTotalPriceTv0, exchangeTotalPriceTv1, feedTitle,
          flag, giftLayout, giftRecycler, goodsFeeRecycle, goodsRecycle, goodsStoreNameTv,
          goodsTotalPriceTv, iconRight, iconRight1, ivLateToPay, orderFeedbackEnter,
          orderFeedbackStatus, rewardCl, tagTotalPriceTv, tips, topGapV, tvFeedbackStatus,
          tvFeedbackTitle, tvLateToPay, tvNavStore, viewLineTotalPrice, vsPayPromotionLayout);
    }
    // Example: if only tv_feedback_title is absent, all lookups through tv_feedback_status pass,
    // the break leaves id equal to R.id.tv_feedback_title, and getResourceName yields that entry's
    // full package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing at bind time keeps a layout that drops a required child from producing a binding
    // whose fields could later be null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
