/*
 * Holds typed references to the text, image and container views of the
 * cash_pay_way_offline_layout, so callers reach them without repeated lookups. The inflate methods
 * create the tree and pass its root to bind, which resolves each child by id and stops at the
 * first one missing. When every lookup succeeds, bind builds the instance through the private
 * constructor. payScanCl is never looked up: it is the root view itself, so payScanCl and
 * getRoot() return the same object.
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
import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLTextView;

public final class CashPayWayOfflineLayoutBinding implements ViewBinding {
  /**
   * Root of the inflated tree. Bind casts it to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cashOnDeliveryTip;

  @NonNull
  public final TextView cashOnScan;

  @NonNull
  public final TextView cashOnScanContent;

  @NonNull
  public final ImageView checkedIvScan;

  @NonNull
  public final BLConstraintLayout clCashOnDeliveryTip;

  @NonNull
  public final ImageView igvCashOnScan;

  @NonNull
  public final View payOfflineClCover;

  /**
   * Same object as rootView, because bind assigns the root directly instead of searching for a
   * child.
   */
  @NonNull
  public final ConstraintLayout payScanCl;

  @NonNull
  public final View vClickScan;

  @NonNull
  public final BLTextView wmCashOnDeliveryTip;

  /**
   * Private so that instances come only from bind, after every lookup has succeeded.
   */
  private CashPayWayOfflineLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cashOnDeliveryTip, @NonNull TextView cashOnScan,
      @NonNull TextView cashOnScanContent, @NonNull ImageView checkedIvScan,
      @NonNull BLConstraintLayout clCashOnDeliveryTip, @NonNull ImageView igvCashOnScan,
      @NonNull View payOfflineClCover, @NonNull ConstraintLayout payScanCl,
      @NonNull View vClickScan, @NonNull BLTextView wmCashOnDeliveryTip) {
    this.rootView = rootView;
    this.cashOnDeliveryTip = cashOnDeliveryTip;
    this.cashOnScan = cashOnScan;
    this.cashOnScanContent = cashOnScanContent;
    this.checkedIvScan = checkedIvScan;
    this.clCashOnDeliveryTip = clCashOnDeliveryTip;
    this.igvCashOnScan = igvCashOnScan;
    this.payOfflineClCover = payOfflineClCover;
    this.payScanCl = payScanCl;
    this.vClickScan = vClickScan;
    this.wmCashOnDeliveryTip = wmCashOnDeliveryTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's XML layout params are not resolved against a container
   * and the view stays detached.
   */
  @NonNull
  public static CashPayWayOfflineLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent as true needs a non-null parent, because addView is called on it.
   */
  @NonNull
  public static CashPayWayOfflineLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the layout root rather than the parent, and the layout
    // root is what bind needs.
    View root = inflater.inflate(R.layout.cash_pay_way_offline_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout, or the casts for payScanCl and for the constructor throw
   * ClassCastException.
   */
  @NonNull
  public static CashPayWayOfflineLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // Each failed lookup breaks out of this block with id holding the id that was not found.
    missingId: {
      id = R.id.cash_on_delivery_tip;
      TextView cashOnDeliveryTip = ViewBindings.findChildViewById(rootView, id);
      if (cashOnDeliveryTip == null) {
        break missingId;
      }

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

      id = R.id.cl_cash_on_delivery_tip;
      BLConstraintLayout clCashOnDeliveryTip = ViewBindings.findChildViewById(rootView, id);
      if (clCashOnDeliveryTip == null) {
        break missingId;
      }

      id = R.id.igv_cash_on_scan;
      ImageView igvCashOnScan = ViewBindings.findChildViewById(rootView, id);
      if (igvCashOnScan == null) {
        break missingId;
      }

      id = R.id.pay_offline_cl_cover;
      View payOfflineClCover = ViewBindings.findChildViewById(rootView, id);
      if (payOfflineClCover == null) {
        break missingId;
      }

      // The root's own id is never searched for. A root that is not a ConstraintLayout fails here
      // with ClassCastException, before v_click_scan and wm_cash_on_delivery_tip are checked.
      ConstraintLayout payScanCl = (ConstraintLayout) rootView;

      id = R.id.v_click_scan;
      View vClickScan = ViewBindings.findChildViewById(rootView, id);
      if (vClickScan == null) {
        break missingId;
      }

      id = R.id.wm_cash_on_delivery_tip;
      BLTextView wmCashOnDeliveryTip = ViewBindings.findChildViewById(rootView, id);
      if (wmCashOnDeliveryTip == null) {
        break missingId;
      }

      return new CashPayWayOfflineLayoutBinding((ConstraintLayout) rootView, cashOnDeliveryTip,
          cashOnScan, cashOnScanContent, checkedIvScan, clCashOnDeliveryTip, igvCashOnScan,
          payOfflineClCover, payScanCl, vClickScan, wmCashOnDeliveryTip);
    }
    // For example, a layout without v_click_scan ends here with a message naming that id in the
    // package:id/v_click_scan form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
