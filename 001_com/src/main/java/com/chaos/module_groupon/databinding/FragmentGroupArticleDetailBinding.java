/*
 * Declares the data-binding form of the fragment_group_article_detail layout. It is a
 * ViewDataBinding that holds the article's views as public final fields plus a bindable
 * GroupArticleViewModel. Every static inflate and bind method passes through ViewDataBinding,
 * which creates the concrete subclass for this layout and fills the fields through the protected
 * constructor. The undeprecated overloads supply DataBindingUtil.getDefaultComponent as the
 * binding component, while the deprecated ones take an explicit one. Callers set the view model
 * with setVm, which that subclass implements, and read it back with getVm.
 */
package com.chaos.module_groupon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chaos.module_groupon.R;
import com.chaos.module_groupon.common.view.GroupScoreView;
import com.chaos.module_groupon.home.viewmodel.GroupArticleViewModel;
import com.google.android.material.appbar.MaterialToolbar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public abstract class FragmentGroupArticleDetailBinding extends ViewDataBinding {
  @NonNull
  public final Banner banner;

  @NonNull
  public final ConstraintLayout clArticleInfo;

  @NonNull
  public final ConstraintLayout clArtileContent;

  @NonNull
  public final ConstraintLayout clBanner;

  @NonNull
  public final ConstraintLayout clMerchantInfo;

  @NonNull
  public final ConstraintLayout clMerchantProductInfo;

  @NonNull
  public final ImageView ivAdBg;

  @NonNull
  public final ImageView ivAuthorLogo;

  @NonNull
  public final ImageView ivMerchantIcon;

  @NonNull
  public final ImageView ivMerchantLogo;

  @NonNull
  public final ImageView ivProductLogo;

  @NonNull
  public final GroupScoreView rate;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView tvAuthorName;

  @NonNull
  public final TextView tvBannerPos;

  @NonNull
  public final TextView tvBusinessDistrict;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvMerchantName;

  @NonNull
  public final TextView tvOrignPrice;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvSalePrice;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected GroupArticleViewModel mVm;

  /**
   * Protected, so only a subclass creates instances. _bindingComponent, _root and _localFieldCount
   * go to ViewDataBinding, and each view argument is stored as is in its field.
   */
  protected FragmentGroupArticleDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Banner banner, ConstraintLayout clArticleInfo,
      ConstraintLayout clArtileContent, ConstraintLayout clBanner, ConstraintLayout clMerchantInfo,
      ConstraintLayout clMerchantProductInfo, ImageView ivAdBg, ImageView ivAuthorLogo,
      ImageView ivMerchantIcon, ImageView ivMerchantLogo, ImageView ivProductLogo,
      GroupScoreView rate, SmartRefreshLayout refreshLayout, MaterialToolbar toolbar,
      TextView tvAuthorName, TextView tvBannerPos, TextView tvBusinessDistrict,
      AppCompatTextView tvContent, TextView tvCreateTime, TextView tvDistance,
      TextView tvMerchantName, TextView tvOrignPrice, TextView tvProductName, TextView tvSalePrice,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.clArticleInfo = clArticleInfo;
    this.clArtileContent = clArtileContent;
    this.clBanner = clBanner;
    this.clMerchantInfo = clMerchantInfo;
    this.clMerchantProductInfo = clMerchantProductInfo;
    this.ivAdBg = ivAdBg;
    this.ivAuthorLogo = ivAuthorLogo;
    this.ivMerchantIcon = ivMerchantIcon;
    this.ivMerchantLogo = ivMerchantLogo;
    this.ivProductLogo = ivProductLogo;
    this.rate = rate;
    this.refreshLayout = refreshLayout;
    this.toolbar = toolbar;
    this.tvAuthorName = tvAuthorName;
    this.tvBannerPos = tvBannerPos;
    this.tvBusinessDistrict = tvBusinessDistrict;
    this.tvContent = tvContent;
    this.tvCreateTime = tvCreateTime;
    this.tvDistance = tvDistance;
    this.tvMerchantName = tvMerchantName;
    this.tvOrignPrice = tvOrignPrice;
    this.tvProductName = tvProductName;
    this.tvSalePrice = tvSalePrice;
    this.tvTitle = tvTitle;
  }

  /**
   * Abstract, so its effect is defined by the concrete subclass that inflate and bind return.
   */
  public abstract void setVm(@Nullable GroupArticleViewModel vm);

  @Nullable
  public GroupArticleViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentGroupArticleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Delegates using the default binding component, which DataBindingUtil holds statically and
    // which may be null.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGroupArticleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Unlike the ViewBinding classes, this passes attachToParent on. inflateInternal inflates the
    // layout with the given parent and flag and returns the binding for it, typed by the type
    // argument.
    return ViewDataBinding.<FragmentGroupArticleDetailBinding>inflateInternal(inflater, R.layout.fragment_group_article_detail, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentGroupArticleDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attaching, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGroupArticleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the returned root is not attached anywhere.
    return ViewDataBinding.<FragmentGroupArticleDetailBinding>inflateInternal(inflater, R.layout.fragment_group_article_detail, null, false, component);
  }

  public static FragmentGroupArticleDetailBinding bind(@NonNull View view) {
    // Binds an already inflated view of this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGroupArticleDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Resolves to ViewDataBinding's static bind and gives it this layout's id, so the matching
    // binding class is used for the view. The result is then cast to this type.
    return (FragmentGroupArticleDetailBinding)bind(component, view, R.layout.fragment_group_article_detail);
  }
}
