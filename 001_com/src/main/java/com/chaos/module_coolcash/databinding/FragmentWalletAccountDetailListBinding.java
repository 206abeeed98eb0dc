/*
 * Exposes the three views of the fragment_wallet_account_detail_list layout, a SmartRefreshLayout,
 * a RecyclerView and a plain View, as final fields. Static inflate and bind overloads supply the
 * default component when none is given. They then hand the layout id to ViewDataBinding, which
 * creates the concrete subclass and passes the views into the protected constructor.
 */
package com.chaos.module_coolcash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.chaos.module_coolcash.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class FragmentWalletAccountDetailListBinding extends ViewDataBinding {
  /**
   * Refresh container from the scwang SmartRefreshLayout library; in the concrete subclass it
   * comes from slot 2, id detail_list_refresh.
   */
  @NonNull
  public final SmartRefreshLayout detailListRefresh;

  @NonNull
  public final RecyclerView detailListRv;

  /**
   * Typed only as View, so no cast is needed whatever widget class the layout uses for top_view.
   */
  @NonNull
  public final View topView;

  /**
   * The views arrive in field order: refresh layout, list, then top view. The subclass casts each
   * slot to these types before calling.
   */
  protected FragmentWalletAccountDetailListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SmartRefreshLayout detailListRefresh, RecyclerView detailListRv,
      View topView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.detailListRefresh = detailListRefresh;
    this.detailListRv = detailListRv;
    this.topView = topView;
  }

  @NonNull
  public static FragmentWalletAccountDetailListBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses the default component with a null parent and no attaching, by way of the two-argument
    // overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentWalletAccountDetailListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWalletAccountDetailListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // root and attachToRoot behave as in LayoutInflater.inflate: with false, root only supplies
    // layout params for the new view.
    return ViewDataBinding.<FragmentWalletAccountDetailListBinding>inflateInternal(inflater, R.layout.fragment_wallet_account_detail_list, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentWalletAccountDetailListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentWalletAccountDetailListBinding>inflateInternal(inflater, R.layout.fragment_wallet_account_detail_list, null, false, component);
  }

  public static FragmentWalletAccountDetailListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWalletAccountDetailListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view belongs to this layout; a view from another layout does not yield
    // this type.
    return (FragmentWalletAccountDetailListBinding)bind(component, view, R.layout.fragment_wallet_account_detail_list);
  }
}
