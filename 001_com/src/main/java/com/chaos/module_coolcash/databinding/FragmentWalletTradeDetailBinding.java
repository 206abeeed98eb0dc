/*
 * Gives typed access to three views of the fragment_wallet_trade_detail layout: an amount text, a
 * detail info list and a type-name text. It also provides static inflate and bind methods.
 * Inflating uses ViewDataBinding.inflateInternal with R.layout.fragment_wallet_trade_detail, and
 * binding uses ViewDataBinding.bind. Overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent().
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
 * Exposes the views of fragment_wallet_trade_detail.
 */
public abstract class FragmentWalletTradeDetailBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView amountTv;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView detailInfoRecycle;

  @NonNull
  public final android.widget.TextView typeNameTv;

  /**
   * Subclasses pass amountTv, detailInfoRecycle and typeNameTv in that order after locating them
   * in the inflated tree.
   */
  protected FragmentWalletTradeDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView amountTv,
      androidx.recyclerview.widget.RecyclerView detailInfoRecycle,
      android.widget.TextView typeNameTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amountTv = amountTv;
    this.detailInfoRecycle = detailInfoRecycle;
    this.typeNameTv = typeNameTv;
  }

  @NonNull
  public static FragmentWalletTradeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component and forwards root and attachToRoot unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWalletTradeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true and root is non-null, the inflated tree is added to root.
    return ViewDataBinding.<FragmentWalletTradeDetailBinding>inflateInternal(inflater, R.layout.fragment_wallet_trade_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWalletTradeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and attachToRoot false; the caller attaches the returned root
    // view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWalletTradeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, layout params that depend on one are not applied to the root.
    return ViewDataBinding.<FragmentWalletTradeDetailBinding>inflateInternal(inflater, R.layout.fragment_wallet_trade_detail, null, false, component);
  }

  public static FragmentWalletTradeDetailBinding bind(@NonNull View view) {
    // Binds an already inflated view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWalletTradeDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding by the fragment_wallet_trade_detail layout id; the cast holds only for
    // a root of that layout.
    return (FragmentWalletTradeDetailBinding)bind(component, view, R.layout.fragment_wallet_trade_detail);
  }
}
