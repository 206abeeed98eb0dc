/*
 * Declares the view handles for the second style of the special-topic sub-fragment. Beyond a
 * refresh container and a RecyclerView, it holds two TextViews, an ImageView, extra
 * ConstraintLayouts and an included layout held as DialogSpecialThreeLevelBinding. Static inflate
 * overloads load R.layout.shop_goods_special_topic_sub_style2_fragment, and bind overloads wrap an
 * existing view. The default-component overloads forward to deprecated ones that take an explicit
 * component, and the library helpers construct the generated subclass that supplies all ten views.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.chaos.module_shop.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Callers use this abstract type. Its fields are final and are set only once, by the subclass
 * constructor.
 */
public abstract class ShopGoodsSpecialTopicSubStyle2FragmentBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout filterLayoutTop;

  @NonNull
  public final ConstraintLayout filterPop;

  @NonNull
  public final ImageView ivRecommendChangeStyle;

  /**
   * An included layout exposed as its own binding; its inner views are reached through this
   * object.
   */
  @NonNull
  public final DialogSpecialThreeLevelBinding layoutDialog;

  @NonNull
  public final ConstraintLayout layoutRecommend;

  @NonNull
  public final ConstraintLayout layoutView;

  @NonNull
  public final RecyclerView recyclerViewProducts;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final TextView tvPopular;

  @NonNull
  public final TextView tvRecommend;

  /**
   * Parameters follow alphabetical field order, and the subclass maps its slot array onto this
   * order.
   */
  protected ShopGoodsSpecialTopicSubStyle2FragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout filterLayoutTop, ConstraintLayout filterPop,
      ImageView ivRecommendChangeStyle, DialogSpecialThreeLevelBinding layoutDialog,
      ConstraintLayout layoutRecommend, ConstraintLayout layoutView,
      RecyclerView recyclerViewProducts, SmartRefreshLayout smartRefresh, TextView tvPopular,
      TextView tvRecommend) {
    super(_bindingComponent, _root, _localFieldCount);
    this.filterLayoutTop = filterLayoutTop;
    this.filterPop = filterPop;
    this.ivRecommendChangeStyle = ivRecommendChangeStyle;
    this.layoutDialog = layoutDialog;
    this.layoutRecommend = layoutRecommend;
    this.layoutView = layoutView;
    this.recyclerViewProducts = recyclerViewProducts;
    this.smartRefresh = smartRefresh;
    this.tvPopular = tvPopular;
    this.tvRecommend = tvRecommend;
  }

  /**
   * Default-component entry point. attachToRoot picks whether root becomes the parent or only
   * supplies layout parameters.
   */
  @NonNull
  public static ShopGoodsSpecialTopicSubStyle2FragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated variant that takes the binding component explicitly; the default-component overload
   * above ends here.
   */
  @NonNull
  @Deprecated
  public static ShopGoodsSpecialTopicSubStyle2FragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ShopGoodsSpecialTopicSubStyle2FragmentBinding>inflateInternal(inflater, R.layout.shop_goods_special_topic_sub_style2_fragment, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching.
   */
  @NonNull
  public static ShopGoodsSpecialTopicSubStyle2FragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShopGoodsSpecialTopicSubStyle2FragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ShopGoodsSpecialTopicSubStyle2FragmentBinding>inflateInternal(inflater, R.layout.shop_goods_special_topic_sub_style2_fragment, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout through ViewDataBinding's layout-id lookup.
   */
  public static ShopGoodsSpecialTopicSubStyle2FragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ShopGoodsSpecialTopicSubStyle2FragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ShopGoodsSpecialTopicSubStyle2FragmentBinding)bind(component, view, R.layout.shop_goods_special_topic_sub_style2_fragment);
  }
}
