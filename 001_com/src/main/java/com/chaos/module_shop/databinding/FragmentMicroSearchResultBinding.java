/*
 * Abstract binding for R.layout.fragment_micro_search_result. It holds a ViewPager and a
 * MagicIndicator as final fields, which a subclass fills after locating them by id. Every static
 * factory ends in a component-taking overload that calls inflateInternal, or bind for an existing
 * view, with this layout id. The overloads without a component supply
 * DataBindingUtil.getDefaultComponent().
 */
package com.chaos.module_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chaos.module_shop.R;

/**
 * Binding for R.layout.fragment_micro_search_result: one field per view id the screen reads.
 */
public abstract class FragmentMicroSearchResultBinding extends ViewDataBinding {
  @NonNull
  public final androidx.viewpager.widget.ViewPager viewPager;

  @NonNull
  public final net.lucode.hackware.magicindicator.MagicIndicator magicIndicator;

  /**
   * viewPager must precede magicIndicator to match the casts of bindings[1] and bindings[2] in the
   * subclass.
   */
  protected FragmentMicroSearchResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.viewpager.widget.ViewPager viewPager,
      net.lucode.hackware.magicindicator.MagicIndicator magicIndicator) {
    // ViewDataBinding receives the local field count as given.
    super(_bindingComponent, _root, _localFieldCount);
    this.viewPager = viewPager;
    this.magicIndicator = magicIndicator;
  }

  @NonNull
  public static FragmentMicroSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; a null root yields an unattached tree.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMicroSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout id and returns the binding typed as
    // FragmentMicroSearchResultBinding.
    return ViewDataBinding.<FragmentMicroSearchResultBinding>inflateInternal(inflater, R.layout.fragment_micro_search_result, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMicroSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMicroSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This overload always returns a detached root, with a null parent and attachToRoot false.
    return ViewDataBinding.<FragmentMicroSearchResultBinding>inflateInternal(inflater, R.layout.fragment_micro_search_result, null, false, component);
  }

  public static FragmentMicroSearchResultBinding bind(@NonNull View view) {
    // For a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMicroSearchResultBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on view being the root of fragment_micro_search_result.
    return (FragmentMicroSearchResultBinding)bind(component, view, R.layout.fragment_micro_search_result);
  }
}
