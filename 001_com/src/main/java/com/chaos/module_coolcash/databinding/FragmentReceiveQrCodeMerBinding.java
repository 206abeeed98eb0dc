/*
 * Holds final references to eight views of the fragment_receive_qr_code_mer layout and offers
 * static ways to obtain them. The inflate overloads build a new view tree from that layout, while
 * bind attaches to a tree that already exists. Each overload without a component argument fetches
 * DataBindingUtil's default component and forwards to its deprecated twin, which does the work
 * through ViewDataBinding. Because the class is abstract with a protected constructor, a subclass
 * must locate the views and pass them in.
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
 * Exposes the views of fragment_receive_qr_code_mer.
 */
public abstract class FragmentReceiveQrCodeMerBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView amountSetTv;

  @NonNull
  public final android.widget.TextView amountTv;

  @NonNull
  public final android.widget.TextView codeSaveTv;

  @NonNull
  public final android.widget.TextView currencyTv;

  @NonNull
  public final android.widget.TextView nameTv;

  @NonNull
  public final android.widget.ImageView receivingQrIv;

  @NonNull
  public final android.widget.TextView subNameTv;

  @NonNull
  public final android.widget.TextView tvUploadVoucher;

  /**
   * Arguments arrive in the order the subclass resolved them. Each is stored once, and the field
   * count goes on to ViewDataBinding.
   */
  protected FragmentReceiveQrCodeMerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView amountSetTv,
      android.widget.TextView amountTv,
      android.widget.TextView codeSaveTv,
      android.widget.TextView currencyTv,
      android.widget.TextView nameTv,
      android.widget.ImageView receivingQrIv,
      android.widget.TextView subNameTv,
      android.widget.TextView tvUploadVoucher) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amountSetTv = amountSetTv;
    this.amountTv = amountTv;
    this.codeSaveTv = codeSaveTv;
    this.currencyTv = currencyTv;
    this.nameTv = nameTv;
    this.receivingQrIv = receivingQrIv;
    this.subNameTv = subNameTv;
    this.tvUploadVoucher = tvUploadVoucher;
  }

  @NonNull
  public static FragmentReceiveQrCodeMerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a non-null root and attachToRoot false, the root supplies layout parameters only and
    // the new tree is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentReceiveQrCodeMerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_receive_qr_code_mer and returns the binding built
    // for it, typed by the explicit type argument.
    return ViewDataBinding.<FragmentReceiveQrCodeMerBinding>inflateInternal(inflater, R.layout.fragment_receive_qr_code_mer, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentReceiveQrCodeMerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout parameters from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentReceiveQrCodeMerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null and false together, because with no parent there is nothing to attach to.
    return ViewDataBinding.<FragmentReceiveQrCodeMerBinding>inflateInternal(inflater, R.layout.fragment_receive_qr_code_mer, null, false, component);
  }

  public static FragmentReceiveQrCodeMerBinding bind(@NonNull View view) {
    // The view passed in should be the root of a tree inflated from fragment_receive_qr_code_mer.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentReceiveQrCodeMerBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding to build for this view, and the cast narrows
    // its general result to this type.
    return (FragmentReceiveQrCodeMerBinding)bind(component, view, R.layout.fragment_receive_qr_code_mer);
  }
}
