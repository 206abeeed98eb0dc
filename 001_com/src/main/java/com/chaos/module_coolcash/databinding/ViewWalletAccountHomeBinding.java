/*
 * Binds the view_wallet_account_home layout to typed view fields. inflate builds the view tree and
 * hands its root to bind, which looks up thirteen child views by resource id and stores them with
 * the root in a new instance. Callers then read the views through the public final fields and the
 * root through getRoot. Every id looked up in bind must exist below the layout root: the first one
 * that cannot be found ends in a NullPointerException naming it.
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

public final class ViewWalletAccountHomeBinding implements ViewBinding {
  /**
   * Layout root as cast in bind. getRoot returns this same object, so callers that attach or
   * remove the whole widget use it rather than any child field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView accountTv;

  @NonNull
  public final ImageView coolcashIv;

  @NonNull
  public final ImageView copyIv;

  @NonNull
  public final TextView khrBalanceTv;

  @NonNull
  public final ImageView khrLogoIv;

  @NonNull
  public final TextView tvBalanceNotKhr;

  @NonNull
  public final TextView tvBalanceNotKhrTitle;

  @NonNull
  public final TextView tvBalanceNotUsd;

  @NonNull
  public final TextView tvBalanceNotUsdTitle;

  @NonNull
  public final TextView usdBalanceTv;

  @NonNull
  public final ImageView usdLogoIv;

  @NonNull
  public final ImageView walletDetailIv;

  @NonNull
  public final ImageView quaneraIv;

  /**
   * Private, so instances come only from bind, and only after all thirteen lookups have returned a
   * view. The fields are final and never reassigned.
   */
  private ViewWalletAccountHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView accountTv, @NonNull ImageView coolcashIv, @NonNull ImageView copyIv,
      @NonNull TextView khrBalanceTv, @NonNull ImageView khrLogoIv,
      @NonNull TextView tvBalanceNotKhr, @NonNull TextView tvBalanceNotKhrTitle,
      @NonNull TextView tvBalanceNotUsd, @NonNull TextView tvBalanceNotUsdTitle,
      @NonNull TextView usdBalanceTv, @NonNull ImageView usdLogoIv,
      @NonNull ImageView walletDetailIv, @NonNull ImageView quaneraIv) {
    this.rootView = rootView;
    this.accountTv = accountTv;
    this.coolcashIv = coolcashIv;
    this.copyIv = copyIv;
    this.khrBalanceTv = khrBalanceTv;
    this.khrLogoIv = khrLogoIv;
    this.tvBalanceNotKhr = tvBalanceNotKhr;
    this.tvBalanceNotKhrTitle = tvBalanceNotKhrTitle;
    this.tvBalanceNotUsd = tvBalanceNotUsd;
    this.tvBalanceNotUsdTitle = tvBalanceNotUsdTitle;
    this.usdBalanceTv = usdBalanceTv;
    this.usdLogoIv = usdLogoIv;
    this.walletDetailIv = walletDetailIv;
    this.quaneraIv = quaneraIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWalletAccountHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add getRoot to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWalletAccountHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never handed to the inflater, so inflate returns the layout root itself
    // rather than the parent, and the attaching is done just below. When attachToParent is true,
    // parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.view_wallet_account_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewWalletAccountHomeBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so a break leaves id holding the one that failed.
    // Lookups run in this fixed order and stop at the first miss: if copy_iv and usd_logo_iv were
    // both absent, only copy_iv would be reported.
    missingId: {
      id = R.id.account_tv;
      // findChildViewById searches the views below rootView, not rootView itself. It returns null
      // when nothing matches or when rootView is not a ViewGroup.
      TextView accountTv = ViewBindings.findChildViewById(rootView, id);
      if (accountTv == null) {
        break missingId;
      }

      id = R.id.coolcash_iv;
      ImageView coolcashIv = ViewBindings.findChildViewById(rootView, id);
      if (coolcashIv == null) {
        break missingId;
      }

      id = R.id.copy_iv;
      ImageView copyIv = ViewBindings.findChildViewById(rootView, id);
      if (copyIv == null) {
        break missingId;
      }

      id = R.id.khr_balance_tv;
      TextView khrBalanceTv = ViewBindings.findChildViewById(rootView, id);
      if (khrBalanceTv == null) {
        break missingId;
      }

      id = R.id.khr_logo_iv;
      ImageView khrLogoIv = ViewBindings.findChildViewById(rootView, id);
      if (khrLogoIv == null) {
        break missingId;
      }

      id = R.id.tv_balance_not_khr;
      TextView tvBalanceNotKhr = ViewBindings.findChildViewById(rootView, id);
      if (tvBalanceNotKhr == null) {
        break missingId;
      }

      id = R.id.tv_balance_not_khr_title;
      TextView tvBalanceNotKhrTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBalanceNotKhrTitle == null) {
        break missingId;
      }

      id = R.id.tv_balance_not_usd;
      TextView tvBalanceNotUsd = ViewBindings.findChildViewById(rootView, id);
      if (tvBalanceNotUsd == null) {
        break missingId;
      }

      id = R.id.tv_balance_not_usd_title;
      TextView tvBalanceNotUsdTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBalanceNotUsdTitle == null) {
        break missingId;
      }

      id = R.id.usd_balance_tv;
      TextView usdBalanceTv = ViewBindings.findChildViewById(rootView, id);
      if (usdBalanceTv == null) {
        break missingId;
      }

      id = R.id.usd_logo_iv;
      ImageView usdLogoIv = ViewBindings.findChildViewById(rootView, id);
      if (usdLogoIv == null) {
        break missingId;
      }

      id = R.id.wallet_detail_iv;
      ImageView walletDetailIv = ViewBindings.findChildViewById(rootView, id);
      if (walletDetailIv == null) {
        break missingId;
      }

      id = R.id.quanera_iv;
      ImageView quaneraIv = ViewBindings.findChildViewById(rootView, id);
      if (quaneraIv == null) {
        break missingId;
      }

      // The cast requires the passed view to be a ConstraintLayout. Any other root type throws
      // ClassCastException here, after all lookups have succeeded.
      return new ViewWalletAccountHomeBinding((ConstraintLayout) rootView, accountTv, coolcashIv,
          copyIv, khrBalanceTv, khrLogoIv, tvBalanceNotKhr, tvBalanceNotKhrTitle, tvBalanceNotUsd,
          tvBalanceNotUsdTitle, usdBalanceTv, usdLogoIv, walletDetailIv, quaneraIv);
    }
    // Reached only through a break. getResourceName turns the numeric id back into its resource
    // name for the message, and it throws Resources.NotFoundException itself if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
