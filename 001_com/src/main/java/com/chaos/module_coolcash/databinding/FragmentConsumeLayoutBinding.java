/*
 * Gives typed access to eight views of fragment_consume_layout: three ImageViews, a LinearLayout,
 * an EditText, two TextViews and a ReactiveButton, each held in a final field set by the protected
 * constructor. Instances come from the inflate overloads, which all reach
 * ViewDataBinding.inflateInternal with R.layout.fragment_consume_layout, or from bind on an
 * already inflated view. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the component-taking variants.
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
 * Exposes the views of fragment_consume_layout.
 */
public abstract class FragmentConsumeLayoutBinding extends ViewDataBinding {
  /**
   * Each field is final and assigned once, so callers can keep the reference for as long as they
   * hold the binding.
   */
  @NonNull
  public final android.widget.ImageView accountKhrIv;

  @NonNull
  public final android.widget.ImageView accountUsIv;

  @NonNull
  public final android.widget.ImageView avatarIv;

  @NonNull
  public final android.widget.LinearLayout currencyZoneRll;

  @NonNull
  public final android.widget.EditText moneyEdt;

  @NonNull
  public final android.widget.TextView nameTv;

  @NonNull
  public final com.chaos.lib_common.widget.ReactiveButton reactive;

  @NonNull
  public final android.widget.TextView tagCurrencyTv;

  /**
   * The constructor parameters come in the same order as the fields; the subclass passes the views
   * in matching order from its slot array.
   */
  protected FragmentConsumeLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView accountKhrIv,
      android.widget.ImageView accountUsIv,
      android.widget.ImageView avatarIv,
      android.widget.LinearLayout currencyZoneRll,
      android.widget.EditText moneyEdt,
      android.widget.TextView nameTv,
      com.chaos.lib_common.widget.ReactiveButton reactive,
      android.widget.TextView tagCurrencyTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountKhrIv = accountKhrIv;
    this.accountUsIv = accountUsIv;
    this.avatarIv = avatarIv;
    this.currencyZoneRll = currencyZoneRll;
    this.moneyEdt = moneyEdt;
    this.nameTv = nameTv;
    this.reactive = reactive;
    this.tagCurrencyTv = tagCurrencyTv;
  }

  /**
   * With attachToRoot false the parent only provides layout parameters; with true the inflated
   * view is also added to it.
   */
  @NonNull
  public static FragmentConsumeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentConsumeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentConsumeLayoutBinding>inflateInternal(inflater, R.layout.fragment_consume_layout, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the root view has no container layout parameters until it is
   * attached somewhere.
   */
  @NonNull
  public static FragmentConsumeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentConsumeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentConsumeLayoutBinding>inflateInternal(inflater, R.layout.fragment_consume_layout, null, false, component);
  }

  public static FragmentConsumeLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentConsumeLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the data binding mapper pick the binding class; the cast assumes the view
    // was inflated from fragment_consume_layout.
    return (FragmentConsumeLayoutBinding)bind(component, view, R.layout.fragment_consume_layout);
  }
}
