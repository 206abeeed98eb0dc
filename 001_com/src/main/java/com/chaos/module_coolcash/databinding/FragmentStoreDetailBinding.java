/*
 * Exposes three views of fragment_store_detail as public final fields: a TextView, a RecyclerView
 * and a Banner from the com.youth.banner library. The protected constructor assigns them once. The
 * static inflate and bind methods go through ViewDataBinding with R.layout.fragment_store_detail.
 * The overloads that lack a component argument add DataBindingUtil's default one and call the
 * deprecated overloads.
 */
package com.chaos.module_coolcash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chaos.module_coolcash.R;

/**
 * Exposes the views of fragment_store_detail.
 */
public abstract class FragmentStoreDetailBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView countsTv;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView storeDetailRv;

  /**
   * The layout must declare store_pic_banner with this Banner class for the subclass cast to
   * succeed.
   */
  @NonNull
  public final com.youth.banner.Banner storePicBanner;

  /**
   * The argument order countsTv, storeDetailRv, storePicBanner must match the subclass's super
   * call.
   */
  protected FragmentStoreDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView countsTv,
      androidx.recyclerview.widget.RecyclerView storeDetailRv,
      com.youth.banner.Banner storePicBanner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.countsTv = countsTv;
    this.storeDetailRv = storeDetailRv;
    this.storePicBanner = storePicBanner;
  }

  @NonNull
  public static FragmentStoreDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStoreDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot are passed straight to inflation; when root is null, attachToRoot has
    // no effect.
    return ViewDataBinding.<FragmentStoreDetailBinding>inflateInternal(inflater, R.layout.fragment_store_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentStoreDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStoreDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflation: there is no parent and nothing is attached.
    return ViewDataBinding.<FragmentStoreDetailBinding>inflateInternal(inflater, R.layout.fragment_store_detail, null, false, component);
  }

  public static FragmentStoreDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentStoreDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for an already inflated view; view must be the root of
    // fragment_store_detail or the cast fails.
    return (FragmentStoreDetailBinding)bind(component, view, R.layout.fragment_store_detail);
  }
}
