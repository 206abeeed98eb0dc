/*
 * Holds typed references to the balance title, balance amount, top-up and withdrawal views of the
 * awl_wallet_fragment layout, and offers the static ways to obtain them. Every inflate overload
 * ends in ViewDataBinding.inflateInternal with that layout id, and both bind overloads go through
 * ViewDataBinding.bind. So the concrete object comes from the library's mapping for this layout,
 * not from a constructor called here. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.chaos.module_common_business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chaos.module_common_business.R;
import com.noober.background.view.BLTextView;

public abstract class AwlWalletFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView tvBalance;

  @NonNull
  public final AppCompatTextView tvBalanceTitle;

  @NonNull
  public final BLTextView tvTopUp;

  @NonNull
  public final BLTextView tvWithdrawal;

  /**
   * Subclasses pass in views already found in the layout; the fields are final, so these
   * references stay fixed for the life of the binding.
   */
  protected AwlWalletFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView tvBalance, AppCompatTextView tvBalanceTitle, BLTextView tvTopUp,
      BLTextView tvWithdrawal) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvBalance = tvBalance;
    this.tvBalanceTitle = tvBalanceTitle;
    this.tvTopUp = tvTopUp;
    this.tvWithdrawal = tvWithdrawal;
  }

  @NonNull
  public static AwlWalletFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated layout is added to root; the default component is
    // supplied for the caller.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AwlWalletFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AwlWalletFragmentBinding>inflateInternal(inflater, R.layout.awl_wallet_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static AwlWalletFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AwlWalletFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the layout is inflated without parent layout params and
    // left unattached for the caller to place.
    return ViewDataBinding.<AwlWalletFragmentBinding>inflateInternal(inflater, R.layout.awl_wallet_fragment, null, false, component);
  }

  public static AwlWalletFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AwlWalletFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind picks the binding class by layout id; the cast throws if the view's
    // binding is of another class.
    return (AwlWalletFragmentBinding)bind(component, view, R.layout.awl_wallet_fragment);
  }
}
