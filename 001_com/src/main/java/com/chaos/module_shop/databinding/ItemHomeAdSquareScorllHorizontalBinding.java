/*
 * Binds the item_home_ad_square_scorll_horizontal layout: a LinearLayout root that must contain an
 * image view with id iv_ad. Inflation always passes through bind. bind fails fast with an
 * exception naming the missing id, and otherwise returns an object whose itemLayout field and
 * getRoot() are the same root view.
 */
package com.chaos.module_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.module_shop.R;

public final class ItemHomeAdSquareScorllHorizontalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final ImageView ivAd;

  private ItemHomeAdSquareScorllHorizontalBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemLayout, @NonNull ImageView ivAd) {
    this.rootView = rootView;
    this.itemLayout = itemLayout;
    this.ivAd = ivAd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeAdSquareScorllHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    // Yields a detached view with no parent layout params, so the caller is responsible for adding
    // getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeAdSquareScorllHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout's root gets layout params from parent when one is given, but it is attached only
    // by the explicit addView that follows.
    View root = inflater.inflate(R.layout.item_home_ad_square_scorll_horizontal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeAdSquareScorllHorizontalBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      LinearLayout itemLayout = (LinearLayout) rootView;

      id = R.id.iv_ad;
      // The lookup searches the root's descendants, not the root itself. If the root is not a
      // ViewGroup, nothing is found and the exception for iv_ad follows.
      ImageView ivAd = ViewBindings.findChildViewById(rootView, id);
      if (ivAd == null) {
        break missingId;
      }

      return new ItemHomeAdSquareScorllHorizontalBinding((LinearLayout) rootView, itemLayout, ivAd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
