/*
 * Gives typed access to ten views of the fragment_trasfer_detail layout and provides static ways
 * to create that access. The views include the amount, status and type-name texts, a detail info
 * list, a divider view named line, and a withdraw-code group with its title, value, tips and copy
 * icon. Inflating goes through ViewDataBinding.inflateInternal with
 * R.layout.fragment_trasfer_detail, and binding goes through ViewDataBinding.bind. The overloads
 * without a component argument pass DataBindingUtil.getDefaultComponent() on.
 */
package com.chaos.module_coolcash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chaos.module_coolcash.R;

/**
 * Exposes the views of fragment_trasfer_detail.
 */
public abstract class FragmentTrasferDetailBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView amountTv;

  @NonNull
  public final android.widget.ImageView copyIv;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView detailInfoRecycle;

  /**
   * ConstraintLayout that contains the withdraw-code views; it is a separate field from
   * withdrawCodeTitle, withdrawCodeValue, withdrawTips and copyIv.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout layoutWithdrawCode;

  /**
   * Declared as a plain View, not a TextView or ImageView, so only View methods are available on
   * it without a cast.
   */
  @NonNull
  public final android.view.View line;

  @NonNull
  public final android.widget.TextView statusTv;

  @NonNull
  public final android.widget.TextView typeNameTv;

  @NonNull
  public final android.widget.TextView withdrawCodeTitle;

  @NonNull
  public final android.widget.TextView withdrawCodeValue;

  @NonNull
  public final android.widget.TextView withdrawTips;

  /**
   * Parameters follow the field order, amountTv through withdrawTips, and each is assigned to the
   * field of the same name. A subclass must pass the views in this order.
   */
  protected FragmentTrasferDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView amountTv,
      android.widget.ImageView copyIv,
      androidx.recyclerview.widget.RecyclerView detailInfoRecycle,
      androidx.constraintlayout.widget.ConstraintLayout layoutWithdrawCode,
      android.view.View line,
      android.widget.TextView statusTv,
      android.widget.TextView typeNameTv,
      android.widget.TextView withdrawCodeTitle,
      android.widget.TextView withdrawCodeValue,
      android.widget.TextView withdrawTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amountTv = amountTv;
    this.copyIv = copyIv;
    this.detailInfoRecycle = detailInfoRecycle;
    this.layoutWithdrawCode = layoutWithdrawCode;
    this.line = line;
    this.statusTv = statusTv;
    this.typeNameTv = typeNameTv;
    this.withdrawCodeTitle = withdrawCodeTitle;
    this.withdrawCodeValue = withdrawCodeValue;
    this.withdrawTips = withdrawTips;
  }

  @NonNull
  public static FragmentTrasferDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; root and attachToRoot are passed unchanged to the
    // four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTrasferDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true and root is non-null, the inflated tree is added to root.
    return ViewDataBinding.<FragmentTrasferDetailBinding>inflateInternal(inflater, R.layout.fragment_trasfer_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTrasferDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, via the two-argument overload with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTrasferDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so attaching the returned root view is left to the caller.
    return ViewDataBinding.<FragmentTrasferDetailBinding>inflateInternal(inflater, R.layout.fragment_trasfer_detail, null, false, component);
  }

  public static FragmentTrasferDetailBinding bind(@NonNull View view) {
    // Binds an existing view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTrasferDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds the binding by the fragment_trasfer_detail layout id; the cast assumes view is that
    // layout's root.
    return (FragmentTrasferDetailBinding)bind(component, view, R.layout.fragment_trasfer_detail);
  }
}
