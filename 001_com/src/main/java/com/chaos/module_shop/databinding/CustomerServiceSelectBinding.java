/*
 * Holds typed references to the eleven TextViews of the customer_service_select layout under its
 * LinearLayout root. Both inflate methods turn the layout resource into views and pass the root to
 * bind. bind looks up every child by ID in a fixed order and builds an immutable holder whose
 * public fields callers then read or fill. Because bind is the only place the IDs are checked, a
 * renamed or removed ID fails at bind time, not later when a field is used.
 */
package com.chaos.module_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.module_shop.R;

public final class CustomerServiceSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final TextView tvCellcardPhone;

  @NonNull
  public final TextView tvCellcardTitle;

  @NonNull
  public final TextView tvMerchantPhone;

  @NonNull
  public final TextView tvMerchantTitle;

  @NonNull
  public final TextView tvMetfoneServicePhone;

  @NonNull
  public final TextView tvMetfoneTitle;

  @NonNull
  public final TextView tvPlatformServiceTitle;

  @NonNull
  public final TextView tvSmartServicePhone;

  @NonNull
  public final TextView tvSmartTitle;

  @NonNull
  public final TextView tvTitle;

  private CustomerServiceSelectBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelTv,
      @NonNull TextView tvCellcardPhone, @NonNull TextView tvCellcardTitle,
      @NonNull TextView tvMerchantPhone, @NonNull TextView tvMerchantTitle,
      @NonNull TextView tvMetfoneServicePhone, @NonNull TextView tvMetfoneTitle,
      @NonNull TextView tvPlatformServiceTitle, @NonNull TextView tvSmartServicePhone,
      @NonNull TextView tvSmartTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cancelTv = cancelTv;
    this.tvCellcardPhone = tvCellcardPhone;
    this.tvCellcardTitle = tvCellcardTitle;
    this.tvMerchantPhone = tvMerchantPhone;
    this.tvMerchantTitle = tvMerchantTitle;
    this.tvMetfoneServicePhone = tvMetfoneServicePhone;
    this.tvMetfoneTitle = tvMetfoneTitle;
    this.tvPlatformServiceTitle = tvPlatformServiceTitle;
    this.tvSmartServicePhone = tvSmartServicePhone;
    this.tvSmartTitle = tvSmartTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static CustomerServiceSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomerServiceSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done by hand below, so attachToParent
    // true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.customer_service_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomerServiceSelectBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Every lookup uses ViewBindings.findChildViewById, which searches below rootView. The
    // labelled block lets a failed lookup skip the constructor call while id still holds the
    // failing ID. For example, if tv_merchant_phone is absent, the first three lookups succeed, id
    // becomes R.id.tv_merchant_phone, and the exception names that resource.
    missingId: {
      id = R.id.cancel_tv;
      TextView cancelTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.tv_cellcard_phone;
      TextView tvCellcardPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvCellcardPhone == null) {
        break missingId;
      }

      id = R.id.tv_cellcard_title;
      TextView tvCellcardTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCellcardTitle == null) {
        break missingId;
      }

      id = R.id.tv_merchant_phone;
      TextView tvMerchantPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvMerchantPhone == null) {
        break missingId;
      }

      id = R.id.tv_merchant_title;
      TextView tvMerchantTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMerchantTitle == null) {
        break missingId;
      }

      id = R.id.tv_metfone_service_phone;
      TextView tvMetfoneServicePhone = ViewBindings.findChildViewById(rootView, id);
      if (tvMetfoneServicePhone == null) {
        break missingId;
      }

      id = R.id.tv_metfone_title;
      TextView tvMetfoneTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMetfoneTitle == null) {
        break missingId;
      }

      id = R.id.tv_platform_service_title;
      TextView tvPlatformServiceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPlatformServiceTitle == null) {
        break missingId;
      }

      id = R.id.tv_smart_service_phone;
      TextView tvSmartServicePhone = ViewBindings.findChildViewById(rootView, id);
      if (tvSmartServicePhone == null) {
        break missingId;
      }

      id = R.id.tv_smart_title;
      TextView tvSmartTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSmartTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout; any other root type throws ClassCastException
      // here, even after every child lookup has passed.
      return new CustomerServiceSelectBinding((LinearLayout) rootView, cancelTv, tvCellcardPhone,
          tvCellcardTitle, tvMerchantPhone, tvMerchantTitle, tvMetfoneServicePhone,
          tvMetfoneTitle, tvPlatformServiceTitle, tvSmartServicePhone, tvSmartTitle, tvTitle);
    }
    // Only reached through a break. It turns the numeric ID into its package:type/name form so the
    // message names the missing view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
