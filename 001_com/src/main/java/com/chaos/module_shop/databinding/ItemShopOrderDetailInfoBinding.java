/*
 * Binds the views of the R.layout.item_shop_order_detail_info layout to typed fields so callers
 * can reach each one without looking it up again. Both inflate overloads end in bind(), which
 * looks up every required id under the root and only then calls the private constructor. The
 * finished object is immutable: the root and 29 child references are set once and never change. A
 * layout that lacks any listed id cannot produce an instance. Instead, bind() throws and names the
 * first id it could not find.
 */
package com.chaos.module_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.module_shop.R;

public final class ItemShopOrderDetailInfoBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot(). bind() casts the root to LinearLayout, so a
   * root of any other type fails with ClassCastException. That can only happen once all 29 child
   * lookups have succeeded.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public field here is non-null and final. The only path to the constructor runs through
   * bind(), which breaks out before construction whenever a lookup returns null.
   */
  @NonNull
  public final View chatLine;

  @NonNull
  public final TextView exchangeRate;

  @NonNull
  public final ImageView expandIv;

  @NonNull
  public final RecyclerView goodsInfoRecycle;

  @NonNull
  public final ImageView ivArrowRight;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView keyTv;

  @NonNull
  public final TextView layIm;

  @NonNull
  public final RelativeLayout layouPlatformCoupon;

  @NonNull
  public final RelativeLayout layouPromotionCode;

  @NonNull
  public final ConstraintLayout layoutFreightChina;

  @NonNull
  public final ConstraintLayout layoutOrderChat;

  @NonNull
  public final ConstraintLayout layoutPriceDifferences;

  @NonNull
  public final LinearLayout layoutRefundRecord;

  @NonNull
  public final View referenceV;

  @NonNull
  public final ConstraintLayout subTotalLayout;

  @NonNull
  public final TextView tvFreightChina;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvPlatformCoupon;

  @NonNull
  public final TextView tvPlatformCouponDesc;

  @NonNull
  public final TextView tvPlatformCouponTitle;

  @NonNull
  public final TextView tvPriceDifferences;

  @NonNull
  public final TextView tvPromotioncodeTitle;

  @NonNull
  public final TextView tvPromotioncodeValue;

  @NonNull
  public final TextView tvRate;

  @NonNull
  public final TextView tvSubTotalPrice;

  @NonNull
  public final TextView tvSubTotalPriceTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Held as the ViewStub itself. Calling inflate() on a ViewStub replaces the stub in its parent,
   * so after that this field points at a detached view, not at the inflated content.
   */
  @NonNull
  public final ViewStub vsPayPromotionLayout;

  /**
   * Private, so bind() is the only way to build an instance. Arguments arrive in the same order
   * bind() looks them up, and the constructor stores them without any checks.
   */
  private ItemShopOrderDetailInfoBinding(@NonNull LinearLayout rootView, @NonNull View chatLine,
      @NonNull TextView exchangeRate, @NonNull ImageView expandIv,
      @NonNull RecyclerView goodsInfoRecycle, @NonNull ImageView ivArrowRight,
      @NonNull ImageView ivIcon, @NonNull TextView keyTv, @NonNull TextView layIm,
      @NonNull RelativeLayout layouPlatformCoupon, @NonNull RelativeLayout layouPromotionCode,
      @NonNull ConstraintLayout layoutFreightChina, @NonNull ConstraintLayout layoutOrderChat,
      @NonNull ConstraintLayout layoutPriceDifferences,
      @NonNull LinearLayout layoutRefundRecord, @NonNull View referenceV,
      @NonNull ConstraintLayout subTotalLayout, @NonNull TextView tvFreightChina,
      @NonNull TextView tvPhone, @NonNull TextView tvPlatformCoupon,
      @NonNull TextView tvPlatformCouponDesc, @NonNull TextView tvPlatformCouponTitle,
      @NonNull TextView tvPriceDifferences, @NonNull TextView tvPromotioncodeTitle,
      @NonNull TextView tvPromotioncodeValue, @NonNull TextView tvRate,
      @NonNull TextView tvSubTotalPrice, @NonNull TextView tvSubTotalPriceTitle,
      @NonNull TextView tvTitle, @NonNull ViewStub vsPayPromotionLayout) {
    this.rootView = rootView;
    this.chatLine = chatLine;
    this.exchangeRate = exchangeRate;
    this.expandIv = expandIv;
    this.goodsInfoRecycle = goodsInfoRecycle;
    this.ivArrowRight = ivArrowRight;
    this.ivIcon = ivIcon;
    this.keyTv = keyTv;
    this.layIm = layIm;
    this.layouPlatformCoupon = layouPlatformCoupon;
    this.layouPromotionCode = layouPromotionCode;
    this.layoutFreightChina = layoutFreightChina;
    this.layoutOrderChat = layoutOrderChat;
    this.layoutPriceDifferences = layoutPriceDifferences;
    this.layoutRefundRecord = layoutRefundRecord;
    this.referenceV = referenceV;
    this.subTotalLayout = subTotalLayout;
    this.tvFreightChina = tvFreightChina;
    this.tvPhone = tvPhone;
    this.tvPlatformCoupon = tvPlatformCoupon;
    this.tvPlatformCouponDesc = tvPlatformCouponDesc;
    this.tvPlatformCouponTitle = tvPlatformCouponTitle;
    this.tvPriceDifferences = tvPriceDifferences;
    this.tvPromotioncodeTitle = tvPromotioncodeTitle;
    this.tvPromotioncodeValue = tvPromotioncodeValue;
    this.tvRate = tvRate;
    this.tvSubTotalPrice = tvSubTotalPrice;
    this.tvSubTotalPriceTitle = tvSubTotalPriceTitle;
    this.tvTitle = tvTitle;
    this.vsPayPromotionLayout = vsPayPromotionLayout;
  }

  /**
   * Returns the same LinearLayout that bind() received. Hosts such as adapters or activities use
   * it as the view to display.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false. The root is created without a parent, so its layout_
   * attributes cannot be turned into LayoutParams until something adds it to a container.
   */
  @NonNull
  public static ItemShopOrderDetailInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, the parent must be non-null, because the code calls addView on it
   * directly.
   */
  @NonNull
  public static ItemShopOrderDetailInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with the parent so the root gets LayoutParams from it, but always with attach set
    // to false. This keeps the return value the layout root itself, and leaves the optional attach
    // step to the explicit addView below.
    View root = inflater.inflate(R.layout.item_shop_order_detail_info, parent, false);
    // Attaching is done here, after inflation, and before bind() runs. A failed bind therefore
    // still leaves the root added to the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds the required ids, for example a view inflated elsewhere
   * or recycled by an adapter. Each lookup must succeed in turn, in the fixed order below, before
   * the object is built.
   */
  @NonNull
  public static ItemShopOrderDetailInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block acts as a single failure exit. Every lookup first writes its id into the
    // shared local id, so a break leaves id holding exactly the id that came back null, and the
    // code after the block reports it.
    missingId: {
      id = R.id.chat_line;
      // findChildViewById returns a generic View subtype inferred from the assignment. If a view
      // with this id exists but has an incompatible class, the implicit cast throws
      // ClassCastException, not the missing-id error.
      View chatLine = ViewBindings.findChildViewById(rootView, id);
      if (chatLine == null) {
        break missingId;
      }

      id = R.id.exchange_rate;
      TextView exchangeRate = ViewBindings.findChildViewById(rootView, id);
      if (exchangeRate == null) {
        break missingId;
      }

      id = R.id.expand_iv;
      ImageView expandIv = ViewBindings.findChildViewById(rootView, id);
      if (expandIv == null) {
        break missingId;
      }

      id = R.id.goods_info_recycle;
      RecyclerView goodsInfoRecycle = ViewBindings.findChildViewById(rootView, id);
      if (goodsInfoRecycle == null) {
        break missingId;
      }

      id = R.id.iv_arrow_right;
      ImageView ivArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowRight == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.key_tv;
      TextView keyTv = ViewBindings.findChildViewById(rootView, id);
      if (keyTv == null) {
        break missingId;
      }

      id = R.id.lay_im;
      TextView layIm = ViewBindings.findChildViewById(rootView, id);
      if (layIm == null) {
        break missingId;
      }

      id = R.id.layou_platformCoupon;
      RelativeLayout layouPlatformCoupon = ViewBindings.findChildViewById(rootView, id);
      if (layouPlatformCoupon == null) {
        break missingId;
      }

      id = R.id.layou_promotion_code;
      RelativeLayout layouPromotionCode = ViewBindings.findChildViewById(rootView, id);
      if (layouPromotionCode == null) {
        break missingId;
      }

      id = R.id.layout_freight_china;
      ConstraintLayout layoutFreightChina = ViewBindings.findChildViewById(rootView, id);
      if (layoutFreightChina == null) {
        break missingId;
      }

      id = R.id.layout_order_chat;
      ConstraintLayout layoutOrderChat = ViewBindings.findChildViewById(rootView, id);
      if (layoutOrderChat == null) {
        break missingId;
      }

      id = R.id.layout_price_differences;
      ConstraintLayout layoutPriceDifferences = ViewBindings.findChildViewById(rootView, id);
      if (layoutPriceDifferences == null) {
        break missingId;
      }

      id = R.id.layout_refund_record;
      LinearLayout layoutRefundRecord = ViewBindings.findChildViewById(rootView, id);
      if (layoutRefundRecord == null) {
        break missingId;
      }

      id = R.id.reference_v;
      View referenceV = ViewBindings.findChildViewById(rootView, id);
      if (referenceV == null) {
        break missingId;
      }

      id = R.id.sub_total_layout;
      ConstraintLayout subTotalLayout = ViewBindings.findChildViewById(rootView, id);
      if (subTotalLayout == null) {
        break missingId;
      }

      id = R.id.tv_freight_china;
      TextView tvFreightChina = ViewBindings.findChildViewById(rootView, id);
      if (tvFreightChina == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_platformCoupon;
      TextView tvPlatformCoupon = ViewBindings.findChildViewById(rootView, id);
      if (tvPlatformCoupon == null) {
        break missingId;
      }

      id = R.id.tv_platformCoupon_desc;
      TextView tvPlatformCouponDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvPlatformCouponDesc == null) {
        break missingId;
      }

      id = R.id.tv_platformCoupon_title;
      TextView tvPlatformCouponTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPlatformCouponTitle == null) {
        break missingId;
      }

      id = R.id.tv_price_differences;
      TextView tvPriceDifferences = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceDifferences == null) {
        break missingId;
      }

      id = R.id.tv_promotioncode_title;
      TextView tvPromotioncodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPromotioncodeTitle == null) {
        break missingId;
      }

      id = R.id.tv_promotioncode_value;
      TextView tvPromotioncodeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPromotioncodeValue == null) {
        break missingId;
      }

      id = R.id.tv_rate;
      TextView tvRate = ViewBindings.findChildViewById(rootView, id);
      if (tvRate == null) {
        break missingId;
      }

      id = R.id.tv_subTotalPrice;
      TextView tvSubTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTotalPrice == null) {
        break missingId;
      }

      id = R.id.tv_subTotalPrice_title;
      TextView tvSubTotalPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTotalPriceTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vs_pay_promotion_layout;
      ViewStub vsPayPromotionLayout = ViewBindings.findChildViewById(rootView, id);
      if (vsPayPromotionLayout == null) {
        break missingId;
      }

      // Reached only when all 29 lookups succeeded. Here rootView is cast to LinearLayout, and the
      // constructor receives the views in field order.
      return new ItemShopOrderDetailInfoBinding((LinearLayout) rootView, chatLine, exchangeRate,
          expandIv, goodsInfoRecycle, ivArrowRight, ivIcon, keyTv, layIm, layouPlatformCoupon,
          layouPromotionCode, layoutFreightChina, layoutOrderChat, layoutPriceDifferences,
          layoutRefundRecord, referenceV, subTotalLayout, tvFreightChina, tvPhone,
          tvPlatformCoupon, tvPlatformCouponDesc, tvPlatformCouponTitle, tvPriceDifferences,
          tvPromotioncodeTitle, tvPromotioncodeValue, tvRate, tvSubTotalPrice, tvSubTotalPriceTitle,
          tvTitle, vsPayPromotionLayout);
    }
    // Worked case: if every lookup up to tv_freight_china succeeds but R.id.tv_phone is absent, id
    // still equals R.id.tv_phone at the break. getResourceName then yields its full
    // package:type/entry name, so the message points at that single view.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails fast with NullPointerException, not by returning null. Callers therefore never hold a
    // partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
