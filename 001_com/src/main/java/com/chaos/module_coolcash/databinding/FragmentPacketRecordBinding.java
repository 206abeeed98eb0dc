/*
 * Gives typed, final references to the five id-carrying views of the fragment_packet_record
 * layout: an ImageView, a TextView, a ConstraintLayout, a MagicIndicator tab strip and a
 * ViewPager. Every static inflate overload ends in ViewDataBinding.inflateInternal with that
 * layout id, and every bind overload ends in ViewDataBinding.bind, so callers get back the
 * concrete FragmentPacketRecordBindingImpl, which fills these fields through the protected
 * constructor. Overloads that take no component pass DataBindingUtil.getDefaultComponent(); the
 * ones taking an Object component are deprecated.
 */
package com.chaos.module_coolcash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.chaos.module_coolcash.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class FragmentPacketRecordBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backIv;

  @NonNull
  public final MagicIndicator magicIndicatorTab;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final ViewPager viewPager;

  /**
   * FragmentPacketRecordBindingImpl finds and casts each view before calling this;
   * _localFieldCount is the number of observable fields the base class watches for changes.
   */
  protected FragmentPacketRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backIv, MagicIndicator magicIndicatorTab, TextView titleTv,
      ConstraintLayout topLayout, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backIv = backIv;
    this.magicIndicatorTab = magicIndicatorTab;
    this.titleTv = titleTv;
    this.topLayout = topLayout;
    this.viewPager = viewPager;
  }

  /**
   * When attachToRoot is true the inflated tree is added to root; when it is false, root only
   * supplies layout parameters, and a null root leaves them unset.
   */
  @NonNull
  public static FragmentPacketRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  @SuppressWarnings("unchecked")
  public static FragmentPacketRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The result type comes only from the explicit type argument and is not checked against the
    // layout id here, which is why unchecked warnings are suppressed.
    return ViewDataBinding.<FragmentPacketRecordBinding>inflateInternal(inflater, R.layout.fragment_packet_record, root, attachToRoot, component);
  }

  /**
   * Same as inflating with a null root and attachToRoot false, so the caller must add the returned
   * root view to a parent itself.
   */
  @NonNull
  public static FragmentPacketRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  @SuppressWarnings("unchecked")
  public static FragmentPacketRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPacketRecordBinding>inflateInternal(inflater, R.layout.fragment_packet_record, null, false, component);
  }

  /**
   * Wraps a view tree that already exists, such as a root view a fragment inflated; that view is
   * expected to come from fragment_packet_record, since that layout id is what the base bind call
   * receives.
   */
  public static FragmentPacketRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static FragmentPacketRecordBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentPacketRecordBinding)bind(component, view, R.layout.fragment_packet_record);
  }
}
