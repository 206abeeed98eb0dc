/*
 * Holds typed references to the views of the cash_pay_way_scan_layout layout, whose root is a
 * ConstraintLayout. Both inflate overloads inflate that layout and then call bind, which can also
 * be called directly on a root that was inflated elsewhere. bind looks up each required child by
 * id in a fixed order and builds the holder only after every lookup has succeeded. The first
 * missing child aborts the bind with a NullPointerException that names its id. All fields are
 * final, so a holder keeps pointing at the views that were found at bind time.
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

public final class CashPayWayScanLayoutBinding implements ViewBinding {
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
   * This is not a separate child: bind fills it with the root view itself, so payScanCl and
   * getRoot() return the same object.
   */
  @NonNull
  public final ConstraintLayout payScanCl;

  @NonNull
  public final View vClickScan;

  private CashPayWayScanLayoutBinding(@NonNull ConstraintLayout rootView,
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
  public static CashPayWayScanLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not resolved against any container, and
    // the view stays detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CashPayWayScanLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so the parent only supplies layout params; attaching
    // happens by hand below. For that reason, passing attachToParent as true also requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.cash_pay_way_scan_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CashPayWayScanLayoutBinding bind(@NonNull View rootView) {
    // id always holds the id that was looked up last, so after a break it names exactly the view
    // that was missing.
    int id;
    // Each failed lookup breaks out of this labelled block and skips the constructor call, landing
    // on the exception below.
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

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      ConstraintLayout payScanCl = (ConstraintLayout) rootView;

      id = R.id.v_click_scan;
      View vClickScan = ViewBindings.findChildViewById(rootView, id);
      if (vClickScan == null) {
        break missingId;
      }

      return new CashPayWayScanLayoutBinding((ConstraintLayout) rootView, cashOnScan,
          cashOnScanContent, checkedIvScan, igvCashOnScan, payScanCl, vClickScan);
    }
    // This is reached only through a break. getResourceName turns the numeric id into its full
    // package:type/name text, for example one ending in id/v_click_scan when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
