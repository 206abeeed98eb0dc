/*
 * Binds the item_wm_home_store_banner layout. Inflate loads it, and bind resolves its single
 * Banner child, returning a holder with the ConstraintLayout root and that Banner.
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

public final class ItemWmHomeStoreBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Set only from bind's lookup and never reassigned.
   */
  @NonNull
  public final Banner banner;

  private ItemWmHomeStoreBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull Banner banner) {
    this.rootView = rootView;
    this.banner = banner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWmHomeStoreBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWmHomeStoreBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_wm_home_store_banner, parent, false);
    if (attachToParent) {
      // parent must be non-null here; the attach is done by hand because the inflater was told
      // false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWmHomeStoreBannerBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      // Requires the layout's root element to be a ConstraintLayout, or the cast throws.
      return new ItemWmHomeStoreBannerBinding((ConstraintLayout) rootView, banner);
    }
    // Only the banner lookup can fail, so id here is always R.id.banner.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
