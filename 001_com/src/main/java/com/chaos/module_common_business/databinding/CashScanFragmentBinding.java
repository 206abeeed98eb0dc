/*
 * Declares the abstract data-binding holder for the cash_scan_fragment layout, with nineteen final
 * view fields covering the title bar, the QR code area, its text rows and the scan tips. Callers
 * obtain an instance only through the static inflate and bind methods. These pass the layout id to
 * the ViewDataBinding helpers, which return the concrete subclass for that layout, such as
 * CashScanFragmentBindingImpl, already filled in. The overloads without a component argument use
 * DataBindingUtil.getDefaultComponent(). The deprecated overloads let the caller pass a component
 * explicitly.
 */
package com.chaos.module_common_business.databinding;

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

import com.chaos.module_common_business.R;

public abstract class CashScanFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backIgv;

  @NonNull
  public final ConstraintLayout clQrCode;

  @NonNull
  public final ConstraintLayout clQrCodeContent;

  @NonNull
  public final ConstraintLayout clQrCodeContentOut;

  @NonNull
  public final ImageView igvQrCode;

  @NonNull
  public final ImageView igvQrCodeBottom;

  @NonNull
  public final ImageView igvQrCodeIcon;

  @NonNull
  public final View titleLine;

  @NonNull
  public final TextView titleTxt;

  @NonNull
  public final TextView tvScanTip;

  @NonNull
  public final TextView tvScanTipContent;

  @NonNull
  public final TextView txtPrice;

  @NonNull
  public final TextView txtQrCodeDownload;

  @NonNull
  public final TextView txtQrCodeOne;

  @NonNull
  public final TextView txtQrCodeOneContent;

  @NonNull
  public final TextView txtQrCodeTwo;

  @NonNull
  public final TextView txtQrCodeTwoContent;

  @NonNull
  public final TextView txtStoreName;

  @NonNull
  public final TextView txtTime;

  /**
   * Only subclasses call this, passing views that were already resolved from the inflated tree.
   * Argument order must match the field order here, since each view arrives by position and not by
   * id.
   */
  protected CashScanFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backIgv, ConstraintLayout clQrCode, ConstraintLayout clQrCodeContent,
      ConstraintLayout clQrCodeContentOut, ImageView igvQrCode, ImageView igvQrCodeBottom,
      ImageView igvQrCodeIcon, View titleLine, TextView titleTxt, TextView tvScanTip,
      TextView tvScanTipContent, TextView txtPrice, TextView txtQrCodeDownload,
      TextView txtQrCodeOne, TextView txtQrCodeOneContent, TextView txtQrCodeTwo,
      TextView txtQrCodeTwoContent, TextView txtStoreName, TextView txtTime) {
    // The base class keeps one observer slot per local field. The implementation passes 0, because
    // this layout watches no observable data.
    super(_bindingComponent, _root, _localFieldCount);
    this.backIgv = backIgv;
    this.clQrCode = clQrCode;
    this.clQrCodeContent = clQrCodeContent;
    this.clQrCodeContentOut = clQrCodeContentOut;
    this.igvQrCode = igvQrCode;
    this.igvQrCodeBottom = igvQrCodeBottom;
    this.igvQrCodeIcon = igvQrCodeIcon;
    this.titleLine = titleLine;
    this.titleTxt = titleTxt;
    this.tvScanTip = tvScanTip;
    this.tvScanTipContent = tvScanTipContent;
    this.txtPrice = txtPrice;
    this.txtQrCodeDownload = txtQrCodeDownload;
    this.txtQrCodeOne = txtQrCodeOne;
    this.txtQrCodeOneContent = txtQrCodeOneContent;
    this.txtQrCodeTwo = txtQrCodeTwo;
    this.txtQrCodeTwoContent = txtQrCodeTwoContent;
    this.txtStoreName = txtStoreName;
    this.txtTime = txtTime;
  }

  @NonNull
  public static CashScanFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates through the data-binding path and not a plain LayoutInflater, so the returned
    // object is the concrete binding registered for cash_scan_fragment.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CashScanFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates the layout, attaches it only if attachToParent is true, and binds
    // the resulting root with the given component.
    return ViewDataBinding.<CashScanFragmentBinding>inflateInternal(inflater, R.layout.cash_scan_fragment, parent, attachToParent, component);
  }

  @NonNull
  public static CashScanFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the no-parent form, so the returned root is detached and its root layout_ attributes
    // are not resolved against any container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CashScanFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is fixed at null and attaching at false, which is why this overload takes no
    // ViewGroup.
    return ViewDataBinding.<CashScanFragmentBinding>inflateInternal(inflater, R.layout.cash_scan_fragment, null, false, component);
  }

  public static CashScanFragmentBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component, so it yields the same binding
    // type as inflate for this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CashScanFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind looks up the binding class by the layout id. The cast narrows the result to
    // this type.
    return (CashScanFragmentBinding)bind(component, view, R.layout.cash_scan_fragment);
  }
}
