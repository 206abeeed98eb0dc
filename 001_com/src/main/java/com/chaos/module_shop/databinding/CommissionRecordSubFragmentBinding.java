/*
 * Holds typed references to the views of the commission_record_sub_fragment layout, so callers can
 * reach each view directly instead of looking it up by id. The static inflate overloads inflate
 * that layout through ViewDataBinding.inflateInternal, and bind wraps a view that is already
 * inflated; the non-deprecated overloads only forward their arguments together with
 * DataBindingUtil.getDefaultComponent(). The abstract class only stores views, while
 * CommissionRecordSubFragmentBindingImpl picks them out of the inflated tree and handles
 * rebinding. Every field is assigned once in the constructor and is final afterwards.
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
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.chaos.module_shop.R;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Callers should declare this abstract type; the instance returned by inflate or bind is the Impl
 * subclass.
 */
public abstract class CommissionRecordSubFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout adsorbentTabLayout;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivExplain;

  @NonNull
  public final ImageView ivGeneralExplain;

  /**
   * Each field ending in Adsorbent is a second, separate view alongside the field of the same name
   * without the suffix, and each has its own id, so updating one does not update the other.
   */
  @NonNull
  public final ImageView ivGeneralExplainAdsorbent;

  /**
   * ivPartTimeExplain and ivParttimeExplain differ only in letter case but are distinct views,
   * bound from iv_part_time_explain and iv_parttime_explain.
   */
  @NonNull
  public final ImageView ivPartTimeExplain;

  @NonNull
  public final ImageView ivParttimeExplain;

  @NonNull
  public final ImageView ivParttimeExplainAdsorbent;

  /**
   * This field is bound from the view whose id is R.id.layout, not from any id built from its own
   * name.
   */
  @NonNull
  public final ConstraintLayout layout_4;

  @NonNull
  public final ConstraintLayout layoutAllExpend;

  @NonNull
  public final ConstraintLayout layoutAssets;

  @NonNull
  public final ConstraintLayout layoutDate;

  @NonNull
  public final ConstraintLayout layoutEstimateIncome;

  @NonNull
  public final ConstraintLayout layoutExpend;

  @NonNull
  public final ConstraintLayout layoutFilterTime;

  @NonNull
  public final ConstraintLayout layoutGeneralIncome;

  @NonNull
  public final ConstraintLayout layoutGeneralIncomeAdsorbent;

  @NonNull
  public final ConstraintLayout layoutParttimeIncome;

  @NonNull
  public final ConstraintLayout layoutParttimeIncomeAdsorbent;

  @NonNull
  public final ConstraintLayout layoutProfit;

  @NonNull
  public final ConstraintLayout layoutTabFilter;

  @NonNull
  public final ConstraintLayout layoutTitle;

  @NonNull
  public final ConstraintLayout layoutTotal;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final ConstraintLayout partTimeLayout;

  /**
   * recyclerView and timeRecycler are separate lists, bound from recycler_view and time_recycler.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * This is the layout's root view, taken from slot 0 of the binding array rather than looked up
   * by id.
   */
  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final ConstraintLayout tabLayout;

  @NonNull
  public final RecyclerView timeRecycler;

  @NonNull
  public final TextView tvAssets;

  @NonNull
  public final TextView tvCashOut;

  @NonNull
  public final TextView tvCustom;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvEstimateProfit;

  @NonNull
  public final TextView tvEstimatedRevenue;

  @NonNull
  public final TextView tvExpend;

  @NonNull
  public final TextView tvGeneralIncome;

  @NonNull
  public final TextView tvGeneralIncomeAdsorbent;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvPartTimeTitle;

  @NonNull
  public final TextView tvParttimeIncome;

  @NonNull
  public final TextView tvParttimeIncomeAdsorbent;

  @NonNull
  public final TextView tvParttimeProfit;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvTotalAssets;

  @NonNull
  public final TextView tvTotalNum;

  @NonNull
  public final TextView tvTotalProfit;

  @NonNull
  public final TextView tvWithDrawal;

  @NonNull
  public final TextView tvWithdrawableCash;

  @NonNull
  public final View view1;

  @NonNull
  public final View viewGeneralIncome;

  @NonNull
  public final View viewGeneralIncomeAdsorbent;

  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewParttimeIncome;

  @NonNull
  public final View viewParttimeIncomeAdsorbent;

  @NonNull
  public final ConstraintLayout withDrawableLayout;

  /**
   * The parameter order must match the field order in the subclass's super call exactly, because
   * the arguments are matched by position; a shifted argument puts the wrong view into a field or
   * fails on the cast. _localFieldCount is the number of observable fields the binding tracks, and
   * the Impl passes 0.
   */
  protected CommissionRecordSubFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout adsorbentTabLayout, AppBarLayout appbarLayout,
      ImageView ivArrow, ImageView ivExplain, ImageView ivGeneralExplain,
      ImageView ivGeneralExplainAdsorbent, ImageView ivPartTimeExplain,
      ImageView ivParttimeExplain, ImageView ivParttimeExplainAdsorbent,
      ConstraintLayout layout_4, ConstraintLayout layoutAllExpend, ConstraintLayout layoutAssets,
      ConstraintLayout layoutDate, ConstraintLayout layoutEstimateIncome,
      ConstraintLayout layoutExpend, ConstraintLayout layoutFilterTime,
      ConstraintLayout layoutGeneralIncome, ConstraintLayout layoutGeneralIncomeAdsorbent,
      ConstraintLayout layoutParttimeIncome, ConstraintLayout layoutParttimeIncomeAdsorbent,
      ConstraintLayout layoutProfit, ConstraintLayout layoutTabFilter,
      ConstraintLayout layoutTitle, ConstraintLayout layoutTotal, NestedScrollView nestedScrollView,
      ConstraintLayout partTimeLayout, RecyclerView recyclerView, SmartRefreshLayout smartRefresh,
      ConstraintLayout tabLayout, RecyclerView timeRecycler, TextView tvAssets, TextView tvCashOut,
      TextView tvCustom, TextView tvDate, TextView tvDes, TextView tvEndTime,
      TextView tvEstimateProfit, TextView tvEstimatedRevenue, TextView tvExpend,
      TextView tvGeneralIncome, TextView tvGeneralIncomeAdsorbent, TextView tvMoney,
      TextView tvPartTimeTitle, TextView tvParttimeIncome, TextView tvParttimeIncomeAdsorbent,
      TextView tvParttimeProfit, TextView tvStartTime, TextView tvTotalAssets, TextView tvTotalNum,
      TextView tvTotalProfit, TextView tvWithDrawal, TextView tvWithdrawableCash, View view1,
      View viewGeneralIncome, View viewGeneralIncomeAdsorbent, View viewLine,
      View viewParttimeIncome, View viewParttimeIncomeAdsorbent,
      ConstraintLayout withDrawableLayout) {
    // The superclass must be built first, since it keeps the root view and binding component that
    // the inflate and bind helpers rely on.
    super(_bindingComponent, _root, _localFieldCount);
    this.adsorbentTabLayout = adsorbentTabLayout;
    this.appbarLayout = appbarLayout;
    this.ivArrow = ivArrow;
    this.ivExplain = ivExplain;
    this.ivGeneralExplain = ivGeneralExplain;
    this.ivGeneralExplainAdsorbent = ivGeneralExplainAdsorbent;
    this.ivPartTimeExplain = ivPartTimeExplain;
    this.ivParttimeExplain = ivParttimeExplain;
    this.ivParttimeExplainAdsorbent = ivParttimeExplainAdsorbent;
    this.layout_4 = layout_4;
    this.layoutAllExpend = layoutAllExpend;
    this.layoutAssets = layoutAssets;
    this.layoutDate = layoutDate;
    this.layoutEstimateIncome = layoutEstimateIncome;
    this.layoutExpend = layoutExpend;
    this.layoutFilterTime = layoutFilterTime;
    this.layoutGeneralIncome = layoutGeneralIncome;
    this.layoutGeneralIncomeAdsorbent = layoutGeneralIncomeAdsorbent;
    this.layoutParttimeIncome = layoutParttimeIncome;
    this.layoutParttimeIncomeAdsorbent = layoutParttimeIncomeAdsorbent;
    this.layoutProfit = layoutProfit;
    this.layoutTabFilter = layoutTabFilter;
    this.layoutTitle = layoutTitle;
    this.layoutTotal = layoutTotal;
    this.nestedScrollView = nestedScrollView;
    this.partTimeLayout = partTimeLayout;
    this.recyclerView = recyclerView;
    this.smartRefresh = smartRefresh;
    this.tabLayout = tabLayout;
    this.timeRecycler = timeRecycler;
    this.tvAssets = tvAssets;
    this.tvCashOut = tvCashOut;
    this.tvCustom = tvCustom;
    this.tvDate = tvDate;
    this.tvDes = tvDes;
    this.tvEndTime = tvEndTime;
    this.tvEstimateProfit = tvEstimateProfit;
    this.tvEstimatedRevenue = tvEstimatedRevenue;
    this.tvExpend = tvExpend;
    this.tvGeneralIncome = tvGeneralIncome;
    this.tvGeneralIncomeAdsorbent = tvGeneralIncomeAdsorbent;
    this.tvMoney = tvMoney;
    this.tvPartTimeTitle = tvPartTimeTitle;
    this.tvParttimeIncome = tvParttimeIncome;
    this.tvParttimeIncomeAdsorbent = tvParttimeIncomeAdsorbent;
    this.tvParttimeProfit = tvParttimeProfit;
    this.tvStartTime = tvStartTime;
    this.tvTotalAssets = tvTotalAssets;
    this.tvTotalNum = tvTotalNum;
    this.tvTotalProfit = tvTotalProfit;
    this.tvWithDrawal = tvWithDrawal;
    this.tvWithdrawableCash = tvWithdrawableCash;
    this.view1 = view1;
    this.viewGeneralIncome = viewGeneralIncome;
    this.viewGeneralIncomeAdsorbent = viewGeneralIncomeAdsorbent;
    this.viewLine = viewLine;
    this.viewParttimeIncome = viewParttimeIncome;
    this.viewParttimeIncomeAdsorbent = viewParttimeIncomeAdsorbent;
    this.withDrawableLayout = withDrawableLayout;
  }

  /**
   * Although root is marked non-null here, the overload this forwards to also accepts null. When
   * attachToRoot is true, the inflated view is added to root as a child.
   */
  @NonNull
  public static CommissionRecordSubFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide component set through DataBindingUtil.setDefaultComponent, or null if
    // none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommissionRecordSubFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding for its root, already cast to
    // this type.
    return ViewDataBinding.<CommissionRecordSubFragmentBinding>inflateInternal(inflater, R.layout.commission_record_sub_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static CommissionRecordSubFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means a parent's layout parameters are not applied to the inflated root,
    // so the caller must attach it with suitable parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommissionRecordSubFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the view is returned detached.
    return ViewDataBinding.<CommissionRecordSubFragmentBinding>inflateInternal(inflater, R.layout.commission_record_sub_fragment, null, false, component);
  }

  /**
   * The view must be the root of a commission_record_sub_fragment layout, because the binding is
   * resolved for that layout id.
   */
  public static CommissionRecordSubFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommissionRecordSubFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The static ViewDataBinding.bind looks up the binding for this layout id and returns it as a
    // ViewDataBinding, so the cast narrows it back to this type.
    return (CommissionRecordSubFragmentBinding)bind(component, view, R.layout.commission_record_sub_fragment);
  }
}
