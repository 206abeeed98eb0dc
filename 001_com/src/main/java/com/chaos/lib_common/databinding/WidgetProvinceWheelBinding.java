/*
 * Binds the widget_province_wheel layout to two WheelPicker views, city and province, under a
 * LinearLayout root. The inflate overloads build the tree and pass it to bind. bind finds
 * city_wheel, takes the root as contentCtl, then finds province_wheel. It throws naming the first
 * absent wheel id, so a returned binding has every field set.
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

public final class WidgetProvinceWheelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WheelPicker cityWheel;

  /**
   * The same object as rootView: bind takes it by casting the root, so it is never looked up and
   * never reported missing.
   */
  @NonNull
  public final LinearLayout contentCtl;

  @NonNull
  public final WheelPicker provinceWheel;

  private WidgetProvinceWheelBinding(@NonNull LinearLayout rootView, @NonNull WheelPicker cityWheel,
      @NonNull LinearLayout contentCtl, @NonNull WheelPicker provinceWheel) {
    this.rootView = rootView;
    this.cityWheel = cityWheel;
    this.contentCtl = contentCtl;
    this.provinceWheel = provinceWheel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand with a null parent and no attaching.
   */
  @NonNull
  public static WidgetProvinceWheelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaches through parent.addView only when attachToParent is true, which then needs a non-null
   * parent.
   */
  @NonNull
  public static WidgetProvinceWheelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.widget_province_wheel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookup order is city_wheel first, so a layout missing both wheels reports city_wheel.
   */
  @NonNull
  public static WidgetProvinceWheelBinding bind(@NonNull View rootView) {
    // Each step keeps the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.city_wheel;
      WheelPicker cityWheel = ViewBindings.findChildViewById(rootView, id);
      if (cityWheel == null) {
        break missingId;
      }

      // Cast between the two wheel lookups, so a missing city_wheel is reported before the cast
      // runs. A root that is not a LinearLayout only throws ClassCastException once city_wheel has
      // been found.
      LinearLayout contentCtl = (LinearLayout) rootView;

      id = R.id.province_wheel;
      WheelPicker provinceWheel = ViewBindings.findChildViewById(rootView, id);
      if (provinceWheel == null) {
        break missingId;
      }

      // The root goes in twice, as rootView and as contentCtl, so both fields refer to one
      // LinearLayout.
      return new WidgetProvinceWheelBinding((LinearLayout) rootView, cityWheel, contentCtl,
          provinceWheel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
