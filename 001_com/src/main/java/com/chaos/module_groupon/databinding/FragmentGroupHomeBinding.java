/*
 * Abstract binding for the group home layout. It holds ten view references that a concrete
 * subclass passes to the constructor. The static inflate and bind factories go through
 * ViewDataBinding with R.layout.fragment_group_home, and the overloads without a component use
 * DataBindingUtil's default component.
 */
package com.chaos.module_groupon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.chaos.module_groupon.R;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class FragmentGroupHomeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backIv;

  @NonNull
  public final AppBarLayout barLayout;

  @NonNull
  public final CoordinatorLayout corLayout;

  @NonNull
  public final NestedScrollView emptyLayout;

  @NonNull
  public final TextView emptyTv;

  @NonNull
  public final ConstraintLayout locationLayout;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final SmartRefreshLayout refreshLayoutHeader;

  @NonNull
  public final ImageView searchIv;

  @NonNull
  public final ViewPager viewpager;

  protected FragmentGroupHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backIv, AppBarLayout barLayout, CoordinatorLayout corLayout,
      NestedScrollView emptyLayout, TextView emptyTv, ConstraintLayout locationLayout,
      MagicIndicator magicIndicator, SmartRefreshLayout refreshLayoutHeader, ImageView searchIv,
      ViewPager viewpager) {
    // The local field count is passed to the base class, which uses it to size its observer slots.
    super(_bindingComponent, _root, _localFieldCount);
    this.backIv = backIv;
    this.barLayout = barLayout;
    this.corLayout = corLayout;
    this.emptyLayout = emptyLayout;
    this.emptyTv = emptyTv;
    this.locationLayout = locationLayout;
    this.magicIndicator = magicIndicator;
    this.refreshLayoutHeader = refreshLayoutHeader;
    this.searchIv = searchIv;
    this.viewpager = viewpager;
  }

  @NonNull
  public static FragmentGroupHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The parent is used for layout parameters. The view is added to it only when attachToRoot is
    // true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentGroupHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentGroupHomeBinding>inflateInternal(inflater, R.layout.fragment_group_home, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGroupHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload has no parent, so the inflated root has no layout parameters from a container
    // and is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentGroupHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentGroupHomeBinding>inflateInternal(inflater, R.layout.fragment_group_home, null, false, component);
  }

  public static FragmentGroupHomeBinding bind(@NonNull View view) {
    // Binds an already inflated view, which must come from the fragment_group_home layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGroupHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the layout matches this binding class.
    return (FragmentGroupHomeBinding)bind(component, view, R.layout.fragment_group_home);
  }
}
