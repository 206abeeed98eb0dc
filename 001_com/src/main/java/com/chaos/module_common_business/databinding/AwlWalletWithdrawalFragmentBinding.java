/*
 * Gives typed access to the views of the awl_wallet_withdrawal_fragment layout. There are four
 * labelled rows, for amount, bank, bank number and payee, each with a title text, a
 * BLConstraintLayout and a NormalEditText. There are also a currency icon, a plain View, the
 * confirm text and an included success layout. The static inflate overloads delegate to
 * ViewDataBinding.inflateInternal with this layout id, and bind casts the result of
 * ViewDataBinding.bind. Overloads without a component use DataBindingUtil.getDefaultComponent().
 */
package com.chaos.module_common_business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chaos.module_common_business.R;
import com.noober.background.view.BLConstraintLayout;

import commons.android.app.fenmemex.uinorm_library.widget.NormalEditText;

public abstract class AwlWalletWithdrawalFragmentBinding extends ViewDataBinding {
  @NonNull
  public final NormalEditText bank;

  @NonNull
  public final NormalEditText bankNum;

  @NonNull
  public final BLConstraintLayout clBank;

  @NonNull
  public final BLConstraintLayout clBankNum;

  @NonNull
  public final BLConstraintLayout clMoney;

  @NonNull
  public final BLConstraintLayout clPayee;

  @NonNull
  public final AppCompatTextView confirm;

  /**
   * Null when the success include is absent from the inflated layout; every other field is
   * declared non-null.
   */
  @Nullable
  public final ItemAwlSuccessLayoutBinding includeSuccessLayout;

  @NonNull
  public final AppCompatImageView ivCurrencySymbol;

  @NonNull
  public final NormalEditText money;

  @NonNull
  public final NormalEditText payee;

  @NonNull
  public final AppCompatTextView tvBankNumTitle;

  @NonNull
  public final AppCompatTextView tvBankTitle;

  @NonNull
  public final AppCompatTextView tvMoneyTitle;

  @NonNull
  public final AppCompatTextView tvPayeeTitle;

  /**
   * Typed as a plain View, so only the base View methods are available without a cast.
   */
  @NonNull
  public final View view;

  /**
   * Several parameters share a type: four NormalEditText, four BLConstraintLayout and five
   * AppCompatTextView. A subclass that swaps, say, bank and bankNum still compiles but binds the
   * wrong views, so the argument order must match exactly.
   */
  protected AwlWalletWithdrawalFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, NormalEditText bank, NormalEditText bankNum,
      BLConstraintLayout clBank, BLConstraintLayout clBankNum, BLConstraintLayout clMoney,
      BLConstraintLayout clPayee, AppCompatTextView confirm,
      ItemAwlSuccessLayoutBinding includeSuccessLayout, AppCompatImageView ivCurrencySymbol,
      NormalEditText money, NormalEditText payee, AppCompatTextView tvBankNumTitle,
      AppCompatTextView tvBankTitle, AppCompatTextView tvMoneyTitle,
      AppCompatTextView tvPayeeTitle, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bank = bank;
    this.bankNum = bankNum;
    this.clBank = clBank;
    this.clBankNum = clBankNum;
    this.clMoney = clMoney;
    this.clPayee = clPayee;
    this.confirm = confirm;
    this.includeSuccessLayout = includeSuccessLayout;
    this.ivCurrencySymbol = ivCurrencySymbol;
    this.money = money;
    this.payee = payee;
    this.tvBankNumTitle = tvBankNumTitle;
    this.tvBankTitle = tvBankTitle;
    this.tvMoneyTitle = tvMoneyTitle;
    this.tvPayeeTitle = tvPayeeTitle;
    this.view = view;
  }

  @NonNull
  public static AwlWalletWithdrawalFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates using the default component; when attachToRoot is true, the inflated layout is
    // added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AwlWalletWithdrawalFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AwlWalletWithdrawalFragmentBinding>inflateInternal(inflater, R.layout.awl_wallet_withdrawal_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static AwlWalletWithdrawalFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AwlWalletWithdrawalFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the layout is inflated without attaching and without parent layout
    // params.
    return ViewDataBinding.<AwlWalletWithdrawalFragmentBinding>inflateInternal(inflater, R.layout.awl_wallet_withdrawal_fragment, null, false, component);
  }

  public static AwlWalletWithdrawalFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AwlWalletWithdrawalFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast throws if the view's layout id maps to a different binding class.
    return (AwlWalletWithdrawalFragmentBinding)bind(component, view, R.layout.awl_wallet_withdrawal_fragment);
  }
}
