/*
 * Exposes the views of the message_list_fragment layout as typed public fields, plus static entry
 * points that either inflate that layout or wrap a view already inflated from it. Every inflate
 * overload ends in ViewDataBinding.inflateInternal with R.layout.message_list_fragment, and bind
 * ends in ViewDataBinding.bind with the same layout id. The concrete subclass that the data
 * binding library returns for that id is what locates the views and fills the fields. Overloads
 * without a component argument pass DataBindingUtil.getDefaultComponent() in its place.
 */
package com.chaos.module_common_business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chaos.module_common_business.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public abstract class MessageListFragmentBinding extends ViewDataBinding {
  @NonNull
  public final LayoutShopHomeErrorBinding errorView;

  @NonNull
  public final SwipeRecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  /**
   * Only subclasses call this, handing over views they have already found in the inflated tree.
   * The fields are final, so they keep pointing at those views for the life of the binding.
   */
  protected MessageListFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutShopHomeErrorBinding errorView, SwipeRecyclerView recyclerView,
      SmartRefreshLayout smartRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.errorView = errorView;
    this.recyclerView = recyclerView;
    this.smartRefresh = smartRefresh;
  }

  @NonNull
  public static MessageListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MessageListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Root and attachToRoot keep their LayoutInflater meaning: with attachToRoot false, root only
    // supplies layout parameters and the caller adds the returned root view itself.
    return ViewDataBinding.<MessageListFragmentBinding>inflateInternal(inflater, R.layout.message_list_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static MessageListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MessageListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with no attachment returns the root view detached and without layout
    // parameters from any parent.
    return ViewDataBinding.<MessageListFragmentBinding>inflateInternal(inflater, R.layout.message_list_fragment, null, false, component);
  }

  public static MessageListFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MessageListFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from message_list_fragment, since the library
    // resolves the binding class from the layout id passed here.
    return (MessageListFragmentBinding)bind(component, view, R.layout.message_list_fragment);
  }
}
