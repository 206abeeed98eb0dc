/*
 * Holds typed references to the views of bill_time_select: a LinearLayout root with a
 * CalendarLimitWheel, cancel and confirm text views, and a title. inflate never attaches during
 * inflation; it adds the root to parent only when asked and then passes it to bind. bind resolves
 * three children by id, reuses the root as rootLayout, and resolves the title last. The first
 * absent id is named in a NullPointerException, and no instance is built unless all four lookups
 * succeed.
 */
package com.chaos.module_supper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.lib_common.widget.CalendarLimitWheel;
import com.chaos.module_supper.R;

public final class BillTimeSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CalendarLimitWheel calendarLimitWheel;

  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final TextView confirmTv;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView titTv;

  /**
   * rootView and rootLayout receive the same LinearLayout from bind.
   */
  private BillTimeSelectBinding(@NonNull LinearLayout rootView,
      @NonNull CalendarLimitWheel calendarLimitWheel, @NonNull TextView cancelTv,
      @NonNull TextView confirmTv, @NonNull LinearLayout rootLayout, @NonNull TextView titTv) {
    this.rootView = rootView;
    this.calendarLimitWheel = calendarLimitWheel;
    this.cancelTv = cancelTv;
    this.confirmTv = confirmTv;
    this.rootLayout = rootLayout;
    this.titTv = titTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BillTimeSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BillTimeSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null; during inflation it is used only for
    // layout parameters, and it receives the root afterwards through addView.
    View root = inflater.inflate(R.layout.bill_time_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BillTimeSelectBinding bind(@NonNull View rootView) {
    // Leaves the block with id holding the first view that is not found.
    int id;
    missingId: {
      id = R.id.calendar_limit_wheel;
      CalendarLimitWheel calendarLimitWheel = ViewBindings.findChildViewById(rootView, id);
      if (calendarLimitWheel == null) {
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

      // rootLayout needs no lookup because it is the root itself, so id still holds
      // R.id.confirm_tv here; a root that is not a LinearLayout throws ClassCastException instead
      // of the missing-view error.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.tit_tv;
      TextView titTv = ViewBindings.findChildViewById(rootView, id);
      if (titTv == null) {
        break missingId;
      }

      return new BillTimeSelectBinding((LinearLayout) rootView, calendarLimitWheel, cancelTv,
          confirmTv, rootLayout, titTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
