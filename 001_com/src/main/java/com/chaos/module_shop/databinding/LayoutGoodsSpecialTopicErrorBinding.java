/*
 * Binds the views of the layout_goods_special_topic_error layout: inflate creates the tree and
 * calls bind, which finds the icon, text, guideline and go-home text by ID and stores them with
 * the root. LayoutGoodsSpecialStyle2Binding.bind also calls bind directly on the view it finds
 * under R.id.error_view, so a gap here surfaces while binding that larger layout.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.module_shop.R;

public final class LayoutGoodsSpecialTopicErrorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView errorIv;

  @NonNull
  public final TextView errorTv;

  @NonNull
  public final Guideline guideline;

  /**
   * Holds the root itself, so it and getRoot() are the same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout layoutShopHomeError;

  @NonNull
  public final TextView tvGoHome;

  private LayoutGoodsSpecialTopicErrorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView errorIv, @NonNull TextView errorTv, @NonNull Guideline guideline,
      @NonNull ConstraintLayout layoutShopHomeError, @NonNull TextView tvGoHome) {
    this.rootView = rootView;
    this.errorIv = errorIv;
    this.errorTv = errorTv;
    this.guideline = guideline;
    this.layoutShopHomeError = layoutShopHomeError;
    this.tvGoHome = tvGoHome;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGoodsSpecialTopicErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGoodsSpecialTopicErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is forced to false; attaching to the parent happens in the next step, which
    // needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.layout_goods_special_topic_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGoodsSpecialTopicErrorBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order error_iv, error_tv, guideline, tv_goHome; the first that returns
    // null exits with id still set to it.
    missingId: {
      id = R.id.error_iv;
      ImageView errorIv = ViewBindings.findChildViewById(rootView, id);
      if (errorIv == null) {
        break missingId;
      }

      id = R.id.error_tv;
      TextView errorTv = ViewBindings.findChildViewById(rootView, id);
      if (errorTv == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      // A cast of the root rather than a lookup; it throws ClassCastException if the root is not a
      // ConstraintLayout.
      ConstraintLayout layoutShopHomeError = (ConstraintLayout) rootView;

      id = R.id.tv_goHome;
      TextView tvGoHome = ViewBindings.findChildViewById(rootView, id);
      if (tvGoHome == null) {
        break missingId;
      }

      return new LayoutGoodsSpecialTopicErrorBinding((ConstraintLayout) rootView, errorIv, errorTv,
          guideline, layoutShopHomeError, tvGoHome);
    }
    // Builds the message from the resource name of the failed ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
