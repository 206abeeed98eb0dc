/*
 * Wraps one item_recommend_home_ad_horizontal layout: a ConstraintLayout root with a required
 * ImageView and TextView. The root is reachable both through getRoot and through the public
 * itemLayout field, which point to the same object. Both inflate overloads end in bind, which is
 * also the entry point for a view tree inflated elsewhere.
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

public final class ItemRecommendHomeAdHorizontalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not looked up by id; bind fills it by casting rootView, so it is the root itself and not a
   * nested layout.
   */
  @NonNull
  public final ConstraintLayout itemLayout;

  @NonNull
  public final ImageView ivAd;

  @NonNull
  public final TextView tvName;

  private ItemRecommendHomeAdHorizontalBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout itemLayout, @NonNull ImageView ivAd, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.itemLayout = itemLayout;
    this.ivAd = ivAd;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecommendHomeAdHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the full overload with a null parent and false, so the caller owns placing getRoot()
    // in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecommendHomeAdHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from the parent, but the view is added only by the explicit addView
    // below; attachToParent true with a null parent throws there.
    View root = inflater.inflate(R.layout.item_recommend_home_ad_horizontal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecommendHomeAdHorizontalBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Casting first means a wrong root type fails with ClassCastException ahead of the id checks
      // that follow.
      ConstraintLayout itemLayout = (ConstraintLayout) rootView;

      // id is set before each lookup so the throw below can name whichever view was absent.
      // Example: with iv_ad present and tv_name absent, the break leaves id as R.id.tv_name.
      id = R.id.iv_ad;
      ImageView ivAd = ViewBindings.findChildViewById(rootView, id);
      if (ivAd == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemRecommendHomeAdHorizontalBinding((ConstraintLayout) rootView, itemLayout,
          ivAd, tvName);
    }
    // Converts the failed id to its resource name, in the form package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
