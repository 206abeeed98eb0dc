/*
 * Binds the daily_datepicker_view layout, a RelativeLayout root that must contain one DatePicker.
 * inflate creates the views and passes the root to bind, which finds the picker by ID or throws.
 */
package com.chaos.module_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.module_shop.R;

public final class DailyDatepickerViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final DatePicker dailyDatepicker;

  private DailyDatepickerViewBinding(@NonNull RelativeLayout rootView,
      @NonNull DatePicker dailyDatepicker) {
    this.rootView = rootView;
    this.dailyDatepicker = dailyDatepicker;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DailyDatepickerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DailyDatepickerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attachToParent true needs a non-null parent, or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.daily_datepicker_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DailyDatepickerViewBinding bind(@NonNull View rootView) {
    // Reports the ID of the view if it is missing.
    int id;
    // findChildViewById searches below the root, so the DatePicker must be a descendant and not
    // the root itself.
    missingId: {
      id = R.id.daily_datepicker;
      DatePicker dailyDatepicker = ViewBindings.findChildViewById(rootView, id);
      if (dailyDatepicker == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException at this cast.
      return new DailyDatepickerViewBinding((RelativeLayout) rootView, dailyDatepicker);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
