/*
 * Holds typed references to the four id'd views of the fragment_entertainment_payment layout, a
 * banner ImageView, a title and a content TextView and a RecyclerView, and offers static factories
 * that produce them. The inflate overloads build new views from the layout resource, while bind
 * wraps a view tree that already exists. The overloads without a component argument pass
 * DataBindingUtil's default component on. A subclass supplies the looked-up views through the
 * protected constructor, which only stores them.
 */
package com.chaos.module_bill_payment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.chaos.module_bill_payment.R;

public abstract class FragmentEntertainmentPaymentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBanner;

  @NonNull
  public final RecyclerView rvEntertainment;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  /**
   * _localFieldCount tells the base class how many observable fields it will track. The view
   * arguments arrive already found and cast by the subclass, and each is stored unchanged.
   */
  protected FragmentEntertainmentPaymentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivBanner, RecyclerView rvEntertainment, TextView tvContent,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBanner = ivBanner;
    this.rvEntertainment = rvEntertainment;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static FragmentEntertainmentPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated views are added to root; when false, root only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEntertainmentPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id passed here decides which concrete binding inflateInternal builds, and so what
    // this method returns.
    return ViewDataBinding.<FragmentEntertainmentPaymentBinding>inflateInternal(inflater, R.layout.fragment_entertainment_payment, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEntertainmentPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller has to add the returned root
    // view to a hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEntertainmentPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentEntertainmentPaymentBinding>inflateInternal(inflater, R.layout.fragment_entertainment_payment, null, false, component);
  }

  @NonNull
  public static FragmentEntertainmentPaymentBinding bind(@NonNull View view) {
    // Wraps views that were already inflated from this layout instead of inflating new ones.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEntertainmentPaymentBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentEntertainmentPaymentBinding)bind(component, view, R.layout.fragment_entertainment_payment);
  }
}
