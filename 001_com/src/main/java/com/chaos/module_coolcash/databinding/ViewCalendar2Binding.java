/*
 * Wraps the view_calendar_2 layout, whose root element is a CalendarLimitWheel, so bind works on
 * the root alone without searching for children. Either inflate overload ends in bind, which casts
 * that root and keeps it in both fields.
 */
package com.chaos.module_coolcash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.chaos.module_coolcash.R;
import com.chaos.module_coolcash.common.view.CalendarLimitWheel;

public final class ViewCalendar2Binding implements ViewBinding {
  @NonNull
  private final CalendarLimitWheel rootView;

  @NonNull
  public final CalendarLimitWheel calendarLimitWheel;

  private ViewCalendar2Binding(@NonNull CalendarLimitWheel rootView,
      @NonNull CalendarLimitWheel calendarLimitWheel) {
    this.rootView = rootView;
    this.calendarLimitWheel = calendarLimitWheel;
  }

  @Override
  @NonNull
  public CalendarLimitWheel getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCalendar2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCalendar2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_calendar_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCalendar2Binding bind(@NonNull View rootView) {
    // Needed because a cast of null does not throw, so without this check a null root would be
    // stored in both fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    CalendarLimitWheel calendarLimitWheel = (CalendarLimitWheel) rootView;

    // Both constructor arguments are the same object, so the public calendarLimitWheel field and
    // getRoot can be used interchangeably.
    return new ViewCalendar2Binding((CalendarLimitWheel) rootView, calendarLimitWheel);
  }
}
