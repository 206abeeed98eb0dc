/*
 * Declares a tab indicator and a view pager for the my collection layout and gives static inflate
 * and bind factories. The plain overloads add DataBindingUtil.getDefaultComponent() and defer to
 * the deprecated ones. Those inflate or bind R.layout.my_collection_fragment through
 * ViewDataBinding. A subclass supplies both views from the mapped tree.
 */
package com.chaos.module_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.chaos.module_shop.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class MyCollectionFragmentBinding extends ViewDataBinding {

  @NonNull
  public final MagicIndicator magicIndicatorTab;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Both fields are final and set once from views the subclass has already located.
   */
  protected MyCollectionFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MagicIndicator magicIndicatorTab, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.magicIndicatorTab = magicIndicatorTab;
    this.viewPager = viewPager;
  }

  @NonNull
  public static MyCollectionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MyCollectionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.my_collection_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static MyCollectionFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MyCollectionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the root is not attached and receives no parent layout params; the
    // caller adds it to a container.
    return ViewDataBinding.inflateInternal(inflater, R.layout.my_collection_fragment, null, false, component);
  }

  public static MyCollectionFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MyCollectionFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from my_collection_fragment.
    return (MyCollectionFragmentBinding)bind(component, view, R.layout.my_collection_fragment);
  }
}
