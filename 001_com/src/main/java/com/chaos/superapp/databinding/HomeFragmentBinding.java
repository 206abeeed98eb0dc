/*
 * Declares the view fields of the home_fragment layout as an abstract data binding. Instances come
 * from ViewDataBinding.inflateInternal or the static bind for R.layout.home_fragment, which return
 * the concrete binding for that layout. The protected constructor receives every view already
 * resolved and only stores it, handing component, root and local field count to ViewDataBinding.
 * The overloads without a component fill in DataBindingUtil.getDefaultComponent() and forward to
 * the deprecated overloads that take one.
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

import com.chaos.lib_common.widget.GeneralContainerShadow;
import com.chaos.superapp.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class HomeFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView all;

  @NonNull
  public final ImageView bg;

  @NonNull
  public final View bottomView;

  @NonNull
  public final ImageView btn;

  /**
   * A custom shadow container type from lib_common, not a platform widget.
   */
  @NonNull
  public final GeneralContainerShadow btnIntroduce;

  /**
   * In HomeFragmentBindingImpl this is slot 0 of the bindings array, the FrameLayout at the
   * layout's root.
   */
  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final LinearLayout contentviewLayout;

  @NonNull
  public final TextView disableTipsTv;

  @NonNull
  public final EditText etKeyword;

  @NonNull
  public final TextView goSetting;

  @NonNull
  public final TextView homeBackTv;

  @NonNull
  public final ImageView introduceIv;

  @NonNull
  public final ConstraintLayout introduceLayout;

  /**
   * Keeps the underscore in its name; HomeFragmentBindingImpl fills it from the view with id
   * R.id.layout.
   */
  @NonNull
  public final LinearLayout layout_4;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView locationAddress;

  @NonNull
  public final TextView locationDisableTv;

  @NonNull
  public final ScrollView locationFailLayout;

  @NonNull
  public final ConstraintLayout locationLayout;

  @NonNull
  public final ImageView logoImg;

  @NonNull
  public final TextView manualSetting;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ImageView searchImg;

  @NonNull
  public final ConstraintLayout searchLayoutHome;

  @NonNull
  public final TextView select;

  @NonNull
  public final TextView selectNum;

  @NonNull
  public final TextView sort;

  @NonNull
  public final ConstraintLayout sortLayout;

  @NonNull
  public final ConstraintLayout switchApp;

  /**
   * A subclass must pass views in exactly this order, because many neighbours share a type (all,
   * then bg, are TextView and ImageView, but goSetting and homeBackTv are both TextView), and a
   * swap would still compile; HomeFragmentBindingImpl passes 0 as _localFieldCount.
   */
  protected HomeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView all, ImageView bg, View bottomView, ImageView btn,
      GeneralContainerShadow btnIntroduce, FrameLayout contentLayout,
      LinearLayout contentviewLayout, TextView disableTipsTv, EditText etKeyword,
      TextView goSetting, TextView homeBackTv, ImageView introduceIv,
      ConstraintLayout introduceLayout, LinearLayout layout_4, LinearLayout linearLayout,
      TextView locationAddress, TextView locationDisableTv, ScrollView locationFailLayout,
      ConstraintLayout locationLayout, ImageView logoImg, TextView manualSetting,
      RecyclerView recyclerview, SmartRefreshLayout refreshLayout, ImageView searchImg,
      ConstraintLayout searchLayoutHome, TextView select, TextView selectNum, TextView sort,
      ConstraintLayout sortLayout, ConstraintLayout switchApp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.all = all;
    this.bg = bg;
    this.bottomView = bottomView;
    this.btn = btn;
    this.btnIntroduce = btnIntroduce;
    this.contentLayout = contentLayout;
    this.contentviewLayout = contentviewLayout;
    this.disableTipsTv = disableTipsTv;
    this.etKeyword = etKeyword;
    this.goSetting = goSetting;
    this.homeBackTv = homeBackTv;
    this.introduceIv = introduceIv;
    this.introduceLayout = introduceLayout;
    this.layout_4 = layout_4;
    this.linearLayout = linearLayout;
    this.locationAddress = locationAddress;
    this.locationDisableTv = locationDisableTv;
    this.locationFailLayout = locationFailLayout;
    this.locationLayout = locationLayout;
    this.logoImg = logoImg;
    this.manualSetting = manualSetting;
    this.recyclerview = recyclerview;
    this.refreshLayout = refreshLayout;
    this.searchImg = searchImg;
    this.searchLayoutHome = searchLayoutHome;
    this.select = select;
    this.selectNum = selectNum;
    this.sort = sort;
    this.sortLayout = sortLayout;
    this.switchApp = switchApp;
  }

  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so callers don't need the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.home_fragment into root, attaching it when attachToRoot is
    // true, and returns the binding for that layout.
    return ViewDataBinding.<HomeFragmentBinding>inflateInternal(inflater, R.layout.home_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the inflated root is detached and has no layout params
    // from a parent.
    return ViewDataBinding.<HomeFragmentBinding>inflateInternal(inflater, R.layout.home_fragment, null, false, component);
  }

  public static HomeFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns the binding for R.layout.home_fragment on this view; the cast
    // relies on the view having been inflated from that layout.
    return (HomeFragmentBinding)bind(component, view, R.layout.home_fragment);
  }
}
