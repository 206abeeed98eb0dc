/*
 * Holds typed references to the views of the customer_service_view layout: four RelativeLayouts
 * and six TextViews under a LinearLayout root. inflate creates the view tree from the resource and
 * hands its root to bind. bind resolves each child by ID, in declaration order, and returns an
 * immutable holder. Several IDs, such as tv_cellcard_phone and tv_merchant_title, are also used by
 * CustomerServiceSelectBinding. Each binding searches only below its own root, so the shared IDs
 * do not collide.
 */
package com.chaos.module_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.module_shop.R;

public final class CustomerServiceViewBinding implements ViewBinding {
  /**
   * Private; getRoot returns it typed as LinearLayout, matching the cast done in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * RelativeLayout containers come first in the lookup order, so a missing container is reported
   * before any missing TextView.
   */
  @NonNull
  public final RelativeLayout relCellcardPhone;

  @NonNull
  public final RelativeLayout relMerchant;

  @NonNull
  public final RelativeLayout relMetfoneServicePhone;

  @NonNull
  public final RelativeLayout relSmartServicePhone;

  @NonNull
  public final TextView tvCellcardPhone;

  @NonNull
  public final TextView tvMerchantPhone;

  @NonNull
  public final TextView tvMerchantTitle;

  @NonNull
  public final TextView tvMetfoneServicePhone;

  @NonNull
  public final TextView tvPlatformServiceTitle;

  @NonNull
  public final TextView tvSmartServicePhone;

  private CustomerServiceViewBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout relCellcardPhone, @NonNull RelativeLayout relMerchant,
      @NonNull RelativeLayout relMetfoneServicePhone, @NonNull RelativeLayout relSmartServicePhone,
      @NonNull TextView tvCellcardPhone, @NonNull TextView tvMerchantPhone,
      @NonNull TextView tvMerchantTitle, @NonNull TextView tvMetfoneServicePhone,
      @NonNull TextView tvPlatformServiceTitle, @NonNull TextView tvSmartServicePhone) {
    this.rootView = rootView;
    this.relCellcardPhone = relCellcardPhone;
    this.relMerchant = relMerchant;
    this.relMetfoneServicePhone = relMetfoneServicePhone;
    this.relSmartServicePhone = relSmartServicePhone;
    this.tvCellcardPhone = tvCellcardPhone;
    this.tvMerchantPhone = tvMerchantPhone;
    this.tvMerchantTitle = tvMerchantTitle;
    this.tvMetfoneServicePhone = tvMetfoneServicePhone;
    this.tvPlatformServiceTitle = tvPlatformServiceTitle;
    this.tvSmartServicePhone = tvSmartServicePhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomerServiceViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent: no container layout params are applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomerServiceViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, and attaching is done separately below. With a null
    // parent, attachToParent must be false, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.customer_service_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomerServiceViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Each findChildViewById call searches below rootView. On the first null result, the break
    // leaves id holding that view's ID. For example, if rel_metfone_service_phone is absent, id is
    // R.id.rel_metfone_service_phone, and the TextView lookups after it never run.
    missingId: {
      id = R.id.rel_cellcard_phone;
      RelativeLayout relCellcardPhone = ViewBindings.findChildViewById(rootView, id);
      if (relCellcardPhone == null) {
        break missingId;
      }

      id = R.id.rel_merchant;
      RelativeLayout relMerchant = ViewBindings.findChildViewById(rootView, id);
      if (relMerchant == null) {
        break missingId;
      }

      id = R.id.rel_metfone_service_phone;
      RelativeLayout relMetfoneServicePhone = ViewBindings.findChildViewById(rootView, id);
      if (relMetfoneServicePhone == null) {
        break missingId;
      }

      id = R.id.rel_smart_service_phone;
      RelativeLayout relSmartServicePhone = ViewBindings.findChildViewById(rootView, id);
      if (relSmartServicePhone == null) {
        break missingId;
      }

      id = R.id.tv_cellcard_phone;
      TextView tvCellcardPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvCellcardPhone == null) {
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

      // The root is cast to LinearLayout; a layout with a different root type fails here with
      // ClassCastException.
      return new CustomerServiceViewBinding((LinearLayout) rootView, relCellcardPhone, relMerchant,
          relMetfoneServicePhone, relSmartServicePhone, tvCellcardPhone, tvMerchantPhone,
          tvMerchantTitle, tvMetfoneServicePhone, tvPlatformServiceTitle, tvSmartServicePhone);
    }
    // Only reached through a break; the resource name makes the exception text identify the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
