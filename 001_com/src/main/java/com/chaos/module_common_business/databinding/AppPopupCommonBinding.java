/*
 * Holds references to the four views of the app_popup_common layout, a Banner, a FrameLayout, an
 * ImageView and a LottieAnimationView, under a ConstraintLayout root. Both inflate overloads end
 * in bind, which resolves each id in order and throws a NullPointerException on the first one
 * missing, so a binding only exists with all four views present.
 */
package com.chaos.module_common_business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.chaos.module_common_business.R;
import com.youth.banner.Banner;

public final class AppPopupCommonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final FrameLayout flCover;

  @NonNull
  public final ImageView igvClose;

  @NonNull
  public final LottieAnimationView igvCover;

  private AppPopupCommonBinding(@NonNull ConstraintLayout rootView, @NonNull Banner banner,
      @NonNull FrameLayout flCover, @NonNull ImageView igvClose,
      @NonNull LottieAnimationView igvCover) {
    this.rootView = rootView;
    this.banner = banner;
    this.flCover = flCover;
    this.igvClose = igvClose;
    this.igvCover = igvCover;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppPopupCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppPopupCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the return value is the layout root; parent, if given, still
    // shapes the root's layout params.
    View root = inflater.inflate(R.layout.app_popup_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppPopupCommonBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id still set to the missing view's id; only a full set
    // reaches the constructor.
    missingId: {
      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.fl_cover;
      FrameLayout flCover = ViewBindings.findChildViewById(rootView, id);
      if (flCover == null) {
        break missingId;
      }

      id = R.id.igv_close;
      ImageView igvClose = ViewBindings.findChildViewById(rootView, id);
      if (igvClose == null) {
        break missingId;
      }

      id = R.id.igv_cover;
      // The generic lookup casts to LottieAnimationView, so an igv_cover of another view class
      // throws ClassCastException rather than the missing-id exception.
      LottieAnimationView igvCover = ViewBindings.findChildViewById(rootView, id);
      if (igvCover == null) {
        break missingId;
      }

      return new AppPopupCommonBinding((ConstraintLayout) rootView, banner, flCover, igvClose,
          igvCover);
    }
    // For a missing igv_close, the resource name ends in id/igv_close and becomes part of the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
