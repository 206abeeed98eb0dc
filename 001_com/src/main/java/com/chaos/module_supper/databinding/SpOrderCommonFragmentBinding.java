/*
 * Declares the typed views of the common order screen layout: a back icon, a search icon, a title,
 * a MagicIndicator tab strip and a ViewPager. It also provides static factories for the binding.
 * The inflate overloads create the tree from R.layout.sp_order_common_fragment, and the bind
 * overloads wrap an existing root. All of them reach ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind, and the overloads without a component supply
 * DataBindingUtil.getDefaultComponent(). Each field is assigned once, by the protected
 * constructor.
 */
package com.chaos.module_supper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;
import com.chaos.module_supper.R;
import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Binding for R.layout.sp_order_common_fragment; the public fields are the views of that layout that carry an id.
 */
public abstract class SpOrderCommonFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backIv;

  /**
   * The tab strip comes from a third-party indicator library. The screen code is what pairs it
   * with the ViewPager below.
   */
  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final ImageView searchIv;

  @NonNull
  public final TextView titleTv;

  /**
   * Comes from the androidx.viewpager package, not ViewPager2, so any adapter or listener used
   * with it must fit that class.
   */
  @NonNull
  public final ViewPager viewpager;

  /**
   * backIv and searchIv are both ImageViews. A subclass must pass them in this exact order,
   * because swapping them would not be caught by the compiler.
   */
  protected SpOrderCommonFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView backIv, MagicIndicator magicIndicator, ImageView searchIv, TextView titleTv, ViewPager viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backIv = backIv;
    this.magicIndicator = magicIndicator;
    this.searchIv = searchIv;
    this.titleTv = titleTv;
    this.viewpager = viewpager;
  }

  @NonNull
  public static SpOrderCommonFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SpOrderCommonFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The parent supplies layout parameters and receives the tree only when attachToRoot is true.
    return ViewDataBinding.<SpOrderCommonFragmentBinding>inflateInternal(inflater, R.layout.sp_order_common_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static SpOrderCommonFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflation with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SpOrderCommonFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false attach keeps the new tree detached until a caller adds it.
    return ViewDataBinding.<SpOrderCommonFragmentBinding>inflateInternal(inflater, R.layout.sp_order_common_fragment, null, false, component);
  }

  public static SpOrderCommonFragmentBinding bind(@NonNull View view) {
    // Wraps an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SpOrderCommonFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of sp_order_common_fragment for the cast to this type to hold.
    return (SpOrderCommonFragmentBinding)bind(component, view, R.layout.sp_order_common_fragment);
  }
}
