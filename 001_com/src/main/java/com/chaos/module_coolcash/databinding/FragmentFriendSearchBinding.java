/*
 * Gives typed access to the search field, result list and cancel label of the
 * fragment_friend_search layout. Static factories either inflate that layout or wrap a view
 * already inflated from it. Each inflate overload ends in ViewDataBinding.inflateInternal with the
 * fixed layout id, and each bind overload ends in the base bind, so every route yields a binding
 * of this type.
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
 * Exposes the views of fragment_friend_search.
 */
public abstract class FragmentFriendSearchBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.EditText etMobile;

  @NonNull
  public final com.lxj.xpopup.widget.VerticalRecyclerView rvFriend;

  @NonNull
  public final android.widget.TextView tvCancel;

  /**
   * Protected, so only a subclass that has already found the three views can build one. The views
   * are stored as given.
   */
  protected FragmentFriendSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.EditText etMobile,
      com.lxj.xpopup.widget.VerticalRecyclerView rvFriend,
      android.widget.TextView tvCancel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etMobile = etMobile;
    this.rvFriend = rvFriend;
    this.tvCancel = tvCancel;
  }

  @NonNull
  public static FragmentFriendSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFriendSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates under root and attaches only when attachToRoot is true. When root is not null and
    // attachToRoot is false, root still supplies the layout params.
    return ViewDataBinding.<FragmentFriendSearchBinding>inflateInternal(inflater, R.layout.fragment_friend_search, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFriendSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFriendSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentFriendSearchBinding>inflateInternal(inflater, R.layout.fragment_friend_search, null, false, component);
  }

  public static FragmentFriendSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFriendSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding through the base class using the layout id, then narrows it to this
    // type.
    return (FragmentFriendSearchBinding)bind(component, view, R.layout.fragment_friend_search);
  }
}
