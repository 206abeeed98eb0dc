/*
 * Declares public, final, typed references to the views of the international payer-info layout,
 * together with static factories that inflate that layout or attach to a tree that is already
 * inflated. Each factory ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.fragment_international_payer_info. The framework then supplies the concrete subclass,
 * which passes the looked-up views to the protected constructor. Overloads without a component
 * argument use DataBindingUtil.getDefaultComponent(). Once built, the binding keeps the same view
 * objects for its whole life, because every field is final.
 */
package com.chaos.module_coolcash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chaos.module_coolcash.R;
import com.chaos.module_coolcash.common.view.StarTextView;

public abstract class FragmentInternationalPayerInfoBinding extends ViewDataBinding {

    /**
     * Each field is public and final and is set once by the constructor. Callers read and change
     * these views directly through the binding.
     */
    @NonNull
public final CheckBox cbSelect;

    @NonNull
public final EditText etAddress;

    @NonNull
public final EditText etOtherReason;

    @NonNull
public final EditText etOtherSourceFund;

    @NonNull
public final ConstraintLayout layoutBottom;

    @NonNull
public final ConstraintLayout layoutOtherReason;

    @NonNull
public final ConstraintLayout layoutOtherSource;

    @NonNull
public final ConstraintLayout layoutPayerInfo;

    @NonNull
public final ConstraintLayout layoutReceiverInfo;

    @NonNull
public final ConstraintLayout layoutSubmit;

    @NonNull
public final FrameLayout layoutView;

    @NonNull
public final View line1;

    @NonNull
public final View line2;

    @NonNull
public final View line3;

    @NonNull
public final View line4;

    @NonNull
public final View line5;

    @NonNull
public final ScrollView nestedScrollView;

    /**
     * These four fields use StarTextView from this module's common.view package rather than a
     * plain TextView. The view at each of these ids must be a StarTextView, or the cast made when
     * the binding is built throws ClassCastException.
     */
    @NonNull
public final StarTextView starOrtherTransferReason;

    @NonNull
public final StarTextView starOtherSourceOfFund;

    @NonNull
public final StarTextView starSourceOfFund;

    @NonNull
public final StarTextView startTransferReason;

    @NonNull
public final TextView tvAccount;

    @NonNull
public final TextView tvAccountTitle;

    @NonNull
public final TextView tvAddressTitle;

    @NonNull
public final TextView tvConfig;

    @NonNull
public final TextView tvContinue;

    @NonNull
public final TextView tvDate;

    @NonNull
public final TextView tvDateTitle;

    @NonNull
public final TextView tvNum2;

    @NonNull
public final TextView tvNum3;

    @NonNull
public final TextView tvNum4;

    @NonNull
public final TextView tvPayerInfoTitle;

    @NonNull
public final TextView tvPayoutCountry;

    @NonNull
public final TextView tvPayoutCountryTitle;

    @NonNull
public final TextView tvReason;

    @NonNull
public final TextView tvSourceOfFund;

  /**
   * Parameters run in the same alphabetical order as the fields, from cbSelect to tvSourceOfFund,
   * and each is stored unchanged. Many share a type: fourteen are TextView and five are plain
   * View. A caller that swaps two of them still compiles and silently binds the wrong view, so the
   * positions must match exactly.
   */
  protected FragmentInternationalPayerInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CheckBox cbSelect, EditText etAddress, EditText etOtherReason,
      EditText etOtherSourceFund, ConstraintLayout layoutBottom, ConstraintLayout layoutOtherReason,
      ConstraintLayout layoutOtherSource, ConstraintLayout layoutPayerInfo,
      ConstraintLayout layoutReceiverInfo, ConstraintLayout layoutSubmit, FrameLayout layoutView,
      View line1, View line2, View line3, View line4, View line5, ScrollView nestedScrollView,
      StarTextView starOrtherTransferReason, StarTextView starOtherSourceOfFund,
      StarTextView starSourceOfFund, StarTextView startTransferReason, TextView tvAccount,
      TextView tvAccountTitle, TextView tvAddressTitle, TextView tvConfig, TextView tvContinue,
      TextView tvDate, TextView tvDateTitle, TextView tvNum2, TextView tvNum3, TextView tvNum4,
      TextView tvPayerInfoTitle, TextView tvPayoutCountry, TextView tvPayoutCountryTitle,
      TextView tvReason, TextView tvSourceOfFund) {
    // The superclass keeps the component, the root and the observed-field count before the view
    // fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.cbSelect = cbSelect;
    this.etAddress = etAddress;
    this.etOtherReason = etOtherReason;
    this.etOtherSourceFund = etOtherSourceFund;
    this.layoutBottom = layoutBottom;
    this.layoutOtherReason = layoutOtherReason;
    this.layoutOtherSource = layoutOtherSource;
    this.layoutPayerInfo = layoutPayerInfo;
    this.layoutReceiverInfo = layoutReceiverInfo;
    this.layoutSubmit = layoutSubmit;
    this.layoutView = layoutView;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.line4 = line4;
    this.line5 = line5;
    this.nestedScrollView = nestedScrollView;
    this.starOrtherTransferReason = starOrtherTransferReason;
    this.starOtherSourceOfFund = starOtherSourceOfFund;
    this.starSourceOfFund = starSourceOfFund;
    this.startTransferReason = startTransferReason;
    this.tvAccount = tvAccount;
    this.tvAccountTitle = tvAccountTitle;
    this.tvAddressTitle = tvAddressTitle;
    this.tvConfig = tvConfig;
    this.tvContinue = tvContinue;
    this.tvDate = tvDate;
    this.tvDateTitle = tvDateTitle;
    this.tvNum2 = tvNum2;
    this.tvNum3 = tvNum3;
    this.tvNum4 = tvNum4;
    this.tvPayerInfoTitle = tvPayerInfoTitle;
    this.tvPayoutCountry = tvPayoutCountry;
    this.tvPayoutCountryTitle = tvPayoutCountryTitle;
    this.tvReason = tvReason;
    this.tvSourceOfFund = tvSourceOfFund;
  }

  @NonNull
  public static FragmentInternationalPayerInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Looks up the default component and inflates with no parent. The root's layout params from
    // the XML are therefore not applied, and the caller attaches getRoot() itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInternationalPayerInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses the same path as the four-argument form with a null parent and attachToRoot false.
    // inflateInternal picks the concrete binding class from the layout id, which is what makes the
    // cast hold.
    return (FragmentInternationalPayerInfoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_international_payer_info, null, false, component);
  }

  @NonNull
  public static FragmentInternationalPayerInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplying the container lets the root's layout params be built for it. attachToRoot true
    // also adds the view to the container immediately, while false leaves the adding to the
    // caller.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInternationalPayerInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentInternationalPayerInfoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_international_payer_info, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentInternationalPayerInfoBinding bind(@NonNull View view) {
    // Wraps a tree that was inflated elsewhere from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInternationalPayerInfoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id passed here is how the framework chooses which binding class to create for the
    // given view.
    return (FragmentInternationalPayerInfoBinding)bind(component, view, R.layout.fragment_international_payer_info);
  }
}
