/*
 * Binds the widget_calendar_wheel_limit layout to three WheelPicker views for day, month and year
 * under a LinearLayout root. The inflate overloads build the tree and pass it to bind, which looks
 * up the wheels in that order and throws naming the first id it cannot find. contentCtl is not
 * looked up at all; it is the root itself.
 */
package com.chaos.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aigestudio.wheelpicker.WheelPicker;
import com.chaos.lib_common.R;

public final class WidgetCalendarWheelLimitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView and getRoot: bind takes it by casting the root, so it can never be
   * reported missing.
   */
  @NonNull
  public final LinearLayout contentCtl;

  @NonNull
  public final WheelPicker dayWheel;

  @NonNull
  public final WheelPicker monthWheel;

  @NonNull
  public final WheelPicker yearWheel;

  private WidgetCalendarWheelLimitBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentCtl, @NonNull WheelPicker dayWheel,
      @NonNull WheelPicker monthWheel, @NonNull WheelPicker yearWheel) {
    this.rootView = rootView;
    this.contentCtl = contentCtl;
    this.dayWheel = dayWheel;
    this.monthWheel = monthWheel;
    this.yearWheel = yearWheel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand with a null parent and no attaching, so the root has no parent-built layout params.
   */
  @NonNull
  public static WidgetCalendarWheelLimitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null, since the view is added through
   * parent.addView after inflating.
   */
  @NonNull
  public static WidgetCalendarWheelLimitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.widget_calendar_wheel_limit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetCalendarWheelLimitBinding bind(@NonNull View rootView) {
    // Each step keeps the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      // Runs before id is first assigned, which compiles because id is only read after a break and
      // every break follows an assignment. A root that is not a LinearLayout throws a
      // ClassCastException here, before any wheel lookup.
      LinearLayout contentCtl = (LinearLayout) rootView;

      id = R.id.day_wheel;
      WheelPicker dayWheel = ViewBindings.findChildViewById(rootView, id);
      if (dayWheel == null) {
        break missingId;
      }

      id = R.id.month_wheel;
      WheelPicker monthWheel = ViewBindings.findChildViewById(rootView, id);
      if (monthWheel == null) {
        break missingId;
      }

      id = R.id.year_wheel;
      WheelPicker yearWheel = ViewBindings.findChildViewById(rootView, id);
      if (yearWheel == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as contentCtl, so both fields point to
      // the same LinearLayout.
      return new WidgetCalendarWheelLimitBinding((LinearLayout) rootView, contentCtl, dayWheel,
          monthWheel, yearWheel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
