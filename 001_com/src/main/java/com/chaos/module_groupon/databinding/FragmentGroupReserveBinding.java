/*
 * Gives typed, final references to the twelve id-bearing views of the group reserve layout, so a
 * fragment can reach them without findViewById. A caller gets an instance through one of the
 * static inflate or bind methods, and each of them ends in a ViewDataBinding call with
 * R.layout.fragment_group_reserve. The concrete subclass then finds the views in the inflated tree
 * and passes them to the protected constructor, which only copies each one into its field. The
 * overloads without a component pass DataBindingUtil.getDefaultComponent(), so they build the same
 * kind of object as the deprecated overloads.
 */
package com.chaos.module_groupon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chaos.module_groupon.R;

/**
 * Data-binding base for fragment_group_reserve.xml: one final field per view with an id, no variables.
 */
public abstract class FragmentGroupReserveBinding extends ViewDataBinding {
  /**
   * Like every field here, it is final and assigned only in the constructor, so it refers to the
   * same view for the whole life of the binding. Nothing in this class attaches adapters,
   * listeners or text to these views.
   */
  @NonNull
  public final android.widget.ImageView backIv;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView dayRecyclerView;

  @NonNull
  public final android.widget.EditText etBookerName;

  @NonNull
  public final android.widget.EditText etMobilePhone;

  @NonNull
  public final android.widget.ImageView ivAddNumber;

  @NonNull
  public final android.widget.ImageView ivReduceNumber;

  @NonNull
  public final android.widget.ImageView leftMonthIv;

  @NonNull
  public final android.widget.TextView monthYearTv;

  @NonNull
  public final android.widget.ImageView rightMonthIv;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView timeRecyclerView;

  @NonNull
  public final android.widget.TextView tvConfirmReverse;

  @NonNull
  public final android.widget.TextView tvReserveNumberValue;

  /**
   * Views arrive in the alphabetical order of the field names, not in layout order, so the
   * subclass must match tree slots to parameters. _localFieldCount goes to the base class to size
   * its observer slots.
   */
  protected FragmentGroupReserveBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView backIv, androidx.recyclerview.widget.RecyclerView dayRecyclerView, android.widget.EditText etBookerName, android.widget.EditText etMobilePhone, android.widget.ImageView ivAddNumber, android.widget.ImageView ivReduceNumber, android.widget.ImageView leftMonthIv, android.widget.TextView monthYearTv, android.widget.ImageView rightMonthIv, androidx.recyclerview.widget.RecyclerView timeRecyclerView, android.widget.TextView tvConfirmReverse, android.widget.TextView tvReserveNumberValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backIv = backIv;
    this.dayRecyclerView = dayRecyclerView;
    this.etBookerName = etBookerName;
    this.etMobilePhone = etMobilePhone;
    this.ivAddNumber = ivAddNumber;
    this.ivReduceNumber = ivReduceNumber;
    this.leftMonthIv = leftMonthIv;
    this.monthYearTv = monthYearTv;
    this.rightMonthIv = rightMonthIv;
    this.timeRecyclerView = timeRecyclerView;
    this.tvConfirmReverse = tvConfirmReverse;
    this.tvReserveNumberValue = tvReserveNumberValue;
  }

  /**
   * With attachToRoot false, the parent is only used to build the root's layout parameters. With
   * true, the root is also added to it at once, as LayoutInflater does.
   */
  @NonNull
  public static FragmentGroupReserveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The explicit component is handed to the binder unchanged. A null value is allowed and is
   * forwarded as is.
   */
  @NonNull
  @Deprecated
  public static FragmentGroupReserveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentGroupReserveBinding>inflateInternal(inflater, R.layout.fragment_group_reserve, root, attachToRoot, component);
  }

  /**
   * Has no parent and does not attach, so the caller must add getRoot() to a container itself, for
   * example by returning it from onCreateView.
   */
  @NonNull
  public static FragmentGroupReserveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGroupReserveBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentGroupReserveBinding>inflateInternal(inflater, R.layout.fragment_group_reserve, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from this layout instead of inflating a new tree.
   */
  public static FragmentGroupReserveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGroupReserveBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the binder which binding class to build for the view. The base method
    // returns a general ViewDataBinding, hence the cast.
    return (FragmentGroupReserveBinding)bind(component, view, R.layout.fragment_group_reserve);
  }
}
