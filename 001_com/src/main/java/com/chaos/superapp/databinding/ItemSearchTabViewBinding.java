/*
 * Abstract data-binding base for the search tab item layout, exposing its single TextView. Every
 * inflate overload routes to ViewDataBinding.inflateInternal with the layout resource, and both
 * bind overloads route to ViewDataBinding.bind. The overloads that take no component argument pass
 * DataBindingUtil.getDefaultComponent(), so both forms behave alike when no custom component is
 * installed.
 */
package com.chaos.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chaos.superapp.R;

public abstract class ItemSearchTabViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvSearchItem;

  /**
   * _localFieldCount tells the base class how many observable fields it tracks; the concrete
   * subclass passes 0.
   */
  protected ItemSearchTabViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvSearchItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvSearchItem = tvSearchItem;
  }

  @NonNull
  public static ItemSearchTabViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSearchTabViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ItemSearchTabViewBinding>inflateInternal(inflater, R.layout.item_search_tab_view, parent, attachToParent, component);
  }

  @NonNull
  public static ItemSearchTabViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSearchTabViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Works like the four-argument form with a null parent and no attaching, so the root gets no
    // layout params from any container.
    return ViewDataBinding.<ItemSearchTabViewBinding>inflateInternal(inflater, R.layout.item_search_tab_view, null, false, component);
  }

  @NonNull
  public static ItemSearchTabViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSearchTabViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemSearchTabViewBinding)bind(component, view, R.layout.item_search_tab_view);
  }
}
