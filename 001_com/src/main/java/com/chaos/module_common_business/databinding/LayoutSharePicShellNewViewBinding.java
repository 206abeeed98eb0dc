/*
 * Gives typed access to the views of the layout_share_pic_shell_new_view layout: images, text
 * views and a nested ConstraintLayout under a ConstraintLayout root. The llAll field is not looked
 * up by ID; it is the root itself, so llAll and getRoot() return the same object. Both inflate
 * overloads end in bind. bind finds the other ten children in field order and throws, naming the
 * first absent ID, if any one is missing.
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

public final class LayoutSharePicShellNewViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView band;

  @NonNull
  public final TextView bandTv;

  @NonNull
  public final TextView contentTv;

  /**
   * The same object as rootView, assigned in bind by casting the root rather than by a lookup.
   */
  @NonNull
  public final ConstraintLayout llAll;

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

  private LayoutSharePicShellNewViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView band, @NonNull TextView bandTv, @NonNull TextView contentTv,
      @NonNull ConstraintLayout llAll, @NonNull ImageView logo, @NonNull ImageView qrCode,
      @NonNull ImageView qrCodeBg, @NonNull TextView qrCodeTv,
      @NonNull ConstraintLayout titleLayout, @NonNull TextView titleTv, @NonNull ImageView x) {
    this.rootView = rootView;
    this.band = band;
    this.bandTv = bandTv;
    this.contentTv = contentTv;
    this.llAll = llAll;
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

  @NonNull
  public static LayoutSharePicShellNewViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSharePicShellNewViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and added by hand when attachToParent is true, which then
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_share_pic_shell_new_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSharePicShellNewViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so after a break it holds the absent view's ID. For example, a
    // missing qr_code leaves id at R.id.qr_code, and qr_code_bg through the last lookup are
    // skipped.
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

      // The cast sits between the content_tv and logo lookups. A root that is not a
      // ConstraintLayout fails here with a ClassCastException, but only after band, band_tv and
      // content_tv were all found. Otherwise the missing-ID exception comes first.
      ConstraintLayout llAll = (ConstraintLayout) rootView;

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

      // rootView is cast again for the root field. Since llAll came from the same cast, both
      // fields refer to one view.
      return new LayoutSharePicShellNewViewBinding((ConstraintLayout) rootView, band, bandTv,
          contentTv, llAll, logo, qrCode, qrCodeBg, qrCodeTv, titleLayout, titleTv, x);
    }
    // Only a break reaches this point. The message carries the resource name of the first child
    // that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
