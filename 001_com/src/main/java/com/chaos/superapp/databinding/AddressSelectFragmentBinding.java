/*
 * Holds typed references to the views of the address_select_fragment layout, plus the binding of
 * an included search layout, and offers static inflate and bind entry points. Inflation goes
 * through ViewDataBinding.inflateInternal with that layout resource, while bind attaches to a tree
 * that already exists. Either way, a concrete subclass fills every final field through the
 * protected constructor. The overloads without a component argument forward to the overloads that
 * take DataBindingUtil.getDefaultComponent().
 */
package com.chaos.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.chaos.superapp.R;
import com.noober.background.view.BLTextView;

public abstract class AddressSelectFragmentBinding extends ViewDataBinding {
  @NonNull
  public final BLTextView addTv;

  @NonNull
  public final ConstraintLayout addressLayout;

  @NonNull
  public final TextView addressTips;

  @NonNull
  public final TextView cityTv;

  @NonNull
  public final ConstraintLayout currentLocation;

  @NonNull
  public final ImageView deleteHistory;

  @NonNull
  public final ImageView historyIv;

  @NonNull
  public final ConstraintLayout historyLayout;

  @NonNull
  public final RecyclerView historyRecyclerview;

  @NonNull
  public final TextView historyTv;

  @NonNull
  public final ImageView iconAddress;

  @NonNull
  public final ImageView iconLocation;

  @NonNull
  public final ImageView iconMap;

  /**
   * Declared as a LinearLayout here, unlike the ConstraintLayout field of the same name in
   * AddressSelectCartFragmentBinding, so code shared between the two screens cannot treat the two
   * fields as one type.
   */
  @NonNull
  public final LinearLayout locatinLayout;

  @NonNull
  public final TextView locationTips;

  @NonNull
  public final BLTextView manageTv;

  @NonNull
  public final TextView mapTips;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final FrameLayout searchLayout;

  /**
   * Unlike the other fields, this is a child binding object rather than a View; the views of the
   * included layout are reached through its own fields.
   */
  @NonNull
  public final SearchLayoutBinding searchLayoutAddress;

  @NonNull
  public final RecyclerView searchRecyclerView;

  @NonNull
  public final ConstraintLayout selectInMap;

  @NonNull
  public final AppCompatTextView tvCurrentLocation;

  /**
   * Takes 23 views and the child binding in the same order as the field declarations. Several
   * parameters share a type, so a subclass that swaps two TextView or RecyclerView arguments would
   * still compile.
   */
  protected AddressSelectFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BLTextView addTv, ConstraintLayout addressLayout, TextView addressTips, TextView cityTv,
      ConstraintLayout currentLocation, ImageView deleteHistory, ImageView historyIv,
      ConstraintLayout historyLayout, RecyclerView historyRecyclerview, TextView historyTv,
      ImageView iconAddress, ImageView iconLocation, ImageView iconMap, LinearLayout locatinLayout,
      TextView locationTips, BLTextView manageTv, TextView mapTips, RecyclerView recyclerView,
      NestedScrollView scrollView, FrameLayout searchLayout, SearchLayoutBinding searchLayoutAddress,
      RecyclerView searchRecyclerView, ConstraintLayout selectInMap,
      AppCompatTextView tvCurrentLocation) {
    // _localFieldCount tells the base class how many observable slots to reserve; the subclass
    // passes 1 for the child binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.addTv = addTv;
    this.addressLayout = addressLayout;
    this.addressTips = addressTips;
    this.cityTv = cityTv;
    this.currentLocation = currentLocation;
    this.deleteHistory = deleteHistory;
    this.historyIv = historyIv;
    this.historyLayout = historyLayout;
    this.historyRecyclerview = historyRecyclerview;
    this.historyTv = historyTv;
    this.iconAddress = iconAddress;
    this.iconLocation = iconLocation;
    this.iconMap = iconMap;
    this.locatinLayout = locatinLayout;
    this.locationTips = locationTips;
    this.manageTv = manageTv;
    this.mapTips = mapTips;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
    this.searchLayout = searchLayout;
    this.searchLayoutAddress = searchLayoutAddress;
    this.searchRecyclerView = searchRecyclerView;
    this.selectInMap = selectInMap;
    this.tvCurrentLocation = tvCurrentLocation;
  }

  @NonNull
  public static AddressSelectFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AddressSelectFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated tree is added to root; when it is false, root only
    // supplies layout parameters.
    return ViewDataBinding.<AddressSelectFragmentBinding>inflateInternal(inflater, R.layout.address_select_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static AddressSelectFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AddressSelectFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so layout parameters from a container are not applied and the caller attaches the
    // root later.
    return ViewDataBinding.<AddressSelectFragmentBinding>inflateInternal(inflater, R.layout.address_select_fragment, null, false, component);
  }

  public static AddressSelectFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AddressSelectFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view tree came from address_select_fragment, including its included
    // search layout.
    return (AddressSelectFragmentBinding)bind(component, view, R.layout.address_select_fragment);
  }
}
