/*
 * Holds typed references to the views of the fragment_money_input layout, so callers can reach
 * them without looking each one up by id. Every static inflate and bind overload ends in
 * ViewDataBinding, which inflates or scans the layout and returns the
 * FragmentMoneyInputBindingImpl subclass. That subclass finds each view and passes it to the
 * protected constructor here, which stores it once in a final field. The overloads without a
 * component argument fetch DataBindingUtil's default component and forward to the deprecated
 * overloads that take one. The fields point at the displayed views only when the returned
 * binding's root is the view that is shown.
 */
package com.chaos.module_coolcash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chaos.module_coolcash.R;
import com.chaos.module_coolcash.common.view.NullMenuEditText;
import com.chaos.module_coolcash.common.view.SKT1EditText;

/**
 * Abstract, so it is only built through a subclass that has already located every view and hands
 * them over in one constructor call. No field is reassigned after that.
 */
public abstract class FragmentMoneyInputBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final ImageView closePhoneIv;

  /**
   * A NullMenuEditText, not a plain EditText, so code that sets listeners or reads text must use
   * the methods that type exposes.
   */
  @NonNull
  public final NullMenuEditText etMoney;

  @NonNull
  public final EditText etRemarks;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ConstraintLayout layoutContent;

  @NonNull
  public final LinearLayout layoutInputPhone;

  @NonNull
  public final ConstraintLayout layoutPhone;

  @NonNull
  public final SKT1EditText phoneEdittext;

  @NonNull
  public final ConstraintLayout storeLayout;

  @NonNull
  public final TextView tipsTv;

  @NonNull
  public final TextView tv855;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvAccountTitle;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final AppCompatTextView tvAmountTitle;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvBtnConfirm;

  @NonNull
  public final AppCompatTextView tvCurrencyTitle;

  /**
   * Both tvKhr and tvUsd are CheckedTextViews, so each keeps its own checked flag. Nothing here
   * links the two, so a caller that treats them as one choice must clear one when it checks the
   * other.
   */
  @NonNull
  public final CheckedTextView tvKhr;

  @NonNull
  public final TextView tvLocal;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhoneTitle;

  @NonNull
  public final TextView tvReceiveStoreTitle;

  @NonNull
  public final TextView tvStore;

  @NonNull
  public final TextView tvStoreName;

  @NonNull
  public final CheckedTextView tvUsd;

  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewLine1;

  /**
   * The subclass passes 0 for _localFieldCount, so ViewDataBinding tracks no observable fields.
   * The argument order must match the subclass's call exactly. With thirteen TextView parameters,
   * two AppCompatTextViews and two CheckedTextViews, a swapped pair still compiles but wires the
   * wrong view to a field.
   */
  protected FragmentMoneyInputBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView closeIv, ImageView closePhoneIv, NullMenuEditText etMoney, EditText etRemarks,
      ImageView ivLogo, ConstraintLayout layoutContent, LinearLayout layoutInputPhone,
      ConstraintLayout layoutPhone, SKT1EditText phoneEdittext, ConstraintLayout storeLayout,
      TextView tipsTv, TextView tv855, TextView tvAccount, TextView tvAccountTitle,
      TextView tvAddress, AppCompatTextView tvAmountTitle, TextView tvBalance, TextView tvBtnConfirm,
      AppCompatTextView tvCurrencyTitle, CheckedTextView tvKhr, TextView tvLocal, TextView tvName,
      TextView tvPhoneTitle, TextView tvReceiveStoreTitle, TextView tvStore, TextView tvStoreName,
      CheckedTextView tvUsd, View viewLine, View viewLine1) {
    // super runs first, as Java requires, and records the root view and the binding component
    // before any field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.closeIv = closeIv;
    this.closePhoneIv = closePhoneIv;
    this.etMoney = etMoney;
    this.etRemarks = etRemarks;
    this.ivLogo = ivLogo;
    this.layoutContent = layoutContent;
    this.layoutInputPhone = layoutInputPhone;
    this.layoutPhone = layoutPhone;
    this.phoneEdittext = phoneEdittext;
    this.storeLayout = storeLayout;
    this.tipsTv = tipsTv;
    this.tv855 = tv855;
    this.tvAccount = tvAccount;
    this.tvAccountTitle = tvAccountTitle;
    this.tvAddress = tvAddress;
    this.tvAmountTitle = tvAmountTitle;
    this.tvBalance = tvBalance;
    this.tvBtnConfirm = tvBtnConfirm;
    this.tvCurrencyTitle = tvCurrencyTitle;
    this.tvKhr = tvKhr;
    this.tvLocal = tvLocal;
    this.tvName = tvName;
    this.tvPhoneTitle = tvPhoneTitle;
    this.tvReceiveStoreTitle = tvReceiveStoreTitle;
    this.tvStore = tvStore;
    this.tvStoreName = tvStoreName;
    this.tvUsd = tvUsd;
    this.viewLine = viewLine;
    this.viewLine1 = viewLine1;
  }

  /**
   * Used from a fragment's onCreateView, with the container passed as root and attachToRoot set to
   * false, so the fragment machinery adds the view itself. A non-null root still supplies layout
   * params for the inflated root.
   */
  @NonNull
  public static FragmentMoneyInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead with data binding
   * component interface.
   */
  @Deprecated
  @NonNull
  public static FragmentMoneyInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_money_input through DataBindingUtil. The type
    // argument only fixes the static return type.
    return ViewDataBinding.<FragmentMoneyInputBinding>inflateInternal(inflater, R.layout.fragment_money_input, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMoneyInputBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root receives no layout params from a container and is left detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater)} instead with data binding component
   * interface.
   */
  @Deprecated
  @NonNull
  public static FragmentMoneyInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false for attach, so this call behaves like inflate(inflater, null,
    // false, component).
    return ViewDataBinding.<FragmentMoneyInputBinding>inflateInternal(inflater, R.layout.fragment_money_input, null, false, component);
  }

  @NonNull
  public static FragmentMoneyInputBinding bind(@NonNull View view) {
    // Used when the layout was inflated elsewhere. The view must be the root of
    // fragment_money_input for the field mapping to line up.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #bind(View)} instead with data binding component
   * interface.
   */
  @Deprecated
  @NonNull
  public static FragmentMoneyInputBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind chooses the binding class from the layout id, so the cast matches as
    // long as the same layout id is passed.
    return (FragmentMoneyInputBinding)bind(component, view, R.layout.fragment_money_input);
  }
}
