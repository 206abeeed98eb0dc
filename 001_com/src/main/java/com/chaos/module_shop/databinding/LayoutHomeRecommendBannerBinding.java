/*
 * Binds the layout_home_recommend_banner layout, exposing its ConstraintLayout root and one
 * ImageView found under R.id.activity_iv. Both inflate overloads finish in bind, which stores the
 * two views or throws when the image is absent.
 */
package com.chaos.module_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.module_shop.R;

public final class LayoutHomeRecommendBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView activityIv;

  private LayoutHomeRecommendBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView activityIv) {
    this.rootView = rootView;
    this.activityIv = activityIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so nothing is attached and no container supplies layout
   * parameters.
   */
  @NonNull
  public static LayoutHomeRecommendBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeRecommendBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_home_recommend_banner, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeRecommendBannerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.activity_iv;
      // Returns null when no view under rootView carries this ID, which sends control to the throw
      // below.
      ImageView activityIv = ViewBindings.findChildViewById(rootView, id);
      if (activityIv == null) {
        break missingId;
      }

      // Casting the root fails with ClassCastException if it is not a ConstraintLayout.
      return new LayoutHomeRecommendBannerBinding((ConstraintLayout) rootView, activityIv);
    }
    // A resource name of the form package:id/activity_iv makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
