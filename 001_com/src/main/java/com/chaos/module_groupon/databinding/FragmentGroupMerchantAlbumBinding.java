/*
 * Gives the album page's tab strip and view pager as typed fields, filled once by the concrete
 * subclass's constructor. The static inflate methods load R.layout.fragment_group_merchant_album,
 * and the bind methods wrap a view that is already inflated. The overloads without a component
 * pass the default one from DataBindingUtil to the deprecated ones that take it.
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
 * Data-binding base for fragment_group_merchant_album.xml: one final field per view with an id, no variables.
 */
public abstract class FragmentGroupMerchantAlbumBinding extends ViewDataBinding {
  @NonNull
  public final com.google.android.material.tabs.TabLayout tabLayoutAlbum;

  @NonNull
  public final androidx.viewpager.widget.ViewPager viewpager;

  /**
   * _localFieldCount is the number of observable fields the subclass watches; the views arrive
   * already looked up.
   */
  protected FragmentGroupMerchantAlbumBinding(Object _bindingComponent, View _root, int _localFieldCount, com.google.android.material.tabs.TabLayout tabLayoutAlbum, androidx.viewpager.widget.ViewPager viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayoutAlbum = tabLayoutAlbum;
    this.viewpager = viewpager;
  }

  /**
   * root supplies layout params, and when attachToRoot is true it also becomes the parent of the
   * inflated view.
   */
  @NonNull
  public static FragmentGroupMerchantAlbumBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGroupMerchantAlbumBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentGroupMerchantAlbumBinding>inflateInternal(inflater, R.layout.fragment_group_merchant_album, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGroupMerchantAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGroupMerchantAlbumBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the layout's root gets no parent layout params and stays detached.
    return ViewDataBinding.<FragmentGroupMerchantAlbumBinding>inflateInternal(inflater, R.layout.fragment_group_merchant_album, null, false, component);
  }

  public static FragmentGroupMerchantAlbumBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGroupMerchantAlbumBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root inflated from this layout; the cast assumes the binder returned for
    // that layout id is this type.
    return (FragmentGroupMerchantAlbumBinding)bind(component, view, R.layout.fragment_group_merchant_album);
  }
}
