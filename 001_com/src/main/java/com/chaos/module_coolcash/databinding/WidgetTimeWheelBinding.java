/*
 * Binds the widget_time_wheel layout, a LinearLayout holding two WheelPicker views, to typed
 * fields. inflate creates the view tree and bind fills the fields. bind throws a
 * NullPointerException naming the first of hour_wheel or min_wheel that it cannot find below the
 * root.
 */
package com.chaos.module_coolcash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aigestudio.wheelpicker.WheelPicker;
import com.chaos.module_coolcash.R;

public final class WidgetTimeWheelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentCtl;

  @NonNull
  public final WheelPicker hourWheel;

  @NonNull
  public final WheelPicker minWheel;

  private WidgetTimeWheelBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout contentCtl,
      @NonNull WheelPicker hourWheel, @NonNull WheelPicker minWheel) {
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
  public static WidgetTimeWheelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetTimeWheelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that the layout root comes back. addView then attaches it,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.widget_time_wheel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetTimeWheelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // contentCtl is the root itself, not a child, so it is set by a cast with no lookup and
      // always refers to the same object as rootView. A root that is not a LinearLayout throws
      // ClassCastException here, before either wheel is searched.
      LinearLayout contentCtl = (LinearLayout) rootView;

      id = R.id.hour_wheel;
      WheelPicker hourWheel = ViewBindings.findChildViewById(rootView, id);
      if (hourWheel == null) {
        break missingId;
      }

      id = R.id.min_wheel;
      WheelPicker minWheel = ViewBindings.findChildViewById(rootView, id);
      if (minWheel == null) {
        break missingId;
      }

      return new WidgetTimeWheelBinding((LinearLayout) rootView, contentCtl, hourWheel, minWheel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
