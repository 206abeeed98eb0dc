/*
 * Declares the data-binding class for the item_group_recommend_option_without_icon layout,
 * exposing the tvOptionsTitle TextView and the viewBottomLine View. The overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent() to the deprecated ones that take
 * one. Those end in ViewDataBinding.inflateInternal or bind with this layout id. The class is
 * abstract, so the instance returned is a subclass supplied by the data-binding runtime.
 */
package com.chaos.module_groupon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chaos.module_groupon.R;

public abstract class ItemGroupRecommendOptionWithoutIconBinding extends ViewDataBinding {
  public final TextView tvOptionsTitle;

  public final View viewBottomLine;

  /**
   * Protected, so only a subclass supplies the views. _bindingComponent, _root and
   * _localFieldCount are passed to ViewDataBinding unchanged.
   */
  protected ItemGroupRecommendOptionWithoutIconBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvOptionsTitle, View viewBottomLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvOptionsTitle = tvOptionsTitle;
    this.viewBottomLine = viewBottomLine;
  }

  /**
   * Uses the default component held by DataBindingUtil, then delegates to the overload that takes
   * a component.
   */
  public static ItemGroupRecommendOptionWithoutIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGroupRecommendOptionWithoutIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemGroupRecommendOptionWithoutIconBinding>inflateInternal(inflater, R.layout.item_group_recommend_option_without_icon, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the view is inflated unattached and the caller adds it to a container.
   */
  public static ItemGroupRecommendOptionWithoutIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGroupRecommendOptionWithoutIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemGroupRecommendOptionWithoutIconBinding>inflateInternal(inflater, R.layout.item_group_recommend_option_without_icon, null, false, component);
  }

  public static ItemGroupRecommendOptionWithoutIconBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGroupRecommendOptionWithoutIconBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from this layout. The layout id tells the runtime
    // which binding class to build.
    return (ItemGroupRecommendOptionWithoutIconBinding)bind(component, view, R.layout.item_group_recommend_option_without_icon);
  }
}
