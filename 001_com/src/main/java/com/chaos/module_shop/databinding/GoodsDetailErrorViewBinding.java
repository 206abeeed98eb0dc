/*
 * Gives typed access to the goods_detail_error_view layout. It holds thirty view references: title
 * bar icons and tabs, a detail list, cart, chat and help sections, and a bottom bar with take-away
 * and buy-now parts. The subclass supplies these in one long constructor call, and they stay fixed
 * afterwards. Unlike the view-only bindings, this one has a variable, errorTips. The subclass sets
 * it through the abstract setter, and the getter reads it back from mErrorTips. The inflate and
 * bind overloads work as usual: inflation goes through ViewDataBinding.inflateInternal with this
 * layout id, and bind wraps a view that is already inflated.
 */
package com.chaos.module_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chaos.module_shop.R;

/**
 * Binding for R.layout.goods_detail_error_view: one field per view id the screen reads.
 */
public abstract class GoodsDetailErrorViewBinding extends ViewDataBinding {
  /**
   * List view for the detail content, taken from its id at binding time.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView detailRecycle;

  @NonNull
  public final android.widget.ImageView ivCartAdd;

  /**
   * Container view; it and the other ConstraintLayout fields are grouping views, each reached by
   * its own id.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout layoutView;


  /**
   * Top section of the layout, separate from the title bar container below.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout topLayout;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout shopGoodsDetailFragmentTitlebar;

  @NonNull
  public final android.widget.ImageView goodsCartIv;

  @NonNull
  public final android.widget.ImageView titleGoodsCartIv;

  /**
   * Material TabLayout in the title bar; adding tabs and handling selection is left to the code
   * that owns the binding.
   */
  @NonNull
  public final com.google.android.material.tabs.TabLayout shopGoodsDetailFragmentTitlebarTab;

  @NonNull
  public final android.widget.ImageView backIv;

  @NonNull
  public final android.widget.ImageView shopGoodsDetailFragmentTitlebarBack;

  @NonNull
  public final android.widget.ImageView shopGoodsDetailFragmentTitlebarShare;

  @NonNull
  public final android.widget.ImageView goodsSearchIv;

  @NonNull
  public final android.widget.ImageView goodsCallIv;

  @NonNull
  public final android.widget.TextView tvTitleShopCart;

  @NonNull
  public final android.widget.TextView tvShopCartNum;

  @NonNull
  public final android.widget.TextView tvInvite;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout layoutBottom;

  @NonNull
  public final android.widget.TextView tvTakeAway;

  @NonNull
  public final android.widget.LinearLayout layTakeAway;

  @NonNull
  public final android.widget.TextView tvNewClientMsg;

  @NonNull
  public final android.widget.LinearLayout layoutBuyNow;

  @NonNull
  public final android.widget.TextView tvOriginalProductPrice;

  @NonNull
  public final android.widget.ImageView titlebarBack;

  @NonNull
  public final android.widget.ImageView shopGoodsDetailFragmentTitlebarPhone;

  @NonNull
  public final android.widget.TextView tvCustomerService;

  @NonNull
  public final android.widget.ImageView ivCustomerService;

  @NonNull
  public final android.widget.LinearLayout layoutChat;

  /**
   * Typed only as a plain View, so callers get no widget-specific methods on it without a cast.
   */
  @NonNull
  public final android.view.View scrollChangeEvents;

  @NonNull
  public final android.widget.ImageView ivHelpRecord;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout layoutHelpRecord;

  /**
   * The thirty view arguments must arrive in the same order as the fields; each one is copied into
   * the field of the same name.
   */
  protected GoodsDetailErrorViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView detailRecycle,
      android.widget.ImageView ivCartAdd,
      androidx.constraintlayout.widget.ConstraintLayout layoutView,
      androidx.constraintlayout.widget.ConstraintLayout topLayout,
      androidx.constraintlayout.widget.ConstraintLayout shopGoodsDetailFragmentTitlebar,
      android.widget.ImageView goodsCartIv,
      android.widget.ImageView titleGoodsCartIv,
      com.google.android.material.tabs.TabLayout shopGoodsDetailFragmentTitlebarTab,
      android.widget.ImageView backIv,
      android.widget.ImageView shopGoodsDetailFragmentTitlebarBack,
      android.widget.ImageView shopGoodsDetailFragmentTitlebarShare,
      android.widget.ImageView goodsSearchIv,
      android.widget.ImageView goodsCallIv,
      android.widget.TextView tvTitleShopCart,
      android.widget.TextView tvShopCartNum,
      android.widget.TextView tvInvite,
      androidx.constraintlayout.widget.ConstraintLayout layoutBottom,
      android.widget.TextView tvTakeAway,
      android.widget.LinearLayout layTakeAway,
      android.widget.TextView tvNewClientMsg,
      android.widget.LinearLayout layoutBuyNow,
      android.widget.TextView tvOriginalProductPrice,
      android.widget.ImageView titlebarBack,
      android.widget.ImageView shopGoodsDetailFragmentTitlebarPhone,
      android.widget.TextView tvCustomerService,
      android.widget.ImageView ivCustomerService,
      android.widget.LinearLayout layoutChat,
      android.view.View scrollChangeEvents,
      android.widget.ImageView ivHelpRecord,
      androidx.constraintlayout.widget.ConstraintLayout layoutHelpRecord) {
    // Base setup comes first, then each view is assigned once to its final field.
    super(_bindingComponent, _root, _localFieldCount);
    this.detailRecycle = detailRecycle;
    this.ivCartAdd = ivCartAdd;
    this.layoutView = layoutView;
    this.topLayout = topLayout;
    this.shopGoodsDetailFragmentTitlebar = shopGoodsDetailFragmentTitlebar;
    this.goodsCartIv = goodsCartIv;
    this.titleGoodsCartIv = titleGoodsCartIv;
    this.shopGoodsDetailFragmentTitlebarTab = shopGoodsDetailFragmentTitlebarTab;
    this.backIv = backIv;
    this.shopGoodsDetailFragmentTitlebarBack = shopGoodsDetailFragmentTitlebarBack;
    this.shopGoodsDetailFragmentTitlebarShare = shopGoodsDetailFragmentTitlebarShare;
    this.goodsSearchIv = goodsSearchIv;
    this.goodsCallIv = goodsCallIv;
    this.tvTitleShopCart = tvTitleShopCart;
    this.tvShopCartNum = tvShopCartNum;
    this.tvInvite = tvInvite;
    this.layoutBottom = layoutBottom;
    this.tvTakeAway = tvTakeAway;
    this.layTakeAway = layTakeAway;
    this.tvNewClientMsg = tvNewClientMsg;
    this.layoutBuyNow = layoutBuyNow;
    this.tvOriginalProductPrice = tvOriginalProductPrice;
    this.titlebarBack = titlebarBack;
    this.shopGoodsDetailFragmentTitlebarPhone = shopGoodsDetailFragmentTitlebarPhone;
    this.tvCustomerService = tvCustomerService;
    this.ivCustomerService = ivCustomerService;
    this.layoutChat = layoutChat;
    this.scrollChangeEvents = scrollChangeEvents;
    this.ivHelpRecord = ivHelpRecord;
    this.layoutHelpRecord = layoutHelpRecord;
  }

  /** The data-binding variable errorTips: the message the error view shows. */
  @Nullable
  protected String mErrorTips;

  /**
   * The concrete subclass implements this. The getter returns mErrorTips, so the value passed here
   * must be stored in that field for getErrorTips to see it.
   */
  public abstract void setErrorTips(@Nullable String errorTips);

  /**
   * Returns null until a value is set, and also when null is set on purpose.
   */
  @Nullable
  public String getErrorTips() {
    return mErrorTips;
  }

  @NonNull
  public static GoodsDetailErrorViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes root and attachToRoot straight to inflateInternal with goods_detail_error_view; the
   * component may be null.
   */
  @NonNull
  @Deprecated
  public static GoodsDetailErrorViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<GoodsDetailErrorViewBinding>inflateInternal(inflater, R.layout.goods_detail_error_view, root, attachToRoot, component);
  }

  @NonNull
  public static GoodsDetailErrorViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GoodsDetailErrorViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<GoodsDetailErrorViewBinding>inflateInternal(inflater, R.layout.goods_detail_error_view, null, false, component);
  }

  /**
   * Uses DataBindingUtil's default component, and the view must come from goods_detail_error_view
   * for the cast in the lookup to hold.
   */
  public static GoodsDetailErrorViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GoodsDetailErrorViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (GoodsDetailErrorViewBinding)bind(component, view, R.layout.goods_detail_error_view);
  }
}
