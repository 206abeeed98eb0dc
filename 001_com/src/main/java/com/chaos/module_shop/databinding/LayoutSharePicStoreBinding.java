/*
 * Binds the store share-picture layout, layout_share_pic_store, to typed view references in the
 * same way as the other bindings here. inflate creates the tree and passes it to bind, which looks
 * up ten required children under the root and builds the instance. Once built, the object only
 * holds those references, and getRoot returns the ConstraintLayout root.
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
 * Instances come only from bind, which either supplies all ten children non-null or throws. A
 * caller holding a binding can therefore use any field without a null check.
 */
public final class LayoutSharePicStoreBinding implements ViewBinding {
  /**
   * bind casts the root to ConstraintLayout, so the layout file's top element must be of that
   * type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView band;

  @NonNull
  public final TextView bandTv;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final ImageView qrCode;

  @NonNull
  public final ImageView qrCodeBg;

  @NonNull
  public final TextView qrCodeTv;

  @NonNull
  public final ConstraintLayout titleLayout;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final ImageView x;

  /**
   * Private so that every field passes through bind's null checks first. The parameter order
   * matches the constructor call in bind.
   */
  private LayoutSharePicStoreBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView band,
      @NonNull TextView bandTv, @NonNull TextView contentTv, @NonNull ImageView logo,
      @NonNull ImageView qrCode, @NonNull ImageView qrCodeBg, @NonNull TextView qrCodeTv,
      @NonNull ConstraintLayout titleLayout, @NonNull TextView titleTv, @NonNull ImageView x) {
    this.rootView = rootView;
    this.band = band;
    this.bandTv = bandTv;
    this.contentTv = contentTv;
    this.logo = logo;
    this.qrCode = qrCode;
    this.qrCodeBg = qrCodeBg;
    this.qrCodeTv = qrCodeTv;
    this.titleLayout = titleLayout;
    this.titleTv = titleTv;
    this.x = x;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Creates a detached tree: no parent, no parent layout params, not attached.
   */
  @NonNull
  public static LayoutSharePicStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must not be null, since addView is called on it after
   * inflation.
   */
  @NonNull
  public static LayoutSharePicStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout root rather than parent.
    // Attaching is done manually afterwards.
    View root = inflater.inflate(R.layout.layout_share_pic_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the children in a fixed order and reports only the first missing one. A layout variant
   * without any of these ids fails here with NullPointerException rather than producing a partial
   * binding.
   */
  @NonNull
  public static LayoutSharePicStoreBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing id is reported.
    int id;
    // Each lookup writes its id before searching, so a break leaves id holding the one that
    // failed. For example, if qr_code_bg is missing, band through qr_code pass, the block exits at
    // qr_code_bg, and that name appears in the message.
    missingId: {
      id = R.id.band;
      ImageView band = ViewBindings.findChildViewById(rootView, id);
      if (band == null) {
        break missingId;
      }

      id = R.id.band_tv;
      TextView bandTv = ViewBindings.findChildViewById(rootView, id);
      if (bandTv == null) {
        break missingId;
      }

      id = R.id.content_tv;
      TextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.qr_code;
      ImageView qrCode = ViewBindings.findChildViewById(rootView, id);
      if (qrCode == null) {
        break missingId;
      }

      id = R.id.qr_code_bg;
      ImageView qrCodeBg = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeBg == null) {
        break missingId;
      }

      id = R.id.qr_code_tv;
      TextView qrCodeTv = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeTv == null) {
        break missingId;
      }

      id = R.id.title_layout;
      ConstraintLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.x;
      ImageView x = ViewBindings.findChildViewById(rootView, id);
      if (x == null) {
        break missingId;
      }

      return new LayoutSharePicStoreBinding((ConstraintLayout) rootView, band, bandTv, contentTv,
          logo, qrCode, qrCodeBg, qrCodeTv, titleLayout, titleTv, x);
    }
    // The integer id is converted to its resource name so the failure message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
