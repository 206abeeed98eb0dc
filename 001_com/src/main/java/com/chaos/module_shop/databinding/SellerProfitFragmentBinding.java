/*
 * Abstract data-binding class for seller_profit_fragment, holding typed references to twenty
 * views. They include a back image and title, a wallet group, and a settled group and an
 * estimated-income group, each with a text, an icon, an amount text and a tab line. The rest are a
 * line view, a SmartRefreshLayout and a FrameLayout container. Callers get instances only through
 * the static inflate and bind methods. The non-deprecated overloads supply DataBindingUtil's
 * default component and forward to the deprecated ones, which pass the layout id to
 * ViewDataBinding. The protected constructor only stores views that a concrete subclass has
 * already located and cast.
 */
package com.chaos.module_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chaos.module_shop.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class SellerProfitFragmentBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final ImageView helpBack;

  @NonNull
  public final ImageView ivEstimatedIncome;

  @NonNull
  public final ImageView ivSettled;

  @NonNull
  public final ImageView ivWallet;

  @NonNull
  public final ConstraintLayout layoutIncome;

  @NonNull
  public final ConstraintLayout layoutIncomeTop;

  @NonNull
  public final ConstraintLayout layoutSettled;

  @NonNull
  public final ConstraintLayout layoutWallet;

  @NonNull
  public final View lineView;

  /**
   * A ConstraintLayout inside the layout, distinct from the root view that the binding returns
   * from getRoot.
   */
  @NonNull
  public final ConstraintLayout sellerProfitLayout;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final View tabLineIncome;

  @NonNull
  public final View tabLineSettled;

  @NonNull
  public final TextView tvEstimatedIncome;

  @NonNull
  public final TextView tvEstimatedIncomeAmount;

  @NonNull
  public final TextView tvSettled;

  @NonNull
  public final TextView tvSettledAmount;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWallet;

  /**
   * Parameters come in alphabetical order by field name rather than layout order, so the subclass
   * maps each slot index to its position here explicitly. Values are stored without checks.
   */
  protected SellerProfitFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flContainer, ImageView helpBack, ImageView ivEstimatedIncome, ImageView ivSettled,
      ImageView ivWallet, ConstraintLayout layoutIncome, ConstraintLayout layoutIncomeTop,
      ConstraintLayout layoutSettled, ConstraintLayout layoutWallet, View lineView,
      ConstraintLayout sellerProfitLayout, SmartRefreshLayout smartRefresh, View tabLineIncome,
      View tabLineSettled, TextView tvEstimatedIncome, TextView tvEstimatedIncomeAmount,
      TextView tvSettled, TextView tvSettledAmount, TextView tvTitle, TextView tvWallet) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flContainer = flContainer;
    this.helpBack = helpBack;
    this.ivEstimatedIncome = ivEstimatedIncome;
    this.ivSettled = ivSettled;
    this.ivWallet = ivWallet;
    this.layoutIncome = layoutIncome;
    this.layoutIncomeTop = layoutIncomeTop;
    this.layoutSettled = layoutSettled;
    this.layoutWallet = layoutWallet;
    this.lineView = lineView;
    this.sellerProfitLayout = sellerProfitLayout;
    this.smartRefresh = smartRefresh;
    this.tabLineIncome = tabLineIncome;
    this.tabLineSettled = tabLineSettled;
    this.tvEstimatedIncome = tvEstimatedIncome;
    this.tvEstimatedIncomeAmount = tvEstimatedIncomeAmount;
    this.tvSettled = tvSettled;
    this.tvSettledAmount = tvSettledAmount;
    this.tvTitle = tvTitle;
    this.tvWallet = tvWallet;
  }

  @NonNull
  public static SellerProfitFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component from DataBindingUtil applies unless a caller passes its own through
    // the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SellerProfitFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates seller_profit_fragment. With attachToRoot true the result is added to root;
    // otherwise a non-null root only supplies layout params.
    return ViewDataBinding.<SellerProfitFragmentBinding>inflateInternal(inflater, R.layout.seller_profit_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static SellerProfitFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached hierarchy with no parent and no parent layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SellerProfitFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SellerProfitFragmentBinding>inflateInternal(inflater, R.layout.seller_profit_fragment, null, false, component);
  }

  public static SellerProfitFragmentBinding bind(@NonNull View view) {
    // Wraps an already inflated view instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SellerProfitFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from seller_profit_fragment, because
    // ViewDataBinding.bind chooses the binding by this layout id.
    return (SellerProfitFragmentBinding)bind(component, view, R.layout.seller_profit_fragment);
  }
}
