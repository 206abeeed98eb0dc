/*
 * Exposes the views of the awl_wallet_top_up_fragment layout: a title, an amount box with a
 * currency icon and a NormalEditText, a confirm text and an included success layout, together with
 * the static factories for them. Each inflate overload delegates to
 * ViewDataBinding.inflateInternal with this layout id, and bind casts whatever
 * ViewDataBinding.bind returns for that id. Factories without a component use
 * DataBindingUtil.getDefaultComponent().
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

public abstract class AwlWalletTopUpFragmentBinding extends ViewDataBinding {
  @NonNull
  public final BLConstraintLayout clMoney;

  @NonNull
  public final AppCompatTextView confirm;

  /**
   * This is the only nullable field: it is null when the success include is not present in the
   * inflated layout, so callers must check it before use.
   */
  @Nullable
  public final ItemAwlSuccessLayoutBinding includeSuccessLayout;

  @NonNull
  public final AppCompatImageView ivCurrencySymbol;

  @NonNull
  public final NormalEditText money;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * A subclass must pass the views in this argument order. Swapping two arguments of the same
   * type, such as confirm and tvTitle, would still compile but would bind the wrong views.
   */
  protected AwlWalletTopUpFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BLConstraintLayout clMoney, AppCompatTextView confirm,
      ItemAwlSuccessLayoutBinding includeSuccessLayout, AppCompatImageView ivCurrencySymbol,
      NormalEditText money, AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clMoney = clMoney;
    this.confirm = confirm;
    this.includeSuccessLayout = includeSuccessLayout;
    this.ivCurrencySymbol = ivCurrencySymbol;
    this.money = money;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static AwlWalletTopUpFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated layout is added to root; the default component is used.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AwlWalletTopUpFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AwlWalletTopUpFragmentBinding>inflateInternal(inflater, R.layout.awl_wallet_top_up_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static AwlWalletTopUpFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AwlWalletTopUpFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the root gets no parent layout params until
    // the caller adds it somewhere.
    return ViewDataBinding.<AwlWalletTopUpFragmentBinding>inflateInternal(inflater, R.layout.awl_wallet_top_up_fragment, null, false, component);
  }

  public static AwlWalletTopUpFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AwlWalletTopUpFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind picks the concrete class by layout id; the cast throws if the view's
    // binding belongs to another class.
    return (AwlWalletTopUpFragmentBinding)bind(component, view, R.layout.awl_wallet_top_up_fragment);
  }
}
