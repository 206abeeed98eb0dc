/*
 * Declares the typed binding for fragment_customer_code_input with fourteen view fields: four
 * EditTexts (amountEt, customerNumEt, noteEt and phoneEt), several TextViews, a ScrollView and a
 * ConstraintLayout. FragmentCustomerCodeInputBindingImpl looks these views up and passes them to
 * the protected constructor in alphabetical field order. The static inflate and bind methods
 * create instances with DataBindingUtil's default component or an explicit one.
 */
package com.chaos.module_bill_payment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.chaos.module_bill_payment.R;

/**
 * Binding for R.layout.fragment_customer_code_input; the public fields are the views of that layout that carry an id.
 */
public abstract class FragmentCustomerCodeInputBinding extends ViewDataBinding {
  @NonNull
  public final TextView amountCurrencyTv;

  /**
   * Declared as a plain EditText, so code that uses this field sees only EditText methods, even if
   * the layout uses a subclass.
   */
  @NonNull
  public final EditText amountEt;

  @NonNull
  public final TextView currencyTitle;

  @NonNull
  public final TextView currencyTv;

  @NonNull
  public final EditText customerNumEt;

  @NonNull
  public final TextView customerNumTitle;

  /**
   * layoutRoot is the view with id layout_root, not the binding's root; getRoot() returns the
   * outer FrameLayout that the Impl maps at index 0.
   */
  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final EditText noteEt;

  @NonNull
  public final TextView noteTitle;

  @NonNull
  public final TextView payTo;

  @NonNull
  public final EditText phoneEt;

  @NonNull
  public final TextView phoneTitle;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView submitTv;

  /**
   * The parameter order must match the Impl's casts of slots 1 to 14. Swapping two parameters of
   * the same type would still compile but would bind the wrong views.
   */
  protected FragmentCustomerCodeInputBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView amountCurrencyTv, EditText amountEt, TextView currencyTitle, TextView currencyTv, EditText customerNumEt, TextView customerNumTitle, ConstraintLayout layoutRoot, EditText noteEt, TextView noteTitle, TextView payTo, EditText phoneEt, TextView phoneTitle, ScrollView scrollView, TextView submitTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amountCurrencyTv = amountCurrencyTv;
    this.amountEt = amountEt;
    this.currencyTitle = currencyTitle;
    this.currencyTv = currencyTv;
    this.customerNumEt = customerNumEt;
    this.customerNumTitle = customerNumTitle;
    this.layoutRoot = layoutRoot;
    this.noteEt = noteEt;
    this.noteTitle = noteTitle;
    this.payTo = payTo;
    this.phoneEt = phoneEt;
    this.phoneTitle = phoneTitle;
    this.scrollView = scrollView;
    this.submitTv = submitTv;
  }

  @NonNull
  public static FragmentCustomerCodeInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCustomerCodeInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes R.layout.fragment_customer_code_input, which the mapper resolves to
    // FragmentCustomerCodeInputBindingImpl.
    return ViewDataBinding.<FragmentCustomerCodeInputBinding>inflateInternal(inflater, R.layout.fragment_customer_code_input, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCustomerCodeInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCustomerCodeInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCustomerCodeInputBinding>inflateInternal(inflater, R.layout.fragment_customer_code_input, null, false, component);
  }

  public static FragmentCustomerCodeInputBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCustomerCodeInputBinding bind(@NonNull View view, @Nullable Object component) {
    // Throws if the view's tag is not "layout/fragment_customer_code_input_0", as the mapper
    // checks.
    return (FragmentCustomerCodeInputBinding)bind(component, view, R.layout.fragment_customer_code_input);
  }
}
