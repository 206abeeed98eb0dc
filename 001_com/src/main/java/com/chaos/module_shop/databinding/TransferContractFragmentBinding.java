/*
 * Abstract data-binding base for the transfer_contract_fragment layout, exposing eleven views:
 * three ImageViews, three ConstraintLayouts, three RecyclerViews and two TextViews. Its static
 * inflate and bind factories pass the layout id to the ViewDataBinding helpers, which return
 * whichever binding the data-binding library maps to that layout. The non-deprecated overloads all
 * pass DataBindingUtil.getDefaultComponent() down to the deprecated overloads that take an
 * explicit component. Concrete subclasses must pass the views to the constructor in its parameter
 * order, which is alphabetical by field name and not the order of the views in the layout.
 */
package com.chaos.module_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.chaos.module_shop.R;

public abstract class TransferContractFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivOther;

  @NonNull
  public final ImageView ivPhone;

  @NonNull
  public final ImageView ivTelegram;

  @NonNull
  public final ConstraintLayout layoutCall;

  @NonNull
  public final ConstraintLayout layoutOther;

  @NonNull
  public final ConstraintLayout layoutTelegram;

  @NonNull
  public final RecyclerView rvOtherContract;

  @NonNull
  public final RecyclerView rvPhone;

  @NonNull
  public final RecyclerView rvTelegram;

  @NonNull
  public final TextView tvCall;

  @NonNull
  public final TextView tvPhone;

  /**
   * The arguments fill the public final fields one to one. _localFieldCount tells ViewDataBinding
   * how many observable fields a subclass tracks.
   */
  protected TransferContractFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivOther, ImageView ivPhone, ImageView ivTelegram, ConstraintLayout layoutCall,
      ConstraintLayout layoutOther, ConstraintLayout layoutTelegram, RecyclerView rvOtherContract,
      RecyclerView rvPhone, RecyclerView rvTelegram, TextView tvCall, TextView tvPhone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivOther = ivOther;
    this.ivPhone = ivPhone;
    this.ivTelegram = ivTelegram;
    this.layoutCall = layoutCall;
    this.layoutOther = layoutOther;
    this.layoutTelegram = layoutTelegram;
    this.rvOtherContract = rvOtherContract;
    this.rvPhone = rvPhone;
    this.rvTelegram = rvTelegram;
    this.tvCall = tvCall;
    this.tvPhone = tvPhone;
  }

  @NonNull
  public static TransferContractFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component. Passing a root with
    // attachToRoot false still applies that root's layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static TransferContractFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout with the given root and attach flag and returns the
    // binding of the cast type; the component is handed to the binding it creates.
    return ViewDataBinding.<TransferContractFragmentBinding>inflateInternal(inflater, R.layout.transfer_contract_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static TransferContractFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the result is detached and its root has no container-derived layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static TransferContractFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same path as the overload above, but with a null root and attachToRoot false fixed.
    return ViewDataBinding.<TransferContractFragmentBinding>inflateInternal(inflater, R.layout.transfer_contract_fragment, null, false, component);
  }

  @NonNull
  public static TransferContractFragmentBinding bind(@NonNull View view) {
    // Use this for a view that already exists, such as one inflated by a fragment, rather than
    // inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static TransferContractFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Calls ViewDataBinding's protected static bind with this layout id; the cast assumes that the
    // binding returned for this layout is a TransferContractFragmentBinding.
    return (TransferContractFragmentBinding)bind(component, view, R.layout.transfer_contract_fragment);
  }
}
