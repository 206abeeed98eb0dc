/*
 * Declares the typed view handles for the special-topic fragment layout, along with the static
 * factories that build them. The inflate overloads load R.layout.shop_goods_special_topic_fragment
 * through ViewDataBinding.inflateInternal. The bind overloads wrap a view that is already
 * inflated. In both cases the data binding library creates the generated subclass, which fills
 * every field once in its constructor. The overloads without a component argument forward to the
 * deprecated ones, passing DataBindingUtil.getDefaultComponent().
 */
package com.chaos.module_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.chaos.module_shop.R;

/**
 * Abstract so that only the generated subclass, which knows how views sit in its slot array, can
 * supply them; callers hold this type.
 */
public abstract class ShopGoodsSpecialTopicFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView animationEndIv;

  @NonNull
  public final View bgView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final TextView goToCart;

  @NonNull
  public final LottieAnimationView ivShopCart;

  @NonNull
  public final ConstraintLayout layoutBottomCart;

  @NonNull
  public final ConstraintLayout layoutContent;

  @NonNull
  public final LinearLayout layoutDeliveryArea;

  @NonNull
  public final ConstraintLayout layoutShopCart;

  /**
   * An included layout, held as its own binding rather than as a raw view, so its child views are
   * reached through the fields of layoutToTop.
   */
  @NonNull
  public final LayoutTopBinding layoutToTop;

  @NonNull
  public final ConstraintLayout sellerBottomLayout;

  @NonNull
  public final ImageView shopGoodsSpecialTopicFragmentIvBack;

  @NonNull
  public final ImageView shopGoodsSpecialTopicFragmentIvSearch;

  @NonNull
  public final ImageView shopGoodsSpecialTopicFragmentIvShare;

  @NonNull
  public final TextView shopGoodsSpecialTopicFragmentTvTitle;

  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final TextView tvCartNum;

  @NonNull
  public final TextView tvDeliveryTips;

  /**
   * Stores each view passed in by the subclass. The parameters follow alphabetical field order,
   * not the order of views in the layout, so the subclass must map each array slot to the matching
   * position. _localFieldCount is forwarded to ViewDataBinding as the number of observed fields.
   */
  protected ShopGoodsSpecialTopicFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView animationEndIv, View bgView, FrameLayout frameLayout,
      TextView goToCart, LottieAnimationView ivShopCart, ConstraintLayout layoutBottomCart,
      ConstraintLayout layoutContent, LinearLayout layoutDeliveryArea,
      ConstraintLayout layoutShopCart, LayoutTopBinding layoutToTop,
      ConstraintLayout sellerBottomLayout, ImageView shopGoodsSpecialTopicFragmentIvBack,
      ImageView shopGoodsSpecialTopicFragmentIvSearch,
      ImageView shopGoodsSpecialTopicFragmentIvShare,
      TextView shopGoodsSpecialTopicFragmentTvTitle, ConstraintLayout topLayout,
      TextView tvCartNum, TextView tvDeliveryTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animationEndIv = animationEndIv;
    this.bgView = bgView;
    this.frameLayout = frameLayout;
    this.goToCart = goToCart;
    this.ivShopCart = ivShopCart;
    this.layoutBottomCart = layoutBottomCart;
    this.layoutContent = layoutContent;
    this.layoutDeliveryArea = layoutDeliveryArea;
    this.layoutShopCart = layoutShopCart;
    this.layoutToTop = layoutToTop;
    this.sellerBottomLayout = sellerBottomLayout;
    this.shopGoodsSpecialTopicFragmentIvBack = shopGoodsSpecialTopicFragmentIvBack;
    this.shopGoodsSpecialTopicFragmentIvSearch = shopGoodsSpecialTopicFragmentIvSearch;
    this.shopGoodsSpecialTopicFragmentIvShare = shopGoodsSpecialTopicFragmentIvShare;
    this.shopGoodsSpecialTopicFragmentTvTitle = shopGoodsSpecialTopicFragmentTvTitle;
    this.topLayout = topLayout;
    this.tvCartNum = tvCartNum;
    this.tvDeliveryTips = tvDeliveryTips;
  }

  /**
   * The usual entry point, using the default component. With attachToRoot true the inflated view
   * is added to root; otherwise root only supplies layout parameters.
   */
  @NonNull
  public static ShopGoodsSpecialTopicFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated variant that takes the binding component explicitly; the default-component overload
   * above ends here.
   */
  @NonNull
  @Deprecated
  public static ShopGoodsSpecialTopicFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ShopGoodsSpecialTopicFragmentBinding>inflateInternal(inflater, R.layout.shop_goods_special_topic_fragment, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent and no attachment, so the root view gets no layout parameters from
   * a container until it is added somewhere.
   */
  @NonNull
  public static ShopGoodsSpecialTopicFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShopGoodsSpecialTopicFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ShopGoodsSpecialTopicFragmentBinding>inflateInternal(inflater, R.layout.shop_goods_special_topic_fragment, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout; ViewDataBinding.bind looks up the generated
   * binding class registered for the layout id.
   */
  public static ShopGoodsSpecialTopicFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ShopGoodsSpecialTopicFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ShopGoodsSpecialTopicFragmentBinding)bind(component, view, R.layout.shop_goods_special_topic_fragment);
  }
}
