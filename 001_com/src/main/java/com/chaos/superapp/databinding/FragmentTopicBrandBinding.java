/*
 * Gives typed access to four views of the fragment_topic_brand layout: an ArcImageView, a
 * RecyclerView, a SmartRefreshLayout and a Toolbar. The static inflate overloads reach
 * ViewDataBinding.inflateInternal and the bind overloads reach the base bind, always with this
 * layout id. Overloads that take no component argument fill it with
 * DataBindingUtil.getDefaultComponent(). The concrete subclass supplies all four views through the
 * protected constructor.
 */
package com.chaos.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.chaos.superapp.R;
import com.chaos.superapp.home.view.ArcImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class FragmentTopicBrandBinding extends ViewDataBinding {
  @NonNull
  public final ArcImageView igvPhoto;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The views passed here are children of the layout root; the root itself has no field in this
   * class.
   */
  protected FragmentTopicBrandBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ArcImageView igvPhoto, RecyclerView recyclerView, SmartRefreshLayout smartRefresh,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.igvPhoto = igvPhoto;
    this.recyclerView = recyclerView;
    this.smartRefresh = smartRefresh;
    this.toolbar = toolbar;
  }

  @NonNull
  public static FragmentTopicBrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * A null component is passed through to inflateInternal unchanged.
   */
  @NonNull
  @Deprecated
  public static FragmentTopicBrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTopicBrandBinding>inflateInternal(inflater, R.layout.fragment_topic_brand, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTopicBrandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTopicBrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentTopicBrandBinding>inflateInternal(inflater, R.layout.fragment_topic_brand, null, false, component);
  }

  /**
   * Wraps a view inflated from fragment_topic_brand. The layout id in the overload below decides
   * which binding class is created.
   */
  public static FragmentTopicBrandBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTopicBrandBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentTopicBrandBinding)bind(component, view, R.layout.fragment_topic_brand);
  }
}
