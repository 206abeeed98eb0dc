/*
 * Holds typed references to the views of birthday_select_sp, whose LinearLayout root contains a
 * CalendarLimitWheel, cancel and confirm text views, and a title text view. bind looks these up in
 * that order and uses the root, cast to LinearLayout, as rootLayout. It throws a
 * NullPointerException naming the first id that is not found. The inflate overloads inflate the
 * layout unattached, add it to parent when asked, and delegate to bind; the class matches
 * BillTimeSelectBinding apart from the layout and the title id title_tv.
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

public final class BirthdaySelectSpBinding implements ViewBinding {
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
  public final TextView titleTv;

  private BirthdaySelectSpBinding(@NonNull LinearLayout rootView,
      @NonNull CalendarLimitWheel calendarLimitWheel, @NonNull TextView cancelTv,
      @NonNull TextView confirmTv, @NonNull LinearLayout rootLayout, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.calendarLimitWheel = calendarLimitWheel;
    this.cancelTv = cancelTv;
    this.confirmTv = confirmTv;
    this.rootLayout = rootLayout;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BirthdaySelectSpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BirthdaySelectSpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout's own root, which bind needs;
    // attachToParent true requires a non-null parent for the addView that follows.
    View root = inflater.inflate(R.layout.birthday_select_sp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BirthdaySelectSpBinding bind(@NonNull View rootView) {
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

      // The root becomes rootLayout without a lookup; if titleTv is then missing, id holds
      // R.id.title_tv and the message names title_tv.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new BirthdaySelectSpBinding((LinearLayout) rootView, calendarLimitWheel, cancelTv,
          confirmTv, rootLayout, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
