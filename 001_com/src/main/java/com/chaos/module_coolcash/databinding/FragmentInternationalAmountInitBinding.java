package com.chaos.module_coolcash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chaos.module_coolcash.R;

public abstract class FragmentInternationalAmountInitBinding extends ViewDataBinding {

    @NonNull
public final EditText etReceiverAmount;

    @NonNull
public final EditText etSingleAmount;

    @NonNull
public final View gapCountry;

    @NonNull
public final TextView inviteCode;

    @NonNull
public final TextView inviteCodeTitle;

    @NonNull
public final ImageView ivCny;

    @NonNull
public final ImageView ivFeeCharge;

    @NonNull
public final ImageView ivLimit;

    @NonNull
public final ImageView ivUsd;

    @NonNull
public final ImageView ivUsd2;

    @NonNull
public final ConstraintLayout layoutAmount;

    @NonNull
public final ConstraintLayout layoutCny;

    @NonNull
public final FrameLayout layoutContinue;

    @NonNull
public final ConstraintLayout layoutFeeCharge;

    @NonNull
public final ConstraintLayout layoutPayerInfo;

    @NonNull
public final ConstraintLayout layoutReceiverInfo;

    @NonNull
public final ConstraintLayout layoutReceiverSelect;

    @NonNull
public final ConstraintLayout layoutSubmit;

    @NonNull
public final ConstraintLayout layoutUsd;

    @NonNull
public final FrameLayout layoutView;

    @NonNull
public final View line1;

    @NonNull
public final View line2;

    @NonNull
public final View lineFeeCharge;

    @NonNull
public final View lineMyAccount;

    @NonNull
public final ScrollView nestedScrollView;

    @NonNull
public final TextView tvAgreements;

    @NonNull
public final TextView tvCny;

    @NonNull
public final TextView tvContinue;

    @NonNull
public final TextView tvCountry;

    @NonNull
public final TextView tvCountryTitle;

    @NonNull
public final TextView tvExchangeRate;

    @NonNull
public final TextView tvExchangeRateTitle;

    @NonNull
public final TextView tvFeeCharge;

    @NonNull
public final TextView tvFeeChargeTitle;

    @NonNull
public final TextView tvFeeChargeValue;

    @NonNull
public final TextView tvLimit;

    @NonNull
public final TextView tvMyAccount;

    @NonNull
public final TextView tvMyAccountTitle;

    @NonNull
public final TextView tvNum2;

    @NonNull
public final TextView tvNum3;

    @NonNull
public final TextView tvNum4;

    @NonNull
public final TextView tvPayoutAmountTitle;

    @NonNull
public final TextView tvPhone;

    @NonNull
public final TextView tvReceiverAmountTips;

    @NonNull
public final TextView tvReceiverAmountTitle;

    @NonNull
public final TextView tvReceiverTitle;

    @NonNull
public final TextView tvSelectReceiver;

    @NonNull
public final TextView tvSelectReceiverTitle;

    @NonNull
public final TextView tvSingleAmountTips;

    @NonNull
public final TextView tvUsd;

    @NonNull
public final TextView tvUsd2;

  /**
   * Takes the root, the count of observed local fields the subclass watches, and then one view per
   * field, in the same alphabetical order as the field declarations. Many parameters share a type
   * (twenty-six are TextView), so passing two views in swapped positions still compiles and
   * silently binds the wrong view. Adding a view to the layout therefore means a new field, a
   * parameter and an assignment, all at the matching position.
   */
  protected FragmentInternationalAmountInitBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText etReceiverAmount, EditText etSingleAmount, View gapCountry,
      TextView inviteCode, TextView inviteCodeTitle, ImageView ivCny, ImageView ivFeeCharge,
      ImageView ivLimit, ImageView ivUsd, ImageView ivUsd2, ConstraintLayout layoutAmount,
      ConstraintLayout layoutCny, FrameLayout layoutContinue, ConstraintLayout layoutFeeCharge,
      ConstraintLayout layoutPayerInfo, ConstraintLayout layoutReceiverInfo,
      ConstraintLayout layoutReceiverSelect, ConstraintLayout layoutSubmit,
      ConstraintLayout layoutUsd, FrameLayout layoutView, View line1, View line2,
      View lineFeeCharge, View lineMyAccount, ScrollView nestedScrollView, TextView tvAgreements,
      TextView tvCny, TextView tvContinue, TextView tvCountry, TextView tvCountryTitle,
      TextView tvExchangeRate, TextView tvExchangeRateTitle, TextView tvFeeCharge,
      TextView tvFeeChargeTitle, TextView tvFeeChargeValue, TextView tvLimit, TextView tvMyAccount,
      TextView tvMyAccountTitle, TextView tvNum2, TextView tvNum3, TextView tvNum4,
      TextView tvPayoutAmountTitle, TextView tvPhone, TextView tvReceiverAmountTips,
      TextView tvReceiverAmountTitle, TextView tvReceiverTitle, TextView tvSelectReceiver,
      TextView tvSelectReceiverTitle, TextView tvSingleAmountTips, TextView tvUsd,
      TextView tvUsd2) {
    // The superclass keeps the component, the root and the field count before any view field is
    // set.
    super(_bindingComponent, _root, _localFieldCount);
    this.etReceiverAmount = etReceiverAmount;
    this.etSingleAmount = etSingleAmount;
    this.gapCountry = gapCountry;
    this.inviteCode = inviteCode;
    this.inviteCodeTitle = inviteCodeTitle;
    this.ivCny = ivCny;
    this.ivFeeCharge = ivFeeCharge;
    this.ivLimit = ivLimit;
    this.ivUsd = ivUsd;
    this.ivUsd2 = ivUsd2;
    this.layoutAmount = layoutAmount;
    this.layoutCny = layoutCny;
    this.layoutContinue = layoutContinue;
    this.layoutFeeCharge = layoutFeeCharge;
    this.layoutPayerInfo = layoutPayerInfo;
    this.layoutReceiverInfo = layoutReceiverInfo;
    this.layoutReceiverSelect = layoutReceiverSelect;
    this.layoutSubmit = layoutSubmit;
    this.layoutUsd = layoutUsd;
    this.layoutView = layoutView;
    this.line1 = line1;
    this.line2 = line2;
    this.lineFeeCharge = lineFeeCharge;
    this.lineMyAccount = lineMyAccount;
    this.nestedScrollView = nestedScrollView;
    this.tvAgreements = tvAgreements;
    this.tvCny = tvCny;
    this.tvContinue = tvContinue;
    this.tvCountry = tvCountry;
    this.tvCountryTitle = tvCountryTitle;
    this.tvExchangeRate = tvExchangeRate;
    this.tvExchangeRateTitle = tvExchangeRateTitle;
    this.tvFeeCharge = tvFeeCharge;
    this.tvFeeChargeTitle = tvFeeChargeTitle;
    this.tvFeeChargeValue = tvFeeChargeValue;
    this.tvLimit = tvLimit;
    this.tvMyAccount = tvMyAccount;
    this.tvMyAccountTitle = tvMyAccountTitle;
    this.tvNum2 = tvNum2;
    this.tvNum3 = tvNum3;
    this.tvNum4 = tvNum4;
    this.tvPayoutAmountTitle = tvPayoutAmountTitle;
    this.tvPhone = tvPhone;
    this.tvReceiverAmountTips = tvReceiverAmountTips;
    this.tvReceiverAmountTitle = tvReceiverAmountTitle;
    this.tvReceiverTitle = tvReceiverTitle;
    this.tvSelectReceiver = tvSelectReceiver;
    this.tvSelectReceiverTitle = tvSelectReceiverTitle;
    this.tvSingleAmountTips = tvSingleAmountTips;
    this.tvUsd = tvUsd;
    this.tvUsd2 = tvUsd2;
  }

  @NonNull
  public static FragmentInternationalAmountInitBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false. The root's layout params from the XML are
    // therefore not applied to any container, and the caller must add getRoot() to a parent
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInternationalAmountInitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The cast holds because inflateInternal uses the layout id to build the matching concrete
    // binding class.
    return (FragmentInternationalAmountInitBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_international_amount_init, null, false, component);
  }

  @NonNull
  public static FragmentInternationalAmountInitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing the container lets the root's layout params be built for it. With attachToRoot false
    // the view is not added to the container yet; with true it is added at once.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInternationalAmountInitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // This is the same inflation path as the detached form. Only the parent and the attach choice
    // differ.
    return (FragmentInternationalAmountInitBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_international_amount_init, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentInternationalAmountInitBinding bind(@NonNull View view) {
    // Wraps a view tree that was already inflated from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInternationalAmountInitBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the framework which binding class to create for the view. The view is
    // expected to be the root inflated from this layout.
    return (FragmentInternationalAmountInitBinding)bind(component, view, R.layout.fragment_international_amount_init);
  }
}
