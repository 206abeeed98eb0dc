/*
 * Holds typed references to the views of the fragment_merchant_list_with_kk layout, plus one value
 * of type LayoutSkeletonStoreBinding. The protected constructor takes all twenty values in a fixed
 * order and stores each in its final field. The static inflate methods create the layout and
 * binding together, while bind wraps a view already inflated from it. Each one ends in
 * ViewDataBinding's inflateInternal or bind with R.layout.fragment_merchant_list_with_kk, with the
 * default component unless a component is given.
 */
package com.chaos.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.chaos.superapp.R;
import com.chaos.superapp.home.view.MerchantKingKongHeaderView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.noober.background.view.BLTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class FragmentMerchantListWithKkBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final AppBarLayout barLayout;

  @NonNull
  public final ConstraintLayout clLoadingView;

  @NonNull
  public final ConstraintLayout clTopAction;

  @NonNull
  public final ConstraintLayout filterHeaderCl;

  /**
   * Typed as the app's MerchantKingKongHeaderView, so the matching view in the layout must be of
   * that class.
   */
  @NonNull
  public final MerchantKingKongHeaderView headerView;

  @NonNull
  public final FrameLayout layout_4;

  /**
   * The only field whose type is not a view class; it is passed in and stored like the rest.
   */
  @NonNull
  public final LayoutSkeletonStoreBinding layoutSkeleton;

  @NonNull
  public final LinearLayout menuLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ImageView search;

  /**
   * Typed as AppCompatTextView, as is sort, so a subclass must pass views of that class here.
   */
  @NonNull
  public final AppCompatTextView select;

  @NonNull
  public final BLTextView selectNum;

  @NonNull
  public final AppCompatTextView sort;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final View viewLoadingBg;

  /**
   * The parameter order is fixed, and a subclass must follow it. Several neighbouring parameters
   * share a type, such as the three ConstraintLayout values, so a swap would compile and still put
   * a view in the wrong field.
   */
  protected FragmentMerchantListWithKkBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LottieAnimationView animationView, ImageView backIcon,
      AppBarLayout barLayout, ConstraintLayout clLoadingView, ConstraintLayout clTopAction,
      ConstraintLayout filterHeaderCl, MerchantKingKongHeaderView headerView, FrameLayout layout4,
      LayoutSkeletonStoreBinding layoutSkeleton, LinearLayout menuLayout, RecyclerView recyclerView,
      SmartRefreshLayout refreshLayout, ImageView search, AppCompatTextView select,
      BLTextView selectNum, AppCompatTextView sort, TabLayout tabLayout, TextView title,
      Toolbar toolbar, View viewLoadingBg) {
    // Initializes the base class with the component, the root view and the number of observed
    // fields before the fields are set.
    super(_bindingComponent, _root, _localFieldCount);
    this.animationView = animationView;
    this.backIcon = backIcon;
    this.barLayout = barLayout;
    this.clLoadingView = clLoadingView;
    this.clTopAction = clTopAction;
    this.filterHeaderCl = filterHeaderCl;
    this.headerView = headerView;
    this.layout_4 = layout4;
    this.layoutSkeleton = layoutSkeleton;
    this.menuLayout = menuLayout;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.search = search;
    this.select = select;
    this.selectNum = selectNum;
    this.sort = sort;
    this.tabLayout = tabLayout;
    this.title = title;
    this.toolbar = toolbar;
    this.viewLoadingBg = viewLoadingBg;
  }

  @NonNull
  public static FragmentMerchantListWithKkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The default component is forwarded as is; the next overload accepts null.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMerchantListWithKkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // If attachToParent is false, parent only gives layout params and the root stays detached; if
    // it is true, the root is added to parent.
    return ViewDataBinding.<FragmentMerchantListWithKkBinding>inflateInternal(inflater, R.layout.fragment_merchant_list_with_kk, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentMerchantListWithKkBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards to the two-argument overload with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMerchantListWithKkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and false, so the root gets no parent layout params and is not
    // attached.
    return ViewDataBinding.<FragmentMerchantListWithKkBinding>inflateInternal(inflater, R.layout.fragment_merchant_list_with_kk, null, false, component);
  }

  public static FragmentMerchantListWithKkBinding bind(@NonNull View view) {
    // Uses an already inflated view; no inflation happens.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMerchantListWithKkBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind's result is cast to this type, so the view must be the root of
    // fragment_merchant_list_with_kk.
    return (FragmentMerchantListWithKkBinding)bind(component, view, R.layout.fragment_merchant_list_with_kk);
  }
}
