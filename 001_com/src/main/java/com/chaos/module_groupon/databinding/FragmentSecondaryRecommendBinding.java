/*
 * Declares typed handles for the views with ids in fragment_secondary_recommend and the static
 * ways to get a binding, either by inflating the layout or by wrapping a root view that is already
 * inflated. Each overload without a component argument fetches DataBindingUtil's default component
 * and forwards to its twin. The twins either call inflateInternal or call ViewDataBinding.bind,
 * each with this layout's id. The thirteen final fields are set once in the constructor, so
 * callers read views directly instead of searching the tree. The concrete subclass decides which
 * inflated view lands in which field.
 */
package com.chaos.module_groupon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chaos.module_groupon.R;

/**
 * Data-binding base for fragment_secondary_recommend.xml: one final field per view with an id, no variables.
 */
public abstract class FragmentSecondaryRecommendBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView backImg;

  @NonNull
  public final com.google.android.material.appbar.AppBarLayout barLayout;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clTopRecommend;

  @NonNull
  public final android.widget.ImageView ivGroupSearch;

  @NonNull
  public final android.widget.ImageView ivMoreCategories;

  @NonNull
  public final android.widget.ImageView ivMoreCategories1;

  @NonNull
  public final android.widget.LinearLayout menuLayout;

  @NonNull
  public final com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout;

  @NonNull
  public final com.google.android.material.tabs.TabLayout tabLayout;

  @NonNull
  public final com.google.android.material.tabs.TabLayout tabLayoutRecommend;

  @NonNull
  public final com.google.android.material.tabs.TabLayout tabLayoutWithoutIcon;

  @NonNull
  public final android.widget.TextView tvTitle;

  @NonNull
  public final androidx.viewpager.widget.ViewPager viewpager;

  /**
   * Only subclasses call this, passing views already found in the inflated tree. _localFieldCount
   * sizes the base class's tracking of observed fields; the subclass passes zero because nothing
   * is observed.
   */
  protected FragmentSecondaryRecommendBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView backImg, com.google.android.material.appbar.AppBarLayout barLayout, androidx.constraintlayout.widget.ConstraintLayout clTopRecommend, android.widget.ImageView ivGroupSearch, android.widget.ImageView ivMoreCategories, android.widget.ImageView ivMoreCategories1, android.widget.LinearLayout menuLayout, com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout, com.google.android.material.tabs.TabLayout tabLayout, com.google.android.material.tabs.TabLayout tabLayoutRecommend, com.google.android.material.tabs.TabLayout tabLayoutWithoutIcon, android.widget.TextView tvTitle, androidx.viewpager.widget.ViewPager viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backImg = backImg;
    this.barLayout = barLayout;
    this.clTopRecommend = clTopRecommend;
    this.ivGroupSearch = ivGroupSearch;
    this.ivMoreCategories = ivMoreCategories;
    this.ivMoreCategories1 = ivMoreCategories1;
    this.menuLayout = menuLayout;
    this.refreshLayout = refreshLayout;
    this.tabLayout = tabLayout;
    this.tabLayoutRecommend = tabLayoutRecommend;
    this.tabLayoutWithoutIcon = tabLayoutWithoutIcon;
    this.tvTitle = tvTitle;
    this.viewpager = viewpager;
  }

  /**
   * Uses the process-wide default component, which stays null unless one was registered through
   * DataBindingUtil.setDefaultComponent.
   */
  @NonNull
  public static FragmentSecondaryRecommendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSecondaryRecommendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Hands the layout id, parent and component to the data-binding runtime, which inflates the
    // tree and builds the binding for its root.
    return ViewDataBinding.<FragmentSecondaryRecommendBinding>inflateInternal(inflater, R.layout.fragment_secondary_recommend, root, attachToRoot, component);
  }

  /**
   * With no parent, the root's layout_ attributes have nothing to be resolved against, so the
   * caller must attach the returned root with suitable parameters.
   */
  @NonNull
  public static FragmentSecondaryRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSecondaryRecommendBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentSecondaryRecommendBinding>inflateInternal(inflater, R.layout.fragment_secondary_recommend, null, false, component);
  }

  /**
   * For a view inflated elsewhere; it must be the root of fragment_secondary_recommend, because
   * the layout id passed below selects the binding type and the cast assumes it.
   */
  public static FragmentSecondaryRecommendBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSecondaryRecommendBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only if the runtime built a binding of this type for the layout id.
    return (FragmentSecondaryRecommendBinding)bind(component, view, R.layout.fragment_secondary_recommend);
  }
}
