/*
 * Abstract data-binding base for the transfer_pay_fragment layout. It holds thirty-three views: an
 * EditText, a RadioGroup with five RadioButtons, a ScrollView, a RecyclerView, two plain Views and
 * a set of TextViews. Static inflate and bind factories pass R.layout.transfer_pay_fragment to the
 * ViewDataBinding helpers, with DataBindingUtil.getDefaultComponent() supplied by the
 * non-deprecated overloads. The binding returned is whatever the data-binding library maps to that
 * layout id, cast to this type. A subclass fills the public final fields by passing the views to
 * the protected constructor in alphabetical field order.
 */
package com.chaos.module_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.chaos.module_shop.R;

/**
 * Callers reach the views through the public final fields. Instances come only from the static
 * factories, since the class is abstract.
 */
public abstract class TransferPayFragmentBinding extends ViewDataBinding {
  /**
   * Declared as a plain View, so only View methods are available without a cast; lineTop below is
   * the same.
   */
  @NonNull
  public final View amountLine;

  /**
   * The one editable input in this holder; every other text field is a TextView.
   */
  @NonNull
  public final EditText etPhone;

  @NonNull
  public final View lineTop;

  @NonNull
  public final RecyclerView picRecycle;

  /**
   * Held beside rb1 to rb5 as separate fields. Whether the buttons sit inside this group depends
   * on the layout, not on this class.
   */
  @NonNull
  public final RadioGroup radioGroupBank;

  @NonNull
  public final RadioButton rb1;

  @NonNull
  public final RadioButton rb2;

  @NonNull
  public final RadioButton rb3;

  @NonNull
  public final RadioButton rb4;

  @NonNull
  public final RadioButton rb5;

  /**
   * Typed as a ScrollView, so callers can scroll it directly, for example to bring a field into
   * view.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tvAccountCopy;

  @NonNull
  public final TextView tvAccountName;

  @NonNull
  public final TextView tvAccountTitle;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvAmountTitle;

  @NonNull
  public final TextView tvBankCopy;

  @NonNull
  public final TextView tvBankName;

  @NonNull
  public final TextView tvBankTitle;

  @NonNull
  public final TextView tvContract;

  @NonNull
  public final TextView tvExamineState;

  @NonNull
  public final TextView tvIllustrate;

  @NonNull
  public final TextView tvPayTypeTitle;

  @NonNull
  public final TextView tvPayeeCopy;

  @NonNull
  public final TextView tvPayeeName;

  @NonNull
  public final TextView tvPayeeTitle;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvPhoneTitle;

  @NonNull
  public final TextView tvPlatformService;

  @NonNull
  public final TextView tvProof;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvTransferTips;

  /**
   * The parameter list runs alphabetically, amountLine first and tvTransferTips last, and every
   * view must be passed in that position. A subclass that reorders two arguments of the same type,
   * such as two TextViews, compiles but swaps the fields.
   */
  protected TransferPayFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View amountLine, EditText etPhone, View lineTop, RecyclerView picRecycle,
      RadioGroup radioGroupBank, RadioButton rb1, RadioButton rb2, RadioButton rb3, RadioButton rb4,
      RadioButton rb5, ScrollView scrollView, TextView tvAccountCopy, TextView tvAccountName,
      TextView tvAccountTitle, TextView tvAmount, TextView tvAmountTitle, TextView tvBankCopy,
      TextView tvBankName, TextView tvBankTitle, TextView tvContract, TextView tvExamineState,
      TextView tvIllustrate, TextView tvPayTypeTitle, TextView tvPayeeCopy, TextView tvPayeeName,
      TextView tvPayeeTitle, TextView tvPhone, TextView tvPhoneTitle, TextView tvPlatformService,
      TextView tvProof, TextView tvSubmit, TextView tvTransferTips) {
    // The base class gets the component, the root and the observable-field count before any field
    // is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.amountLine = amountLine;
    this.etPhone = etPhone;
    this.lineTop = lineTop;
    this.picRecycle = picRecycle;
    this.radioGroupBank = radioGroupBank;
    this.rb1 = rb1;
    this.rb2 = rb2;
    this.rb3 = rb3;
    this.rb4 = rb4;
    this.rb5 = rb5;
    this.scrollView = scrollView;
    this.tvAccountCopy = tvAccountCopy;
    this.tvAccountName = tvAccountName;
    this.tvAccountTitle = tvAccountTitle;
    this.tvAmount = tvAmount;
    this.tvAmountTitle = tvAmountTitle;
    this.tvBankCopy = tvBankCopy;
    this.tvBankName = tvBankName;
    this.tvBankTitle = tvBankTitle;
    this.tvContract = tvContract;
    this.tvExamineState = tvExamineState;
    this.tvIllustrate = tvIllustrate;
    this.tvPayTypeTitle = tvPayTypeTitle;
    this.tvPayeeCopy = tvPayeeCopy;
    this.tvPayeeName = tvPayeeName;
    this.tvPayeeTitle = tvPayeeTitle;
    this.tvPhone = tvPhone;
    this.tvPhoneTitle = tvPhoneTitle;
    this.tvPlatformService = tvPlatformService;
    this.tvProof = tvProof;
    this.tvSubmit = tvSubmit;
    this.tvTransferTips = tvTransferTips;
  }

  @NonNull
  public static TransferPayFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and delegates to the deprecated four-argument overload. A
    // root with attachToRoot false still supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static TransferPayFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates with the given root and attach flag; the binding it returns is cast
    // to TransferPayFragmentBinding.
    return ViewDataBinding.<TransferPayFragmentBinding>inflateInternal(inflater, R.layout.transfer_pay_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static TransferPayFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must attach the returned root itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static TransferPayFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same path with a null root and attachToRoot false fixed; the component is passed through
    // unchanged.
    return ViewDataBinding.<TransferPayFragmentBinding>inflateInternal(inflater, R.layout.transfer_pay_fragment, null, false, component);
  }

  @NonNull
  public static TransferPayFragmentBinding bind(@NonNull View view) {
    // Binds an already inflated view tree from this layout, such as one a fragment created, using
    // the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static TransferPayFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to ViewDataBinding's protected static bind with this layout id and casts the
    // result. The cast assumes the binding returned for this layout is a
    // TransferPayFragmentBinding.
    return (TransferPayFragmentBinding)bind(component, view, R.layout.transfer_pay_fragment);
  }
}
