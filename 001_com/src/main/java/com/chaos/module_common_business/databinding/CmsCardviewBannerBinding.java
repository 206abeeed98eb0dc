/*
 * Binds the banner card layout to typed fields. `inflate` builds the view tree from
 * R.layout.cms_cardview_banner and passes the root to `bind`. `bind` finds the Banner child and
 * wraps it, together with the root, in an immutable holder. The root ConstraintLayout is returned
 * by `getRoot` and also stored as `clBg`, so both refer to the same view.
 */
package com.chaos.module_common_business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.module_common_business.R;
import com.youth.banner.Banner;

public final class CmsCardviewBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final ConstraintLayout clBg;

  private CmsCardviewBannerBinding(@NonNull ConstraintLayout rootView, @NonNull Banner banner,
      @NonNull ConstraintLayout clBg) {
    this.rootView = rootView;
    this.banner = banner;
    this.clBg = clBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CmsCardviewBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CmsCardviewBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets `parent` supply layout params without adding the
    // view. The `addView` below then attaches it only on request, so `parent` must be non-null
    // when `attachToParent` is true.
    View root = inflater.inflate(R.layout.cms_cardview_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CmsCardviewBannerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // `id` is set before each lookup, so after a break it still holds the id of the view that was
    // not found.
    missingId: {
      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      // `clBg` is the root itself and needs no lookup. A root that is not a ConstraintLayout
      // throws ClassCastException here.
      ConstraintLayout clBg = (ConstraintLayout) rootView;

      return new CmsCardviewBannerBinding((ConstraintLayout) rootView, banner, clBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
