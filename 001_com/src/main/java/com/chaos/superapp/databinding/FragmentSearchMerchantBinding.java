/*
 * Exposes four views of the fragment_search_merchant layout, a container, a tab bar, a frame for
 * content and a shadow view, as final public fields. Static inflate and bind factories create the
 * concrete binding through ViewDataBinding using this layout's id. Overloads without a component
 * pass DataBindingUtil's default one.
 */
package com.chaos.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chaos.superapp.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Abstract, so the view lookup stays in the concrete subclass while callers use only these fields.
 */
public abstract class FragmentSearchMerchantBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout cll;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final View shadow;

  @NonNull
  public final TabLayout tabLayoutSearch;

  /**
   * The views arrive already cast by the subclass; this constructor only stores them, and they
   * cannot be reassigned later.
   */
  protected FragmentSearchMerchantBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout cll, FrameLayout flContainer, View shadow,
      TabLayout tabLayoutSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cll = cll;
    this.flContainer = flContainer;
    this.shadow = shadow;
    this.tabLayoutSearch = tabLayoutSearch;
  }

  @NonNull
  public static FragmentSearchMerchantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so that callers need only the inflater, the parent and the
    // attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSearchMerchantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflation paths end here or in the two-argument version below, both tied to
    // R.layout.fragment_search_merchant.
    return ViewDataBinding.<FragmentSearchMerchantBinding>inflateInternal(inflater, R.layout.fragment_search_merchant, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSearchMerchantBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the returned root has no parent layout parameters until it is
    // added somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSearchMerchantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSearchMerchantBinding>inflateInternal(inflater, R.layout.fragment_search_merchant, null, false, component);
  }

  /**
   * The view passed in must be the root of this layout, or the typed binding cannot be produced.
   */
  public static FragmentSearchMerchantBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSearchMerchantBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the lookup being keyed by this layout id.
    return (FragmentSearchMerchantBinding)bind(component, view, R.layout.fragment_search_merchant);
  }
}
