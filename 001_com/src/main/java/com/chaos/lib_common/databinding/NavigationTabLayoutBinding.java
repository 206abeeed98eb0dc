/*
 * Inflates navigation_tab_layout and binds its RelativeLayout root plus five descendants into
 * public final fields; the descendants include an ImageView, two TextViews and a plain View. Both
 * inflate overloads route to bind, which alone calls the private constructor, so every field is
 * non-null once an instance exists.
 */
package com.chaos.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.lib_common.R;

/**
 * Layout initializer for {@link com.chaos.lib_common.R.layout#navigation_tab_layout}.
 */
public final class NavigationTabLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final TextView msgPointTv;

  /**
   * Declared as a plain View, so any view class carrying red_point satisfies the lookup and the
   * assignment.
   */
  @NonNull
  public final View redPoint;

  @NonNull
  public final ImageView tabIconIv;

  @NonNull
  public final TextView tabTextTv;

  private NavigationTabLayoutBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout ll,
      @NonNull TextView msgPointTv, @NonNull View redPoint, @NonNull ImageView tabIconIv,
      @NonNull TextView tabTextTv) {
    this.rootView = rootView;
    this.ll = ll;
    this.msgPointTv = msgPointTv;
    this.redPoint = redPoint;
    this.tabIconIv = tabIconIv;
    this.tabTextTv = tabTextTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavigationTabLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root RelativeLayout gets no LayoutParams from a container, so its XML
    // layout_* attributes stay unused until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavigationTabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.navigation_tab_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavigationTabLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by ID.
    int id;
    // If an ID appears in more than one child subtree, findChildViewById returns the match under
    // the lowest-index child of rootView, and that view is the one bound.
    missingId: {
      id = R.id.ll;
      LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.msg_point_tv;
      TextView msgPointTv = ViewBindings.findChildViewById(rootView, id);
      if (msgPointTv == null) {
        break missingId;
      }

      id = R.id.red_point;
      View redPoint = ViewBindings.findChildViewById(rootView, id);
      if (redPoint == null) {
        break missingId;
      }

      id = R.id.tab_icon_iv;
      ImageView tabIconIv = ViewBindings.findChildViewById(rootView, id);
      if (tabIconIv == null) {
        break missingId;
      }

      id = R.id.tab_text_tv;
      TextView tabTextTv = ViewBindings.findChildViewById(rootView, id);
      if (tabTextTv == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other type throws ClassCastException instead of the
      // missing-view error.
      return new NavigationTabLayoutBinding((RelativeLayout) rootView, ll, msgPointTv, redPoint,
          tabIconIv, tabTextTv);
    }
    // Converts the failed numeric ID into its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
