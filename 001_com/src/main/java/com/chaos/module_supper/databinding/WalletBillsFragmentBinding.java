/*
 * Typed entry point for the wallet_bills_fragment layout, holding its bills list and its
 * pull-to-refresh container. Every inflate and bind overload ends in ViewDataBinding's
 * inflateInternal or bind with this layout id. That call creates the concrete subclass, which
 * hands the views to the protected constructor. Overloads without a component argument use
 * DataBindingUtil's default component.
 */
package com.chaos.module_supper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.chaos.module_supper.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binding for R.layout.wallet_bills_fragment; the public fields are the views of that layout that carry an id.
 */
public abstract class WalletBillsFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView billsRecycle;

  @NonNull
  public final SmartRefreshLayout billsRefresh;

  /**
   * The views come in already looked up by the subclass. _localFieldCount is the number of
   * observable fields the subclass watches.
   */
  protected WalletBillsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView billsRecycle, SmartRefreshLayout billsRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.billsRecycle = billsRecycle;
    this.billsRefresh = billsRefresh;
  }

  @NonNull
  public static WalletBillsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WalletBillsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root serves as the parent; with attachToRoot false it only supplies layout params for the
    // inflated root.
    return ViewDataBinding.<WalletBillsFragmentBinding>inflateInternal(inflater, R.layout.wallet_bills_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static WalletBillsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WalletBillsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the returned root stands alone until the caller adds it to a
    // container.
    return ViewDataBinding.<WalletBillsFragmentBinding>inflateInternal(inflater, R.layout.wallet_bills_fragment, null, false, component);
  }

  public static WalletBillsFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WalletBillsFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // view should be the root of a wallet_bills_fragment layout, because the lookup is keyed by
    // that layout id.
    return (WalletBillsFragmentBinding)bind(component, view, R.layout.wallet_bills_fragment);
  }
}
