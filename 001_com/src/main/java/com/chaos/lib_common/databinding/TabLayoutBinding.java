/*
 * Gives typed access to the tab_layout views: a Lottie animation view, a LinearLayout and two
 * TextViews beneath a ConstraintLayout root. Either inflate overload inflates the layout, attaches
 * it to a parent if asked, then calls bind. bind looks up each child by id in a fixed order and
 * either builds the binding or throws naming the first missing id, so an instance never holds a
 * null view.
 */
package com.chaos.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.chaos.lib_common.R;

public final class TabLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView ivTab;

  @NonNull
  public final LinearLayout llCenter;

  @NonNull
  public final TextView tabNumberTv;

  @NonNull
  public final TextView tvTab;

  private TabLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView ivTab, @NonNull LinearLayout llCenter,
      @NonNull TextView tabNumberTv, @NonNull TextView tvTab) {
    this.rootView = rootView;
    this.ivTab = ivTab;
    this.llCenter = llCenter;
    this.tabNumberTv = tabNumberTv;
    this.tvTab = tvTab;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the tab root itself, not parent. Attaching
    // is done by the explicit addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.tab_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // Lookup order iv_tab, ll_center, tab_number_tv, tv_tab sets which id is reported: if
      // tab_number_tv and tv_tab are both absent, the message names tab_number_tv.
      id = R.id.iv_tab;
      LottieAnimationView ivTab = ViewBindings.findChildViewById(rootView, id);
      if (ivTab == null) {
        break missingId;
      }

      id = R.id.ll_center;
      LinearLayout llCenter = ViewBindings.findChildViewById(rootView, id);
      if (llCenter == null) {
        break missingId;
      }

      id = R.id.tab_number_tv;
      TextView tabNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (tabNumberTv == null) {
        break missingId;
      }

      id = R.id.tv_tab;
      TextView tvTab = ViewBindings.findChildViewById(rootView, id);
      if (tvTab == null) {
        break missingId;
      }

      // The root is cast only after all four children are found, so a ViewGroup root that is not a
      // ConstraintLayout fails here with ClassCastException rather than a missing-id error.
      return new TabLayoutBinding((ConstraintLayout) rootView, ivTab, llCenter, tabNumberTv, tvTab);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
