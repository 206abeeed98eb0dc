/*
 * Holds final references to the eleven id-bearing views of fragment_receive_qr_code. Among them
 * are amount and currency text views, the QR ImageView, a ToggleButton and three ConstraintLayout
 * sections. Static factories build the binding by inflating that layout or by binding a view
 * already inflated from it. Overloads without a component pass DataBindingUtil's default component
 * to the deprecated overloads, which give R.layout.fragment_receive_qr_code to ViewDataBinding.
 * Each view is assigned once in the protected constructor.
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
 * Exposes the views of fragment_receive_qr_code.
 */
public abstract class FragmentReceiveQrCodeBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView amountSetTv;

  @NonNull
  public final android.widget.TextView amountTv;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout billsLayout;

  @NonNull
  public final android.widget.TextView codeSaveTv;

  @NonNull
  public final android.widget.TextView currencyTv;

  @NonNull
  public final android.widget.TextView limitAmountTv;

  @NonNull
  public final android.widget.TextView nameTv;

  @NonNull
  public final android.widget.ImageView receivingQrIv;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout saveMerchantCodeLayout;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout statementLayout;

  @NonNull
  public final android.widget.ToggleButton switchTb;

  /**
   * Arguments follow the field order. Six are TextViews and three are ConstraintLayouts, so a
   * subclass that passes two of the same type in swapped order still compiles but wires the wrong
   * view to the field.
   */
  protected FragmentReceiveQrCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView amountSetTv,
      android.widget.TextView amountTv,
      androidx.constraintlayout.widget.ConstraintLayout billsLayout,
      android.widget.TextView codeSaveTv,
      android.widget.TextView currencyTv,
      android.widget.TextView limitAmountTv,
      android.widget.TextView nameTv,
      android.widget.ImageView receivingQrIv,
      androidx.constraintlayout.widget.ConstraintLayout saveMerchantCodeLayout,
      androidx.constraintlayout.widget.ConstraintLayout statementLayout,
      android.widget.ToggleButton switchTb) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amountSetTv = amountSetTv;
    this.amountTv = amountTv;
    this.billsLayout = billsLayout;
    this.codeSaveTv = codeSaveTv;
    this.currencyTv = currencyTv;
    this.limitAmountTv = limitAmountTv;
    this.nameTv = nameTv;
    this.receivingQrIv = receivingQrIv;
    this.saveMerchantCodeLayout = saveMerchantCodeLayout;
    this.statementLayout = statementLayout;
    this.switchTb = switchTb;
  }

  @NonNull
  public static FragmentReceiveQrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentReceiveQrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated tree to root; false with a non-null root uses it only
    // for layout params.
    return ViewDataBinding.<FragmentReceiveQrCodeBinding>inflateInternal(inflater, R.layout.fragment_receive_qr_code, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentReceiveQrCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentReceiveQrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attachment, the root is returned on its own for the caller to place.
    return ViewDataBinding.<FragmentReceiveQrCodeBinding>inflateInternal(inflater, R.layout.fragment_receive_qr_code, null, false, component);
  }

  public static FragmentReceiveQrCodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentReceiveQrCodeBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a tree already inflated from this layout instead of inflating, and casts the library
    // result to this type.
    return (FragmentReceiveQrCodeBinding)bind(component, view, R.layout.fragment_receive_qr_code);
  }
}
