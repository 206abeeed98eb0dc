/*
 * Gives typed access to the views of the fragment_wallet_home layout: a top bar, a refresh area,
 * notice and tips rows, several RecyclerViews, and a draggable floating contact-us element. One
 * member, layoutAccount, is a nested binding rather than a view. The static factories fill in the
 * default component and pass R.layout.fragment_wallet_home to ViewDataBinding, which creates the
 * concrete subclass. That subclass passes all twenty-five members into the protected constructor
 * in field order.
 */
package com.chaos.module_coolcash.databinding;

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

import com.chaos.lib_common.widget.DragFrameLayout;
import com.chaos.module_coolcash.R;
import com.chaos.module_coolcash.common.view.ScrollTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class FragmentWalletHomeBinding extends ViewDataBinding {
  /**
   * Named views follow; their slot numbers in the concrete subclass are set by the id table there,
   * not by this field order.
   */
  @NonNull
  public final ImageView accountLevelLogo;

  @NonNull
  public final ImageView accountLevelLogoTips;

  @NonNull
  public final TextView accountLevelName;

  @NonNull
  public final RecyclerView accountRv;

  @NonNull
  public final TextView authenticationTv;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final ImageView ivContactUs;

  /**
   * A nested binding for an included layout rather than a View. Its own views are reached through
   * this object, and it is created by calling ViewWalletAccountHomeBinding.bind on the included
   * view.
   */
  @NonNull
  public final ViewWalletAccountHomeBinding layoutAccount;

  @NonNull
  public final ConstraintLayout layoutContactUs;

  /**
   * A DragFrameLayout from lib_common; the floating contact-us views in layoutContactUs are found
   * by id in the same layout.
   */
  @NonNull
  public final DragFrameLayout layoutFloating;

  @NonNull
  public final ConstraintLayout layoutFloatingOut;

  @NonNull
  public final LinearLayout noticeLayout;

  @NonNull
  public final TextView noticeTv;

  @NonNull
  public final ImageView recordIv;

  /**
   * A SmartRefreshLayout from the scwang library; the notice, tips, account and function lists are
   * located by id alongside it.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * rvAd, rvFuncBottom and rvFuncTop, together with accountRv, make four RecyclerViews in this
   * layout. Each needs its own adapter set by the code that uses this binding.
   */
  @NonNull
  public final RecyclerView rvAd;

  @NonNull
  public final RecyclerView rvFuncBottom;

  @NonNull
  public final RecyclerView rvFuncTop;

  @NonNull
  public final ImageView settingIv;

  @NonNull
  public final TextView supportTxt;

  @NonNull
  public final LinearLayout tipsLayout;

  /**
   * ScrollTextView comes from this module's common view package, so tipsTv exposes that class's
   * API rather than only TextView's.
   */
  @NonNull
  public final ScrollTextView tipsTv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final TextView tvContactUs;

  /**
   * The order of all twenty-five parameters is alphabetical by field name. Many share ImageView,
   * TextView or RecyclerView, so a misordered call still compiles but wires the wrong view.
   */
  protected FragmentWalletHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView accountLevelLogo, ImageView accountLevelLogoTips, TextView accountLevelName,
      RecyclerView accountRv, TextView authenticationTv, ImageView backIv, ImageView ivContactUs,
      ViewWalletAccountHomeBinding layoutAccount, ConstraintLayout layoutContactUs,
      DragFrameLayout layoutFloating, ConstraintLayout layoutFloatingOut,
      LinearLayout noticeLayout, TextView noticeTv, ImageView recordIv,
      SmartRefreshLayout refreshLayout, RecyclerView rvAd, RecyclerView rvFuncBottom,
      RecyclerView rvFuncTop, ImageView settingIv, TextView supportTxt, LinearLayout tipsLayout,
      ScrollTextView tipsTv, TextView titleTv, ConstraintLayout topLayout, TextView tvContactUs) {
    // The local field count goes to ViewDataBinding unchanged; the concrete subclass passes 0
    // because nothing is observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.accountLevelLogo = accountLevelLogo;
    this.accountLevelLogoTips = accountLevelLogoTips;
    this.accountLevelName = accountLevelName;
    this.accountRv = accountRv;
    this.authenticationTv = authenticationTv;
    this.backIv = backIv;
    this.ivContactUs = ivContactUs;
    this.layoutAccount = layoutAccount;
    this.layoutContactUs = layoutContactUs;
    this.layoutFloating = layoutFloating;
    this.layoutFloatingOut = layoutFloatingOut;
    this.noticeLayout = noticeLayout;
    this.noticeTv = noticeTv;
    this.recordIv = recordIv;
    this.refreshLayout = refreshLayout;
    this.rvAd = rvAd;
    this.rvFuncBottom = rvFuncBottom;
    this.rvFuncTop = rvFuncTop;
    this.settingIv = settingIv;
    this.supportTxt = supportTxt;
    this.tipsLayout = tipsLayout;
    this.tipsTv = tipsTv;
    this.titleTv = titleTv;
    this.topLayout = topLayout;
    this.tvContactUs = tvContactUs;
  }

  @NonNull
  public static FragmentWalletHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with the default component and no parent, through the two-argument overload further
    // down.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentWalletHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // As with LayoutInflater.inflate, attachToRoot true adds the result to root, and false uses
    // root only for layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWalletHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding class to build; the cast type in the
    // generic call must match that layout.
    return ViewDataBinding.<FragmentWalletHomeBinding>inflateInternal(inflater, R.layout.fragment_wallet_home, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentWalletHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent with false: the root view returned has no layout params until it is added to a
    // parent.
    return ViewDataBinding.<FragmentWalletHomeBinding>inflateInternal(inflater, R.layout.fragment_wallet_home, null, false, component);
  }

  public static FragmentWalletHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWalletHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so the view passed in must be inflated from
    // fragment_wallet_home.
    return (FragmentWalletHomeBinding)bind(component, view, R.layout.fragment_wallet_home);
  }
}
