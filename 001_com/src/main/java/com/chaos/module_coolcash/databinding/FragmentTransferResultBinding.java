/*
 * Gives typed access to ten views of the fragment_transfer_result layout and provides static ways
 * to inflate or bind it. The views include the result logo, the money and tips texts, the result
 * info list, the done text, and a withdraw-code group with its copy icon, code value, expiry text
 * and tips. The inflate overloads use R.layout.fragment_transfer_result through
 * ViewDataBinding.inflateInternal, and the bind overloads use ViewDataBinding.bind. The overloads
 * without a component argument fill in DataBindingUtil.getDefaultComponent().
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
 * Exposes the views of fragment_transfer_result.
 */
public abstract class FragmentTransferResultBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView copyIv;

  @NonNull
  public final android.widget.ImageView ivResultLogo;

  /**
   * ConstraintLayout holding the withdraw-code views; it is exposed as its own field, apart from
   * copyIv, withdrawCodeValue, withdrawExpiredTime and withdrawTips.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout layoutWithdrawCode;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvResultInfo;

  @NonNull
  public final android.widget.TextView tvDone;

  @NonNull
  public final android.widget.TextView tvMoney;

  @NonNull
  public final android.widget.TextView tvTips;

  @NonNull
  public final android.widget.TextView withdrawCodeValue;

  @NonNull
  public final android.widget.TextView withdrawExpiredTime;

  @NonNull
  public final android.widget.TextView withdrawTips;

  /**
   * The ten views arrive in the same order as the fields: copyIv first and withdrawTips last. A
   * subclass must pass them in that order, since each parameter is assigned to the field of the
   * same name.
   */
  protected FragmentTransferResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView copyIv,
      android.widget.ImageView ivResultLogo,
      androidx.constraintlayout.widget.ConstraintLayout layoutWithdrawCode,
      androidx.recyclerview.widget.RecyclerView rvResultInfo,
      android.widget.TextView tvDone,
      android.widget.TextView tvMoney,
      android.widget.TextView tvTips,
      android.widget.TextView withdrawCodeValue,
      android.widget.TextView withdrawExpiredTime,
      android.widget.TextView withdrawTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.copyIv = copyIv;
    this.ivResultLogo = ivResultLogo;
    this.layoutWithdrawCode = layoutWithdrawCode;
    this.rvResultInfo = rvResultInfo;
    this.tvDone = tvDone;
    this.tvMoney = tvMoney;
    this.tvTips = tvTips;
    this.withdrawCodeValue = withdrawCodeValue;
    this.withdrawExpiredTime = withdrawExpiredTime;
    this.withdrawTips = withdrawTips;
  }

  @NonNull
  public static FragmentTransferResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Goes through the four-argument form with the default component; root and attachToRoot are
    // passed unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTransferResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true and root is non-null, the inflated layout is added to root.
    return ViewDataBinding.<FragmentTransferResultBinding>inflateInternal(inflater, R.layout.fragment_transfer_result, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTransferResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and attachToRoot false via the two-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTransferResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given here, so layout params that depend on a parent are not resolved, and the
    // caller must attach the root view.
    return ViewDataBinding.<FragmentTransferResultBinding>inflateInternal(inflater, R.layout.fragment_transfer_result, null, false, component);
  }

  public static FragmentTransferResultBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTransferResultBinding bind(@NonNull View view, @Nullable Object component) {
    // Uses the fragment_transfer_result layout id to find the binding; the cast fails if view
    // belongs to another layout.
    return (FragmentTransferResultBinding)bind(component, view, R.layout.fragment_transfer_result);
  }
}
