/*
 * Binds the views of the cash_pay_way_scan_qrcode_layout layout to final typed fields, using the
 * same ids and field set as the plain scan layout holder. Each inflate path inflates the layout
 * detached, attaches it by hand if asked, and hands the root to bind. bind looks up five ids in
 * order and reuses the root as payScanCl. It either returns a complete holder or throws a
 * NullPointerException naming the first id it could not find, so no partly filled holder ever
 * escapes.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.module_common_business.R;

public final class CashPayWayScanQrcodeLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cashOnScan;

  @NonNull
  public final TextView cashOnScanContent;

  @NonNull
  public final ImageView checkedIvScan;

  @NonNull
  public final ImageView igvCashOnScan;

  /**
   * The same instance as rootView, because bind assigns the root itself here instead of looking up
   * a child.
   */
  @NonNull
  public final ConstraintLayout payScanCl;

  @NonNull
  public final View vClickScan;

  private CashPayWayScanQrcodeLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cashOnScan, @NonNull TextView cashOnScanContent,
      @NonNull ImageView checkedIvScan, @NonNull ImageView igvCashOnScan,
      @NonNull ConstraintLayout payScanCl, @NonNull View vClickScan) {
    this.rootView = rootView;
    this.cashOnScan = cashOnScan;
    this.cashOnScanContent = cashOnScanContent;
    this.checkedIvScan = checkedIvScan;
    this.igvCashOnScan = igvCashOnScan;
    this.payScanCl = payScanCl;
    this.vClickScan = vClickScan;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CashPayWayScanQrcodeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller receives a detached root and
    // decides where to add it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CashPayWayScanQrcodeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps the return value as the layout's own root rather
    // than the parent. The explicit addView below then needs parent to be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.cash_pay_way_scan_qrcode_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CashPayWayScanQrcodeLayoutBinding bind(@NonNull View rootView) {
    // The current lookup id is recorded before each find, so the error path after the block can
    // report which view broke the bind.
    int id;
    missingId: {
      id = R.id.cash_on_scan;
      TextView cashOnScan = ViewBindings.findChildViewById(rootView, id);
      if (cashOnScan == null) {
        break missingId;
      }

      id = R.id.cash_on_scan_content;
      TextView cashOnScanContent = ViewBindings.findChildViewById(rootView, id);
      if (cashOnScanContent == null) {
        break missingId;
      }

      id = R.id.checked_iv_scan;
      ImageView checkedIvScan = ViewBindings.findChildViewById(rootView, id);
      if (checkedIvScan == null) {
        break missingId;
      }

      id = R.id.igv_cash_on_scan;
      ImageView igvCashOnScan = ViewBindings.findChildViewById(rootView, id);
      if (igvCashOnScan == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast and the one in the constructor call to
      // succeed.
      ConstraintLayout payScanCl = (ConstraintLayout) rootView;

      id = R.id.v_click_scan;
      View vClickScan = ViewBindings.findChildViewById(rootView, id);
      if (vClickScan == null) {
        break missingId;
      }

      return new CashPayWayScanQrcodeLayoutBinding((ConstraintLayout) rootView, cashOnScan,
          cashOnScanContent, checkedIvScan, igvCashOnScan, payScanCl, vClickScan);
    }
    // Converts the id into its resource name, for example one ending in id/checked_iv_scan if that
    // lookup failed, and throws it as a NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
