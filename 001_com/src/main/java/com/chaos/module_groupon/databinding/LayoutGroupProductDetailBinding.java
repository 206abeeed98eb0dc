/*
 * Holds typed references to the views of the group product detail layout, including a
 * MagicIndicator and a ViewPager, and offers static factories to build or attach a binding. Each
 * inflate and bind overload resolves a DataBindingComponent, defaulting to DataBindingUtil's. It
 * then passes the layout resource id to ViewDataBinding, which creates the concrete subclass that
 * fills these fields.
 */
package com.chaos.module_groupon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.chaos.module_groupon.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class LayoutGroupProductDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backImg;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final View lineView;

  /**
   * Typed as the MagicIndicator library class; the subclass casts the mapped view to it, so the
   * layout must declare that class.
   */
  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final ImageView menuIv;

  @NonNull
  public final TextView merchantTitle;

  @NonNull
  public final View viewDivider;

  @NonNull
  public final ViewPager viewpager;

  /**
   * Parameter order is alphabetical by field name and must match the argument order in the
   * subclass. backImg, ivShare and menuIv share the ImageView type, so swapping them would compile
   * but bind the wrong views.
   */
  protected LayoutGroupProductDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView backImg, ImageView ivShare, View lineView,
      MagicIndicator magicIndicator, ImageView menuIv, TextView merchantTitle, View viewDivider,
      ViewPager viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backImg = backImg;
    this.ivShare = ivShare;
    this.lineView = lineView;
    this.magicIndicator = magicIndicator;
    this.menuIv = menuIv;
    this.merchantTitle = merchantTitle;
    this.viewDivider = viewDivider;
    this.viewpager = viewpager;
  }

  @NonNull
  public static LayoutGroupProductDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutGroupProductDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutGroupProductDetailBinding>inflateInternal(inflater, R.layout.layout_group_product_detail, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutGroupProductDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and attachToRoot false, so the caller attaches the returned root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutGroupProductDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutGroupProductDetailBinding>inflateInternal(inflater, R.layout.layout_group_product_detail, null, false, component);
  }

  public static LayoutGroupProductDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutGroupProductDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Narrows the base bind result to this type, for a view already inflated from this layout.
    return (LayoutGroupProductDetailBinding)bind(component, view, R.layout.layout_group_product_detail);
  }
}
