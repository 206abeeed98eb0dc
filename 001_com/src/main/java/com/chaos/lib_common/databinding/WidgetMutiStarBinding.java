/*
 * Binds the widget_muti_star layout, a ConstraintLayout root holding one AndRatingBar. The inflate
 * overloads build the tree and pass it to bind, which looks up the rating view. It returns a
 * binding only if that view is present and throws a NullPointerException naming its id otherwise.
 */
package com.chaos.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.lib_common.R;

import per.wsj.library.AndRatingBar;

public final class WidgetMutiStarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The only child view bound here; bind guarantees it is non-null.
   */
  @NonNull
  public final AndRatingBar rating;

  private WidgetMutiStarBinding(@NonNull ConstraintLayout rootView, @NonNull AndRatingBar rating) {
    this.rootView = rootView;
    this.rating = rating;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand with a null parent and no attaching, so the root gets no parent-built layout params.
   */
  @NonNull
  public static WidgetMutiStarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaches only through parent.addView, so a true attachToParent needs a non-null parent.
   */
  @NonNull
  public static WidgetMutiStarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.widget_muti_star, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With a single lookup, any missing-view error always names the rating id.
   */
  @NonNull
  public static WidgetMutiStarBinding bind(@NonNull View rootView) {
    // Each step keeps the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.rating;
      AndRatingBar rating = ViewBindings.findChildViewById(rootView, id);
      if (rating == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after rating is found, so a wrong root type
      // shows up as a ClassCastException.
      return new WidgetMutiStarBinding((ConstraintLayout) rootView, rating);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
