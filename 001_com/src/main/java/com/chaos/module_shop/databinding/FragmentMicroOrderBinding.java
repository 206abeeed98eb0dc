/*
 * Abstract binding for R.layout.fragment_micro_order. It exposes five views as final fields: a
 * ConstraintLayout, an ImageView, a plain View, a ViewPager and a MagicIndicator, all given by a
 * subclass constructor. The static inflate and bind overloads funnel into the component-taking
 * versions. Those call inflateInternal or bind with this layout id, so each path returns this type
 * over the same layout.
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
 * Binding for R.layout.fragment_micro_order: one field per view id the screen reads.
 */
public abstract class FragmentMicroOrderBinding extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout smallOrderLayout;

  @NonNull
  public final android.widget.ImageView helpBack;

  /**
   * smallOrderExplain is typed only as View, so code reaching it gets View methods unless it casts
   * further.
   */
  @NonNull
  public final android.view.View smallOrderExplain;

  @NonNull
  public final androidx.viewpager.widget.ViewPager viewPager;

  @NonNull
  public final net.lucode.hackware.magicindicator.MagicIndicator magicIndicator;

  /**
   * The parameter order sets which bindings slot each field receives in the subclass. Reordering
   * it here would require matching changes to the casts there.
   */
  protected FragmentMicroOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout smallOrderLayout,
      android.widget.ImageView helpBack,
      android.view.View smallOrderExplain,
      androidx.viewpager.widget.ViewPager viewPager,
      net.lucode.hackware.magicindicator.MagicIndicator magicIndicator) {
    // The local field count reaches ViewDataBinding untouched.
    super(_bindingComponent, _root, _localFieldCount);
    this.smallOrderLayout = smallOrderLayout;
    this.helpBack = helpBack;
    this.smallOrderExplain = smallOrderExplain;
    this.viewPager = viewPager;
    this.magicIndicator = magicIndicator;
  }

  @NonNull
  public static FragmentMicroOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil.getDefaultComponent() and forwards root and attachToRoot unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMicroOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_micro_order and wraps the result in this binding
    // type.
    return ViewDataBinding.<FragmentMicroOrderBinding>inflateInternal(inflater, R.layout.fragment_micro_order, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMicroOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMicroOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the caller receives a detached root.
    return ViewDataBinding.<FragmentMicroOrderBinding>inflateInternal(inflater, R.layout.fragment_micro_order, null, false, component);
  }

  public static FragmentMicroOrderBinding bind(@NonNull View view) {
    // For a view inflated by other means; it relies on the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMicroOrderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of this layout, since bind picks the class from
    // the layout id.
    return (FragmentMicroOrderBinding)bind(component, view, R.layout.fragment_micro_order);
  }
}
