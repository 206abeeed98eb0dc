/*
 * Binds the item_recommend_ad_group_banner layout, whose root is a LinearLayout, to an ImageView,
 * a TextView and a plain View. inflate builds the tree and passes it to bind. bind resolves
 * iv_adImg, tv_title and view_bottom_circular in that order and builds the instance only when all
 * three exist. The first missing id is reported by name in a NullPointerException.
 */
package com.chaos.module_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.module_shop.R;

public final class ItemRecommendAdGroupBannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAdImg;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as View, so a view of any class carrying this id satisfies the lookup.
   */
  @NonNull
  public final View viewBottomCircular;

  private ItemRecommendAdGroupBannerBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivAdImg, @NonNull TextView tvTitle, @NonNull View viewBottomCircular) {
    this.rootView = rootView;
    this.ivAdImg = ivAdImg;
    this.tvTitle = tvTitle;
    this.viewBottomCircular = viewBottomCircular;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecommendAdGroupBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecommendAdGroupBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only for layout params; attachment is done by the addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_recommend_ad_group_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecommendAdGroupBannerBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.iv_adImg;
      ImageView ivAdImg = ViewBindings.findChildViewById(rootView, id);
      if (ivAdImg == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_bottom_circular;
      View viewBottomCircular = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomCircular == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new ItemRecommendAdGroupBannerBinding((LinearLayout) rootView, ivAdImg, tvTitle,
          viewBottomCircular);
    }
    // id is the last lookup attempted, which is the missing one; a later missing child is not
    // reported while an earlier one is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
