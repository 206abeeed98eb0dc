/*
 * Holds the RecyclerView of the album sub page as a typed field set by the concrete subclass. The
 * inflate overloads load R.layout.fragment_group_merchant_album_sub, and the bind overloads wrap a
 * view already inflated from it. Each overload without a component argument forwards the default
 * one from DataBindingUtil to its deprecated counterpart.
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
 * Data-binding base for fragment_group_merchant_album_sub.xml: one final field per view with an id, no variables.
 */
public abstract class FragmentGroupMerchantAlbumSubBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  /**
   * The subclass passes 0 for _localFieldCount, along with the RecyclerView it found by id.
   */
  protected FragmentGroupMerchantAlbumSubBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static FragmentGroupMerchantAlbumSubBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout params for the inflated view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGroupMerchantAlbumSubBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentGroupMerchantAlbumSubBinding>inflateInternal(inflater, R.layout.fragment_group_merchant_album_sub, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGroupMerchantAlbumSubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGroupMerchantAlbumSubBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the returned root is not attached to any view.
    return ViewDataBinding.<FragmentGroupMerchantAlbumSubBinding>inflateInternal(inflater, R.layout.fragment_group_merchant_album_sub, null, false, component);
  }

  public static FragmentGroupMerchantAlbumSubBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGroupMerchantAlbumSubBinding bind(@NonNull View view, @Nullable Object component) {
    // The view has to be the root of fragment_group_merchant_album_sub for the binder lookup to
    // yield this type.
    return (FragmentGroupMerchantAlbumSubBinding)bind(component, view, R.layout.fragment_group_merchant_album_sub);
  }
}
