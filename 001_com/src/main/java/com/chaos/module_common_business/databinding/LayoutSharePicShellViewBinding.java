/*
 * Binds the share-picture shell layout: a root ConstraintLayout plus ten descendant views (image
 * views, text views and a nested ConstraintLayout), each held in a public final field. inflate
 * inflates R.layout.layout_share_pic_shell_view, optionally adds the result to a parent and passes
 * the root to bind. Callers can also call bind directly on a view inflated elsewhere. bind
 * resolves each view by ID in a fixed order and throws a NullPointerException naming the first ID
 * it cannot find, so any binding it returns has every field non-null.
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

public final class LayoutSharePicShellViewBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot; it is the view handed to bind, cast to
   * ConstraintLayout.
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
   * Only called from bind once every lookup has succeeded, so each argument is non-null; it stores
   * them and does nothing else.
   */
  private LayoutSharePicShellViewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView band,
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
   * Inflates with a null parent, so the root gets no LayoutParams derived from a parent and is not
   * attached anywhere.
   */
  @NonNull
  public static LayoutSharePicShellViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSharePicShellViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout's own root, which bind
    // needs, instead of the parent; a non-null parent is still used to build the root's
    // LayoutParams.
    View root = inflater.inflate(R.layout.layout_share_pic_shell_view, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSharePicShellViewBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labeled block with id still holding the ID just searched,
    // so the code after the block reports the first missing view in lookup order.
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

      // This is the last lookup; reaching the return below means all ten views were found.
      id = R.id.x;
      ImageView x = ViewBindings.findChildViewById(rootView, id);
      if (x == null) {
        break missingId;
      }

      return new LayoutSharePicShellViewBinding((ConstraintLayout) rootView, band, bandTv,
          contentTv, logo, qrCode, qrCodeBg, qrCodeTv, titleLayout, titleTv, x);
    }
    // getResourceName yields the package:type/entry form, so a missing band_tv ends the message
    // with ":id/band_tv".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
