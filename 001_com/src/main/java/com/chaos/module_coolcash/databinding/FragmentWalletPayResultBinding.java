/*
 * Holds typed references to the eight views of the fragment_wallet_pay_result layout: a result
 * logo, a status line, an amount, tips, an info list and confirm/done controls. The static
 * factories resolve the default component when none is given. They pass
 * R.layout.fragment_wallet_pay_result to ViewDataBinding, which creates the concrete binding. That
 * binding hands the located views to the protected constructor.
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
import androidx.recyclerview.widget.RecyclerView;

import com.chaos.module_coolcash.R;

public abstract class FragmentWalletPayResultBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivResultLogo;

  @NonNull
  public final ConstraintLayout layoutConfirm;

  /**
   * A RecyclerView, so the code using this binding must give it an adapter and a layout manager
   * before it shows rows.
   */
  @NonNull
  public final RecyclerView rvResultInfo;

  @NonNull
  public final TextView statusTv;

  /**
   * tvConfirm and tvDone are both TextViews, and layoutConfirm is a separate ConstraintLayout. The
   * constructor assigns each from its own parameter, so argument order decides which view each
   * field gets.
   */
  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvDone;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvTips;

  /**
   * Parameters follow alphabetical field order. Five are TextViews, so a caller that swaps two of
   * them compiles but assigns the wrong views.
   */
  protected FragmentWalletPayResultBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivResultLogo, ConstraintLayout layoutConfirm,
      RecyclerView rvResultInfo, TextView statusTv, TextView tvConfirm, TextView tvDone,
      TextView tvMoney, TextView tvTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivResultLogo = ivResultLogo;
    this.layoutConfirm = layoutConfirm;
    this.rvResultInfo = rvResultInfo;
    this.statusTv = statusTv;
    this.tvConfirm = tvConfirm;
    this.tvDone = tvDone;
    this.tvMoney = tvMoney;
    this.tvTips = tvTips;
  }

  @NonNull
  public static FragmentWalletPayResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component; root and attachToRoot keep their LayoutInflater.inflate
    // meaning.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWalletPayResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects which binding ViewDataBinding builds, and the generic type fixes the
    // return type to this class.
    return ViewDataBinding.<FragmentWalletPayResultBinding>inflateInternal(inflater, R.layout.fragment_wallet_pay_result, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWalletPayResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortest form: default component, no parent, not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWalletPayResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false mean the returned root has no layout params until the caller adds it
    // to a container.
    return ViewDataBinding.<FragmentWalletPayResultBinding>inflateInternal(inflater, R.layout.fragment_wallet_pay_result, null, false, component);
  }

  public static FragmentWalletPayResultBinding bind(@NonNull View view) {
    // Wraps a view already inflated without this class, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWalletPayResultBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the ViewDataBinding result to this type, so the view must be the root of
    // fragment_wallet_pay_result.
    return (FragmentWalletPayResultBinding)bind(component, view, R.layout.fragment_wallet_pay_result);
  }
}
