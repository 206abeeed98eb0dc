/*
 * Declares each view of the profit_record_sub_fragment layout as a final public field, so calling
 * code can reach every view directly. Callers obtain instances through the static inflate and bind
 * factories. These pass the layout resource to ViewDataBinding, which builds the concrete binding
 * that is then cast back to this type. The protected constructor only stores views that a subclass
 * has already located, and this class binds no data itself.
 */
package com.chaos.module_shop.databinding;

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
import androidx.recyclerview.widget.RecyclerView;

import com.chaos.module_shop.R;

public abstract class ProfitRecordSubFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivGeneralExplain;

  @NonNull
  public final ImageView ivParttimeExplain;

  /**
   * The concrete subclass fills this from the view with ID layout, slot 1, not from an ID matching
   * the field name.
   */
  @NonNull
  public final ConstraintLayout layout_4;

  @NonNull
  public final ConstraintLayout layoutAllExpend;

  @NonNull
  public final ConstraintLayout layoutDate;

  @NonNull
  public final ConstraintLayout layoutExpend;

  @NonNull
  public final ConstraintLayout layoutFilterTime;

  @NonNull
  public final ConstraintLayout layoutGeneralIncome;

  @NonNull
  public final ConstraintLayout layoutParttimeIncome;

  @NonNull
  public final ConstraintLayout layoutTabFilter;

  @NonNull
  public final ConstraintLayout layoutTitle;

  @NonNull
  public final ConstraintLayout layoutTotal;

  /**
   * recyclerView and timeRecycler are both RecyclerView, so swapping them in a constructor call
   * would still compile.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ConstraintLayout tabLayout;

  @NonNull
  public final RecyclerView timeRecycler;

  @NonNull
  public final TextView tvCustom;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvExpend;

  @NonNull
  public final TextView tvGeneralIncome;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvParttimeIncome;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvTotalNum;

  @NonNull
  public final TextView tvTotalProfit;

  /**
   * viewGeneralIncome, viewLine and viewParttimeIncome are typed only as View, so any widget kind
   * is accepted for them.
   */
  @NonNull
  public final View viewGeneralIncome;

  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewParttimeIncome;

  /**
   * Many parameters share a type, so a subclass that passes two ConstraintLayouts or TextViews in
   * the wrong order still compiles and points the fields at the wrong views. _localFieldCount goes
   * to the superclass to size its table of observed fields; the shown subclass passes 0.
   */
  protected ProfitRecordSubFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivArrow, ImageView ivGeneralExplain, ImageView ivParttimeExplain,
      ConstraintLayout layout_4, ConstraintLayout layoutAllExpend, ConstraintLayout layoutDate,
      ConstraintLayout layoutExpend, ConstraintLayout layoutFilterTime,
      ConstraintLayout layoutGeneralIncome, ConstraintLayout layoutParttimeIncome,
      ConstraintLayout layoutTabFilter, ConstraintLayout layoutTitle, ConstraintLayout layoutTotal,
      RecyclerView recyclerView, ConstraintLayout tabLayout, RecyclerView timeRecycler,
      TextView tvCustom, TextView tvDate, TextView tvDes, TextView tvEndTime, TextView tvExpend,
      TextView tvGeneralIncome, TextView tvMoney, TextView tvParttimeIncome, TextView tvStartTime,
      TextView tvTotalNum, TextView tvTotalProfit, View viewGeneralIncome, View viewLine,
      View viewParttimeIncome) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivArrow = ivArrow;
    this.ivGeneralExplain = ivGeneralExplain;
    this.ivParttimeExplain = ivParttimeExplain;
    this.layout_4 = layout_4;
    this.layoutAllExpend = layoutAllExpend;
    this.layoutDate = layoutDate;
    this.layoutExpend = layoutExpend;
    this.layoutFilterTime = layoutFilterTime;
    this.layoutGeneralIncome = layoutGeneralIncome;
    this.layoutParttimeIncome = layoutParttimeIncome;
    this.layoutTabFilter = layoutTabFilter;
    this.layoutTitle = layoutTitle;
    this.layoutTotal = layoutTotal;
    this.recyclerView = recyclerView;
    this.tabLayout = tabLayout;
    this.timeRecycler = timeRecycler;
    this.tvCustom = tvCustom;
    this.tvDate = tvDate;
    this.tvDes = tvDes;
    this.tvEndTime = tvEndTime;
    this.tvExpend = tvExpend;
    this.tvGeneralIncome = tvGeneralIncome;
    this.tvMoney = tvMoney;
    this.tvParttimeIncome = tvParttimeIncome;
    this.tvStartTime = tvStartTime;
    this.tvTotalNum = tvTotalNum;
    this.tvTotalProfit = tvTotalProfit;
    this.viewGeneralIncome = viewGeneralIncome;
    this.viewLine = viewLine;
    this.viewParttimeIncome = viewParttimeIncome;
  }

  @NonNull
  public static ProfitRecordSubFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent. When attachToRoot is true, the inflated view
    // is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ProfitRecordSubFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding registered for it. The cast to
    // this type depends on that layout being bound to this class.
    return ViewDataBinding.<ProfitRecordSubFragmentBinding>inflateInternal(inflater, R.layout.profit_record_sub_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static ProfitRecordSubFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root view's XML layout parameters are not applied and the view is left
    // unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ProfitRecordSubFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ProfitRecordSubFragmentBinding>inflateInternal(inflater, R.layout.profit_record_sub_fragment, null, false, component);
  }

  public static ProfitRecordSubFragmentBinding bind(@NonNull View view) {
    // The view must be the root of a profit_record_sub_fragment layout, because the binding class
    // is resolved from that layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProfitRecordSubFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the binding found for this layout id is a
    // ProfitRecordSubFragmentBinding.
    return (ProfitRecordSubFragmentBinding)bind(component, view, R.layout.profit_record_sub_fragment);
  }
}
