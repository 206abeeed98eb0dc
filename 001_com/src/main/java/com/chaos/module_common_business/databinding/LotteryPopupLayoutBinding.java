/*
 * Binds the lottery popup layout: a root ConstraintLayout with two ImageViews. inflate inflates
 * R.layout.lottery_popup_layout, optionally attaches it to a parent and passes the root to bind.
 * bind resolves both image views by ID and throws a NullPointerException naming the first missing
 * one.
 */
package com.chaos.module_common_business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.module_common_business.R;

public final class LotteryPopupLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView igvBg;

  @NonNull
  public final ImageView igvClose;

  private LotteryPopupLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView igvBg,
      @NonNull ImageView igvClose) {
    this.rootView = rootView;
    this.igvBg = igvBg;
    this.igvClose = igvClose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LotteryPopupLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LotteryPopupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout root comes back; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.lottery_popup_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LotteryPopupLayoutBinding bind(@NonNull View rootView) {
    int id;
    // igv_bg is searched first, so if both views are absent the error names igv_bg; igv_close is
    // checked only after igv_bg is found.
    missingId: {
      id = R.id.igv_bg;
      ImageView igvBg = ViewBindings.findChildViewById(rootView, id);
      if (igvBg == null) {
        break missingId;
      }

      id = R.id.igv_close;
      ImageView igvClose = ViewBindings.findChildViewById(rootView, id);
      if (igvClose == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new LotteryPopupLayoutBinding((ConstraintLayout) rootView, igvBg, igvClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
