/*
 * Binds the item_wm_home_carousel_banner_old layout. Inflate loads it and optionally attaches it
 * to a parent, and bind resolves the Banner child so callers hold the root and the Banner through
 * one final object.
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

public final class ItemWmHomeCarouselBannerOldBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The only non-root view kept; it is set once from the lookup in bind.
   */
  @NonNull
  public final Banner banner;

  private ItemWmHomeCarouselBannerOldBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemWmHomeCarouselBannerOldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWmHomeCarouselBannerOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding below keeps a single attach path, so the root is added at most
    // once.
    View root = inflater.inflate(R.layout.item_wm_home_carousel_banner_old, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWmHomeCarouselBannerOldBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      // Because of this cast, the layout's top element must be a ConstraintLayout.
      return new ItemWmHomeCarouselBannerOldBinding((ConstraintLayout) rootView, banner);
    }
    // The banner is the only lookup, so the message always names it as the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
