/*
 * Binds the exchange contact layout, layout_shop_exchange, to typed references. inflate creates
 * the tree and passes it to bind, which looks up seven required children under a ConstraintLayout
 * root and builds the instance. Once built, the object only holds those references, and getRoot
 * returns the root.
 */
package com.chaos.module_shop.databinding;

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

import com.chaos.module_shop.R;

/**
 * Because only bind constructs this class, every public field is non-null on a returned binding.
 */
public final class LayoutShopExchangeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final ConstraintLayout contactCl;

  @NonNull
  public final TextView desTv;

  /**
   * Typed as plain View rather than TextView, so only View methods are available on it without a
   * cast.
   */
  @NonNull
  public final View iconTv;

  @NonNull
  public final TextView phoneTv;

  @NonNull
  public final TextView tagExchangeTv;

  /**
   * Private so that each view is null-checked in bind first. The argument order matches the call
   * in bind.
   */
  private LayoutShopExchangeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cancelTv, @NonNull ImageView closeIv, @NonNull ConstraintLayout contactCl,
      @NonNull TextView desTv, @NonNull View iconTv, @NonNull TextView phoneTv,
      @NonNull TextView tagExchangeTv) {
    this.rootView = rootView;
    this.cancelTv = cancelTv;
    this.closeIv = closeIv;
    this.contactCl = contactCl;
    this.desTv = desTv;
    this.iconTv = iconTv;
    this.phoneTv = phoneTv;
    this.tagExchangeTv = tagExchangeTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached: no parent layout params and no attachment.
   */
  @NonNull
  public static LayoutShopExchangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it after
   * inflation.
   */
  @NonNull
  public static LayoutShopExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so it returns the layout root rather than parent. That root is
    // what bind searches.
    View root = inflater.inflate(R.layout.layout_shop_exchange, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up children in a fixed order and fails on the first missing one. A ClassCastException
   * follows if rootView is not a ConstraintLayout.
   */
  @NonNull
  public static LayoutShopExchangeBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing id is reported.
    int id;
    // id is set before each search so that a break carries the failing id out of the block. For
    // example, if icon_tv is missing, the four earlier lookups pass and the message names icon_tv.
    missingId: {
      id = R.id.cancel_tv;
      TextView cancelTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.close_iv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.contact_cl;
      ConstraintLayout contactCl = ViewBindings.findChildViewById(rootView, id);
      if (contactCl == null) {
        break missingId;
      }

      id = R.id.des_tv;
      TextView desTv = ViewBindings.findChildViewById(rootView, id);
      if (desTv == null) {
        break missingId;
      }

      id = R.id.icon_tv;
      View iconTv = ViewBindings.findChildViewById(rootView, id);
      if (iconTv == null) {
        break missingId;
      }

      id = R.id.phone_tv;
      TextView phoneTv = ViewBindings.findChildViewById(rootView, id);
      if (phoneTv == null) {
        break missingId;
      }

      id = R.id.tag_exchange_tv;
      TextView tagExchangeTv = ViewBindings.findChildViewById(rootView, id);
      if (tagExchangeTv == null) {
        break missingId;
      }

      return new LayoutShopExchangeBinding((ConstraintLayout) rootView, cancelTv, closeIv,
          contactCl, desTv, iconTv, phoneTv, tagExchangeTv);
    }
    // The integer id is converted to its resource name so the thrown message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
