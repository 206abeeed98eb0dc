/*
 * Declares the abstract data-binding holder for the cash_wallet_fragment layout, exposing a back
 * image, a WNPasswordInput widget, a title divider view and a title text. Instances come only from
 * the static inflate and bind methods. These hand the layout id to the ViewDataBinding helpers,
 * which return the concrete subclass, such as CashWalletFragmentBindingImpl, with these fields
 * filled in. The overloads without a component use DataBindingUtil.getDefaultComponent(), and the
 * deprecated overloads accept one directly.
 */
package com.chaos.module_common_business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chaos.module_common_business.R;
import com.chaos.module_common_business.view.WNPasswordInput;

public abstract class CashWalletFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backIgv;

  @NonNull
  public final WNPasswordInput snowWidget;

  @NonNull
  public final View titleLine;

  @NonNull
  public final TextView titleTxt;

  /**
   * Subclasses supply the four views already resolved from the inflated tree, by position in this
   * order.
   */
  protected CashWalletFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backIgv, WNPasswordInput snowWidget, View titleLine, TextView titleTxt) {
    // The local field count sizes the base class's observer slots. The implementation passes 0,
    // because nothing is observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.backIgv = backIgv;
    this.snowWidget = snowWidget;
    this.titleLine = titleLine;
    this.titleTxt = titleTxt;
  }

  @NonNull
  public static CashWalletFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Delegates to the component overload with the default component, so the result is the
    // concrete binding for this layout.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CashWalletFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates cash_wallet_fragment, attaches it only if asked, and binds the new
    // root with the given component.
    return ViewDataBinding.<CashWalletFragmentBinding>inflateInternal(inflater, R.layout.cash_wallet_fragment, parent, attachToParent, component);
  }

  @NonNull
  public static CashWalletFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // The no-parent path returns a detached root whose root layout_ attributes are not resolved
    // against a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CashWalletFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CashWalletFragmentBinding>inflateInternal(inflater, R.layout.cash_wallet_fragment, null, false, component);
  }

  public static CashWalletFragmentBinding bind(@NonNull View view) {
    // Binds an existing view with the default component. The view must be a root of this layout
    // for the cast in the overload below to succeed.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CashWalletFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind selects the binding class by layout id, and this cast narrows the result to
    // this type.
    return (CashWalletFragmentBinding)bind(component, view, R.layout.cash_wallet_fragment);
  }
}
