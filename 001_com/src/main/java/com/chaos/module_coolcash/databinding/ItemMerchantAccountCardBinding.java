/*
 * Connects the item_merchant_account_card layout to eleven typed views under a ConstraintLayout
 * root: a background image, a currency logo and a currency text, a balance title and amount, two
 * nested ConstraintLayouts, and title and amount texts for a frozen amount and a balance-not
 * section. Callers obtain an instance through inflate, which builds the tree and delegates to
 * bind, or through bind on an existing root. bind searches for every child in a fixed order,
 * builds the binding only when all eleven are found, and otherwise throws an exception that names
 * the first id missing.
 */
package com.chaos.module_coolcash.databinding;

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

import com.chaos.module_coolcash.R;

public final class ItemMerchantAccountCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivCyLogo;

  @NonNull
  public final ConstraintLayout layoutBalanceNot;

  @NonNull
  public final ConstraintLayout layoutFrozen;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvBalanceNot;

  @NonNull
  public final TextView tvBalanceNotTitle;

  @NonNull
  public final TextView tvBalanceTitle;

  @NonNull
  public final TextView tvCy;

  @NonNull
  public final TextView tvFrozenAmount;

  @NonNull
  public final TextView tvFrozenTitle;

  /**
   * Private, and called only from bind after every lookup has succeeded, so each field is non-null
   * once an instance exists.
   */
  private ItemMerchantAccountCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBg, @NonNull ImageView ivCyLogo,
      @NonNull ConstraintLayout layoutBalanceNot, @NonNull ConstraintLayout layoutFrozen,
      @NonNull TextView tvBalance, @NonNull TextView tvBalanceNot,
      @NonNull TextView tvBalanceNotTitle, @NonNull TextView tvBalanceTitle, @NonNull TextView tvCy,
      @NonNull TextView tvFrozenAmount, @NonNull TextView tvFrozenTitle) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.ivCyLogo = ivCyLogo;
    this.layoutBalanceNot = layoutBalanceNot;
    this.layoutFrozen = layoutFrozen;
    this.tvBalance = tvBalance;
    this.tvBalanceNot = tvBalanceNot;
    this.tvBalanceNotTitle = tvBalanceNotTitle;
    this.tvBalanceTitle = tvBalanceTitle;
    this.tvCy = tvCy;
    this.tvFrozenAmount = tvFrozenAmount;
    this.tvFrozenTitle = tvFrozenTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMerchantAccountCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or attaching, so the card root is returned detached and without
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMerchantAccountCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, so the parent only supplies layout
    // params; attaching happens in the next step and needs parent to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_merchant_account_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMerchantAccountCardBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block gives all eleven lookups a single failure path. id is reassigned before
    // each search and is never changed after a break, so the exception names the view that failed.
    // For example, if iv_bg and iv_cy_logo are found but layout_balance_not is absent, the message
    // carries the layout_balance_not resource name and the eight later ids are not searched.
    missingId: {
      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_cy_logo;
      ImageView ivCyLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivCyLogo == null) {
        break missingId;
      }

      id = R.id.layout_balance_not;
      // The two ConstraintLayout fields are looked up like the leaf views; only the id is matched,
      // and the result is taken as a ConstraintLayout.
      ConstraintLayout layoutBalanceNot = ViewBindings.findChildViewById(rootView, id);
      if (layoutBalanceNot == null) {
        break missingId;
      }

      id = R.id.layout_frozen;
      ConstraintLayout layoutFrozen = ViewBindings.findChildViewById(rootView, id);
      if (layoutFrozen == null) {
        break missingId;
      }

      // The text lookups follow in field order; a change to that order only changes which id is
      // reported when several are missing at once.
      id = R.id.tv_balance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tv_balance_not;
      TextView tvBalanceNot = ViewBindings.findChildViewById(rootView, id);
      if (tvBalanceNot == null) {
        break missingId;
      }

      id = R.id.tv_balance_not_title;
      TextView tvBalanceNotTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBalanceNotTitle == null) {
        break missingId;
      }

      id = R.id.tv_balance_title;
      TextView tvBalanceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBalanceTitle == null) {
        break missingId;
      }

      id = R.id.tv_cy;
      TextView tvCy = ViewBindings.findChildViewById(rootView, id);
      if (tvCy == null) {
        break missingId;
      }

      id = R.id.tv_frozen_amount;
      TextView tvFrozenAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvFrozenAmount == null) {
        break missingId;
      }

      id = R.id.tv_frozen_title;
      TextView tvFrozenTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFrozenTitle == null) {
        break missingId;
      }

      // The root is cast only after all eleven children are found, so a non-ConstraintLayout root
      // throws ClassCastException rather than the missing-view NullPointerException.
      return new ItemMerchantAccountCardBinding((ConstraintLayout) rootView, ivBg, ivCyLogo,
          layoutBalanceNot, layoutFrozen, tvBalance, tvBalanceNot, tvBalanceNotTitle,
          tvBalanceTitle, tvCy, tvFrozenAmount, tvFrozenTitle);
    }
    // getResourceName turns the numeric id into its full resource name for the message, so the
    // error reads as the id declared in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
