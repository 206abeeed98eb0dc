/*
 * Builds a holder for the pop_voucher_search layout, whose root is a LinearLayout, with typed
 * references to twelve views found by id. Both inflate overloads end in bind, so every instance
 * comes from the same lookups, and bind also accepts a tree inflated elsewhere. The first missing
 * view stops binding with a NullPointerException naming its resource, and no partial object is
 * returned.
 */
package com.chaos.module_coolcash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.lib_common.widget.LablesView;
import com.chaos.module_coolcash.R;

public final class PopVoucherSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final TextView endDate;

  @NonNull
  public final ConstraintLayout layoutBottom;

  @NonNull
  public final ConstraintLayout layoutTop;

  /**
   * Declared as LablesView, so the view under operator_labels must be an instance of that class.
   * Otherwise the assignment in bind throws ClassCastException before the null check runs.
   */
  @NonNull
  public final LablesView operatorLabels;

  @NonNull
  public final TextView operatorTitle;

  @NonNull
  public final TextView queryDateTips;

  @NonNull
  public final TextView queryDateTitle;

  @NonNull
  public final TextView reset;

  @NonNull
  public final TextView startDate;

  @NonNull
  public final TextView storeTitle;

  @NonNull
  public final TextView storeValue;

  private PopVoucherSearchBinding(@NonNull LinearLayout rootView, @NonNull TextView confirm,
      @NonNull TextView endDate, @NonNull ConstraintLayout layoutBottom,
      @NonNull ConstraintLayout layoutTop, @NonNull LablesView operatorLabels,
      @NonNull TextView operatorTitle, @NonNull TextView queryDateTips,
      @NonNull TextView queryDateTitle, @NonNull TextView reset, @NonNull TextView startDate,
      @NonNull TextView storeTitle, @NonNull TextView storeValue) {
    this.rootView = rootView;
    this.confirm = confirm;
    this.endDate = endDate;
    this.layoutBottom = layoutBottom;
    this.layoutTop = layoutTop;
    this.operatorLabels = operatorLabels;
    this.operatorTitle = operatorTitle;
    this.queryDateTips = queryDateTips;
    this.queryDateTitle = queryDateTitle;
    this.reset = reset;
    this.startDate = startDate;
    this.storeTitle = storeTitle;
    this.storeValue = storeValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopVoucherSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopVoucherSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, and a non-null parent only supplies layout params.
    // Attaching is left to addView, which fails if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.pop_voucher_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopVoucherSearchBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by resource name.
    int id;
    // Lookups follow the alphabetical order of the id names, from confirm to store_value, and the
    // first null breaks out with id set to that lookup. If reset and start_date are both absent,
    // only reset is named.
    missingId: {
      id = R.id.confirm;
      TextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.end_date;
      TextView endDate = ViewBindings.findChildViewById(rootView, id);
      if (endDate == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      // Container views such as layout_bottom and layout_top are required like the text views, so
      // a layout file without them cannot be bound by this class.
      ConstraintLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layout_top;
      ConstraintLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.operator_labels;
      LablesView operatorLabels = ViewBindings.findChildViewById(rootView, id);
      if (operatorLabels == null) {
        break missingId;
      }

      id = R.id.operator_title;
      TextView operatorTitle = ViewBindings.findChildViewById(rootView, id);
      if (operatorTitle == null) {
        break missingId;
      }

      id = R.id.query_date_tips;
      TextView queryDateTips = ViewBindings.findChildViewById(rootView, id);
      if (queryDateTips == null) {
        break missingId;
      }

      id = R.id.query_date_title;
      TextView queryDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (queryDateTitle == null) {
        break missingId;
      }

      id = R.id.reset;
      TextView reset = ViewBindings.findChildViewById(rootView, id);
      if (reset == null) {
        break missingId;
      }

      id = R.id.start_date;
      TextView startDate = ViewBindings.findChildViewById(rootView, id);
      if (startDate == null) {
        break missingId;
      }

      id = R.id.store_title;
      TextView storeTitle = ViewBindings.findChildViewById(rootView, id);
      if (storeTitle == null) {
        break missingId;
      }

      id = R.id.store_value;
      TextView storeValue = ViewBindings.findChildViewById(rootView, id);
      if (storeValue == null) {
        break missingId;
      }

      // Built only after all twelve views are found. The cast of the root to LinearLayout comes
      // last, so a wrong root type surfaces as a ClassCastException only when no child is missing.
      return new PopVoucherSearchBinding((LinearLayout) rootView, confirm, endDate, layoutBottom,
          layoutTop, operatorLabels, operatorTitle, queryDateTips, queryDateTitle, reset, startDate,
          storeTitle, storeValue);
    }
    // getResourceName yields the qualified name in package:type/entry form, so the message ends in
    // id/confirm when confirm is the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
