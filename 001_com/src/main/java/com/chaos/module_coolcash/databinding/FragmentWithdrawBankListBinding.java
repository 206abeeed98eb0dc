/*
 * Abstract data-binding holder for the fragment_withdraw_bank_list layout, giving typed access to
 * the swipeable bank list, the add-bank container with its label, and the title text. The four
 * view fields are final and set once in the constructor, so a subclass must resolve every view
 * before calling super. The inflate overloads all funnel into ViewDataBinding.inflateInternal with
 * this layout id, and the bind overloads into ViewDataBinding.bind. The overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent().
 */
package com.chaos.module_coolcash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chaos.module_coolcash.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public abstract class FragmentWithdrawBankListBinding extends ViewDataBinding {
  @NonNull
  public final SwipeRecyclerView bankRv;

  @NonNull
  public final ConstraintLayout layoutAddBank;

  @NonNull
  public final TextView tvAddBank;

  @NonNull
  public final TextView tvTitle;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields to track; the subclass in
   * FragmentWithdrawBankListBindingImpl passes 0.
   */
  protected FragmentWithdrawBankListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwipeRecyclerView bankRv, ConstraintLayout layoutAddBank, TextView tvAddBank, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bankRv = bankRv;
    this.layoutAddBank = layoutAddBank;
    this.tvAddBank = tvAddBank;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static FragmentWithdrawBankListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same inflation as the four-argument overload, using the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentWithdrawBankListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot pass straight to the layout inflater, so a non-null root supplies
    // layout params even when attachToRoot is false.
    return ViewDataBinding.<FragmentWithdrawBankListBinding>inflateInternal(inflater, R.layout.fragment_withdraw_bank_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWithdrawBankListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentWithdrawBankListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the returned root has no parent until the
    // caller adds it.
    return ViewDataBinding.<FragmentWithdrawBankListBinding>inflateInternal(inflater, R.layout.fragment_withdraw_bank_list, null, false, component);
  }

  public static FragmentWithdrawBankListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentWithdrawBankListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The lookup is keyed on this layout id, so the cast holds only when view is the root of
    // fragment_withdraw_bank_list.
    return (FragmentWithdrawBankListBinding)bind(component, view, R.layout.fragment_withdraw_bank_list);
  }
}
