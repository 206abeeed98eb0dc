/*
 * Gives typed access to the tab_layout_group views: a Lottie animation view, a plain View and a
 * TextView under a ConstraintLayout root. Callers get an instance from inflate or bind. bind
 * resolves the three children by id in order and throws with the first missing id before the
 * private constructor runs. The iv_tab and tv_tab ids, and their field names and types, match
 * those in TabLayoutBinding.
 */
package com.chaos.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.chaos.lib_common.R;

public final class TabLayoutGroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView ivTab;

  @NonNull
  public final View redDot;

  @NonNull
  public final TextView tvTab;

  private TabLayoutGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView ivTab, @NonNull View redDot, @NonNull TextView tvTab) {
    this.rootView = rootView;
    this.ivTab = ivTab;
    this.redDot = redDot;
    this.tvTab = tvTab;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabLayoutGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabLayoutGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tab_layout_group, parent, false);
    // A true attachToParent requires a non-null parent, as addView is called on it directly after
    // inflating with attachToRoot false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabLayoutGroupBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.iv_tab;
      LottieAnimationView ivTab = ViewBindings.findChildViewById(rootView, id);
      if (ivTab == null) {
        break missingId;
      }

      id = R.id.red_dot;
      // redDot is declared as plain View, so any widget class the layout uses for this id is
      // accepted without a ClassCastException.
      View redDot = ViewBindings.findChildViewById(rootView, id);
      if (redDot == null) {
        break missingId;
      }

      id = R.id.tv_tab;
      TextView tvTab = ViewBindings.findChildViewById(rootView, id);
      if (tvTab == null) {
        break missingId;
      }

      return new TabLayoutGroupBinding((ConstraintLayout) rootView, ivTab, redDot, tvTab);
    }
    // After a break, id is whichever of iv_tab, red_dot or tv_tab failed first; for example, a
    // layout lacking only red_dot yields a message ending in its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
