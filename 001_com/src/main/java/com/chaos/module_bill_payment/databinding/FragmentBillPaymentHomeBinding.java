/*
 * Abstract binding for the fragment_bill_payment_home layout that holds final references to six of
 * its views: three text views, a linear layout and two recycler views. Factories without a
 * component argument pass DataBindingUtil.getDefaultComponent() to the overload that takes one.
 * Only those overloads hand R.layout.fragment_bill_payment_home to ViewDataBinding for inflation
 * or binding. The concrete subclass built by those calls fills the fields through the protected
 * constructor.
 */
package com.chaos.module_bill_payment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.chaos.module_bill_payment.R;

public abstract class FragmentBillPaymentHomeBinding extends ViewDataBinding {
  @NonNull
  public final TextView addPaymentTitle;

  @NonNull
  public final LinearLayout noticeLayout;

  @NonNull
  public final TextView noticeTv;

  @NonNull
  public final TextView recentPaymentTitle;

  @NonNull
  public final RecyclerView rvCategory;

  @NonNull
  public final RecyclerView rvRecentPayment;

  /**
   * The subclass must pass views in exactly this parameter order. Several share a type (three
   * TextViews, two RecyclerViews), so a swapped argument still compiles but wires the wrong view.
   */
  protected FragmentBillPaymentHomeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView addPaymentTitle, LinearLayout noticeLayout, TextView noticeTv,
      TextView recentPaymentTitle, RecyclerView rvCategory, RecyclerView rvRecentPayment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addPaymentTitle = addPaymentTitle;
    this.noticeLayout = noticeLayout;
    this.noticeTv = noticeTv;
    this.recentPaymentTitle = recentPaymentTitle;
    this.rvCategory = rvCategory;
    this.rvRecentPayment = rvRecentPayment;
  }

  @NonNull
  public static FragmentBillPaymentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBillPaymentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated layout is added to root. Otherwise root, which may be
    // null, only supplies layout parameters.
    return ViewDataBinding.<FragmentBillPaymentHomeBinding>inflateInternal(inflater, R.layout.fragment_bill_payment_home, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBillPaymentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBillPaymentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must add the returned root view to a container.
    return ViewDataBinding.<FragmentBillPaymentHomeBinding>inflateInternal(inflater, R.layout.fragment_bill_payment_home, null, false, component);
  }

  public static FragmentBillPaymentHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBillPaymentHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a fragment_bill_payment_home layout.
    return (FragmentBillPaymentHomeBinding)bind(component, view, R.layout.fragment_bill_payment_home);
  }
}
