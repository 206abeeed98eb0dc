/*
 * Gives typed access to the views of the taxi_order_pay_way_fragment layout. Callers go through
 * the static inflate or bind factories, and a concrete subclass passes the located views into the
 * protected constructor, which stores them in public final fields. The fields are set once and
 * never reassigned, so a reference stays valid for the life of the inflated view tree.
 */
package com.chaos.taxi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chaos.taxi.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

/**
 * Abstract so that a concrete subclass supplies the views. This type only fixes the field set and
 * the factory methods.
 */
public abstract class TaxiOrderPayWayFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnAddAba;

  @NonNull
  public final AppCompatTextView btnAddAba2;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout lyCompany;

  /**
   * lyOffline and lyOnline are typed as plain View, so only the base View API is available through
   * them.
   */
  @NonNull
  public final View lyOffline;

  @NonNull
  public final View lyOnline;

  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * A SwipeRecyclerView from the yanzhenjie recyclerview library rather than the platform
   * RecyclerView. Code that uses its swipe features needs this exact type.
   */
  @NonNull
  public final SwipeRecyclerView recyclerView;

  @NonNull
  public final TextView tvAba;

  @NonNull
  public final TextView tvAba2;

  @NonNull
  public final TextView tvAbaTitle;

  @NonNull
  public final TextView tvCompanyTitle;

  @NonNull
  public final TextView tvCompanyTitle2;

  @NonNull
  public final TextView tvOfflineTitle;

  @NonNull
  public final TextView tvOnlineTitle;

  /**
   * Arguments are positional, in field order. The caller must pass views in exactly this sequence,
   * since most are TextViews and a swapped pair still compiles.
   */
  protected TaxiOrderPayWayFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnAddAba, AppCompatTextView btnAddAba2, View line,
      LinearLayout lyCompany, View lyOffline, View lyOnline, NestedScrollView nestedScrollView,
      SwipeRecyclerView recyclerView, TextView tvAba, TextView tvAba2, TextView tvAbaTitle,
      TextView tvCompanyTitle, TextView tvCompanyTitle2, TextView tvOfflineTitle,
      TextView tvOnlineTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddAba = btnAddAba;
    this.btnAddAba2 = btnAddAba2;
    this.line = line;
    this.lyCompany = lyCompany;
    this.lyOffline = lyOffline;
    this.lyOnline = lyOnline;
    this.nestedScrollView = nestedScrollView;
    this.recyclerView = recyclerView;
    this.tvAba = tvAba;
    this.tvAba2 = tvAba2;
    this.tvAbaTitle = tvAbaTitle;
    this.tvCompanyTitle = tvCompanyTitle;
    this.tvCompanyTitle2 = tvCompanyTitle2;
    this.tvOfflineTitle = tvOfflineTitle;
    this.tvOnlineTitle = tvOnlineTitle;
  }

  /**
   * Preferred overload; it supplies the default binding component, which may be null.
   */
  @NonNull
  public static TaxiOrderPayWayFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static TaxiOrderPayWayFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Inflates the layout under parent, and attaches the result only when attachToParent is true.
    return ViewDataBinding.<TaxiOrderPayWayFragmentBinding>inflateInternal(inflater, R.layout.taxi_order_pay_way_fragment, parent, attachToParent, component);
  }

  @NonNull
  public static TaxiOrderPayWayFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static TaxiOrderPayWayFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and no attach, so the caller must add the returned root to a hierarchy
    // itself.
    return ViewDataBinding.<TaxiOrderPayWayFragmentBinding>inflateInternal(inflater, R.layout.taxi_order_pay_way_fragment, null, false, component);
  }

  /**
   * Binds to a view tree that is already inflated; the view should be the root of a
   * taxi_order_pay_way_fragment layout.
   */
  public static TaxiOrderPayWayFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static TaxiOrderPayWayFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id lets the library pick the matching binding class before this cast.
    return (TaxiOrderPayWayFragmentBinding)bind(component, view, R.layout.taxi_order_pay_way_fragment);
  }
}
