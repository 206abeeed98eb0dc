/*
 * Wraps the pop_date_select layout: a LinearLayout root that holds a frame for a calendar and two
 * text views for cancel and confirm. inflate builds the tree, and bind resolves the three children
 * by id, stopping at the first that is missing. The root is bound twice, once as getRoot and once
 * as rootLayout.
 */
package com.chaos.module_coolcash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.module_coolcash.R;

public final class PopDateSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout calendarContainer;

  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final TextView confirmTv;

  /**
   * Same object as the root view, not a separate child; bind takes it by cast rather than by
   * lookup.
   */
  @NonNull
  public final LinearLayout rootLayout;

  private PopDateSelectBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout calendarContainer, @NonNull TextView cancelTv,
      @NonNull TextView confirmTv, @NonNull LinearLayout rootLayout) {
    this.rootView = rootView;
    this.calendarContainer = calendarContainer;
    this.cancelTv = cancelTv;
    this.confirmTv = confirmTv;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopDateSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopDateSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent throws at parent.addView; with false, the parent only
    // shapes the root's layout params.
    View root = inflater.inflate(R.layout.pop_date_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopDateSelectBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.calendar_container;
      FrameLayout calendarContainer = ViewBindings.findChildViewById(rootView, id);
      if (calendarContainer == null) {
        break missingId;
      }

      id = R.id.cancel_tv;
      TextView cancelTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.confirm_tv;
      TextView confirmTv = ViewBindings.findChildViewById(rootView, id);
      if (confirmTv == null) {
        break missingId;
      }

      // rootLayout is the root view itself, so no lookup and no missing-view check apply to it; a
      // root that is not a LinearLayout throws ClassCastException here.
      LinearLayout rootLayout = (LinearLayout) rootView;

      return new PopDateSelectBinding((LinearLayout) rootView, calendarContainer, cancelTv,
          confirmTv, rootLayout);
    }
    // id names the first missing child, e.g. cancel_tv when the calendar frame exists but the
    // cancel text does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
