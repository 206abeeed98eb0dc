/*
 * Declares the view fields of the home_fragment_new layout as an abstract data binding over
 * ViewDataBinding. Instances come from inflateInternal or the static bind for
 * R.layout.home_fragment_new, which supply the concrete binding that passes every view to the
 * protected constructor. Many fields share names with HomeFragmentBinding, such as the location,
 * search and refresh views. The two classes are unrelated types, however, so code written against
 * one can't take the other. The overloads without a component use
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads.
 */
package com.chaos.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.chaos.superapp.R;
import com.chaos.superapp.home.view.home.HomeFilterStoreLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class HomeFragmentNewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView categoryIv;

  @NonNull
  public final ConstraintLayout clSearchMain;

  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final TextView disableTipsTv;

  @NonNull
  public final EditText etKeyword;

  @NonNull
  public final TextView favTv;

  @NonNull
  public final TextView goSetting;

  @NonNull
  public final TextView homeBackTv;

  /**
   * Parent container of the MagicIndicator declared below, as a separate ConstraintLayout field.
   */
  @NonNull
  public final ConstraintLayout indicatorLayout;

  @NonNull
  public final ImageView introduceIv;

  @NonNull
  public final ConstraintLayout introduceLayout;

  @NonNull
  public final LinearLayout layout_4;

  @NonNull
  public final TextView locationAddress;

  /**
   * A separate required view next to locationAddress; both must exist in the layout.
   */
  @NonNull
  public final TextView locationAddressOld;

  @NonNull
  public final TextView locationDisableTv;

  @NonNull
  public final ScrollView locationFailLayout;

  @NonNull
  public final ConstraintLayout locationLayout;

  /**
   * Tab indicator widget from the magicindicator library.
   */
  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final TextView manualSetting;

  @NonNull
  public final ImageView moreIv;

  @NonNull
  public final TextView orderTv;

  @NonNull
  public final RecyclerView promRecycle;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * AppBarLayout from the Material components library, so this layout is used with its scrolling
   * header behaviour.
   */
  @NonNull
  public final AppBarLayout searchHeader;

  @NonNull
  public final ImageView searchImg;

  @NonNull
  public final ImageView searchIv;

  @NonNull
  public final ConstraintLayout searchLayoutHome;

  /**
   * A separate required view next to searchLayoutHome; both are ConstraintLayouts.
   */
  @NonNull
  public final ConstraintLayout searchLayoutHomeOld;

  /**
   * A custom layout class from this app's home view package, so changes to its constructors affect
   * inflation of this layout.
   */
  @NonNull
  public final HomeFilterStoreLayout storeLayout;

  @NonNull
  public final TextView titleName;

  /**
   * Typed as plain View, so any view class under this id is accepted.
   */
  @NonNull
  public final View viewShowNotice;

  /**
   * Parameters follow the fields in alphabetical order, and a subclass must pass views in exactly
   * this order. Runs of the same type, such as favTv, goSetting and homeBackTv, or
   * locationAddress, locationAddressOld and locationDisableTv, would still compile if swapped.
   */
  protected HomeFragmentNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView categoryIv, ConstraintLayout clSearchMain, FrameLayout contentLayout,
      TextView disableTipsTv, EditText etKeyword, TextView favTv, TextView goSetting,
      TextView homeBackTv, ConstraintLayout indicatorLayout, ImageView introduceIv,
      ConstraintLayout introduceLayout, LinearLayout layout_4, TextView locationAddress,
      TextView locationAddressOld, TextView locationDisableTv, ScrollView locationFailLayout,
      ConstraintLayout locationLayout, MagicIndicator magicIndicator, TextView manualSetting,
      ImageView moreIv, TextView orderTv, RecyclerView promRecycle, SmartRefreshLayout refreshLayout,
      AppBarLayout searchHeader, ImageView searchImg, ImageView searchIv,
      ConstraintLayout searchLayoutHome, ConstraintLayout searchLayoutHomeOld,
      HomeFilterStoreLayout storeLayout, TextView titleName, View viewShowNotice) {
    // The base class keeps the component, root and local field count; this constructor only stores
    // views.
    super(_bindingComponent, _root, _localFieldCount);
    this.categoryIv = categoryIv;
    this.clSearchMain = clSearchMain;
    this.contentLayout = contentLayout;
    this.disableTipsTv = disableTipsTv;
    this.etKeyword = etKeyword;
    this.favTv = favTv;
    this.goSetting = goSetting;
    this.homeBackTv = homeBackTv;
    this.indicatorLayout = indicatorLayout;
    this.introduceIv = introduceIv;
    this.introduceLayout = introduceLayout;
    this.layout_4 = layout_4;
    this.locationAddress = locationAddress;
    this.locationAddressOld = locationAddressOld;
    this.locationDisableTv = locationDisableTv;
    this.locationFailLayout = locationFailLayout;
    this.locationLayout = locationLayout;
    this.magicIndicator = magicIndicator;
    this.manualSetting = manualSetting;
    this.moreIv = moreIv;
    this.orderTv = orderTv;
    this.promRecycle = promRecycle;
    this.refreshLayout = refreshLayout;
    this.searchHeader = searchHeader;
    this.searchImg = searchImg;
    this.searchIv = searchIv;
    this.searchLayoutHome = searchLayoutHome;
    this.searchLayoutHomeOld = searchLayoutHomeOld;
    this.storeLayout = storeLayout;
    this.titleName = titleName;
    this.viewShowNotice = viewShowNotice;
  }

  @NonNull
  public static HomeFragmentNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so callers don't need the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeFragmentNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.home_fragment_new into root, attaching it when
    // attachToRoot is true, and returns the binding for that layout.
    return ViewDataBinding.<HomeFragmentNewBinding>inflateInternal(inflater, R.layout.home_fragment_new, root, attachToRoot, component);
  }

  @NonNull
  public static HomeFragmentNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with the default component; the result has no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeFragmentNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the inflated root is detached and has no layout params
    // from a parent.
    return ViewDataBinding.<HomeFragmentNewBinding>inflateInternal(inflater, R.layout.home_fragment_new, null, false, component);
  }

  public static HomeFragmentNewBinding bind(@NonNull View view) {
    // Unlike inflate, this carries no @NonNull annotation on its result.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeFragmentNewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from R.layout.home_fragment_new.
    return (HomeFragmentNewBinding)bind(component, view, R.layout.home_fragment_new);
  }
}
