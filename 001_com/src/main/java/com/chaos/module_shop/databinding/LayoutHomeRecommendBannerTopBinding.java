/*
 * Wraps the inflated banner-top layout and exposes its VerticalScrollBanner and MagicIndicator as
 * fields, so callers reach them without repeated lookups. Both inflate overloads inflate the
 * layout resource and pass the root to bind. bind looks up each required child by id and builds
 * the instance, and it can also be called on a view inflated elsewhere. The root must be a
 * ConstraintLayout, and a missing child stops construction with an exception naming that child.
 */
package com.chaos.module_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.module_shop.R;
import com.chaos.module_shop.common.view.VerticalScrollBanner;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class LayoutHomeRecommendBannerTopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final VerticalScrollBanner banner;

  @NonNull
  public final MagicIndicator magicIndicator;

  private LayoutHomeRecommendBannerTopBinding(@NonNull ConstraintLayout rootView,
      @NonNull VerticalScrollBanner banner, @NonNull MagicIndicator magicIndicator) {
    this.rootView = rootView;
    this.banner = banner;
    this.magicIndicator = magicIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeRecommendBannerTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeRecommendBannerTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach argument is always false here, so the parent only supplies layout params. The
    // explicit addView below does the attaching, which means parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_home_recommend_banner_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeRecommendBannerTopBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the exception names the missing one.
    int id;
    // A failed lookup breaks out of the labeled block and falls through to the exception below.
    // The success path returns from inside the block, so code after it runs only when a view is
    // missing.
    missingId: {
      id = R.id.banner;
      VerticalScrollBanner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root element is not a ConstraintLayout.
      return new LayoutHomeRecommendBannerTopBinding((ConstraintLayout) rootView, banner,
          magicIndicator);
    }
    // Lookups stop at the first failure. If both children are absent, only banner is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
