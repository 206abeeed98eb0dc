/*
 * Wraps the awl_widget_time_wheel layout: a LinearLayout root holding an hour WheelPicker and a
 * minute WheelPicker. inflate inflates without attaching and hands the result to bind. bind checks
 * each child id in turn and throws an error that names the first id it cannot find.
 */
package com.chaos.module_common_business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aigestudio.wheelpicker.WheelPicker;
import com.chaos.module_common_business.R;

public final class AwlWidgetTimeWheelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same object as the root, because bind casts the root view itself into this field.
   */
  @NonNull
  public final LinearLayout contentCtl;

  @NonNull
  public final WheelPicker hourWheel;

  @NonNull
  public final WheelPicker minWheel;

  private AwlWidgetTimeWheelBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentCtl, @NonNull WheelPicker hourWheel,
      @NonNull WheelPicker minWheel) {
    this.rootView = rootView;
    this.contentCtl = contentCtl;
    this.hourWheel = hourWheel;
    this.minWheel = minWheel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AwlWidgetTimeWheelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AwlWidgetTimeWheelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes root the layout view rather than parent, which bind
    // needs; parent still supplies layout params.
    View root = inflater.inflate(R.layout.awl_widget_time_wheel, parent, false);
    if (attachToParent) {
      // When attachToParent is true, a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AwlWidgetTimeWheelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      LinearLayout contentCtl = (LinearLayout) rootView;

      id = R.id.hour_wheel;
      WheelPicker hourWheel = ViewBindings.findChildViewById(rootView, id);
      if (hourWheel == null) {
        break missingId;
      }

      // Reassigning id before each lookup lets the shared throw below report the right name. For
      // example, if only min_wheel is absent, the message names min_wheel.
      id = R.id.min_wheel;
      WheelPicker minWheel = ViewBindings.findChildViewById(rootView, id);
      if (minWheel == null) {
        break missingId;
      }

      return new AwlWidgetTimeWheelBinding((LinearLayout) rootView, contentCtl, hourWheel,
          minWheel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
