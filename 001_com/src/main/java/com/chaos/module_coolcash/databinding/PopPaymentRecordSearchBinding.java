/*
 * Binds the pop_payment_record_search layout into one object whose public fields give typed access
 * to ten named children of a LinearLayout root: one LablesView, two ConstraintLayouts and seven
 * TextViews. Both inflate methods end in bind, and bind can also take a root inflated elsewhere.
 * bind looks up every child once and either builds the object with all ten found or throws, so a
 * constructed instance never holds a null field.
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

public final class PopPaymentRecordSearchBinding implements ViewBinding {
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

  @NonNull
  public final TextView queryDateTips;

  @NonNull
  public final TextView queryDateTitle;

  @NonNull
  public final TextView reset;

  @NonNull
  public final TextView startDate;

  @NonNull
  public final LablesView tradeTypeLabels;

  @NonNull
  public final TextView tradeTypeTitle;

  /**
   * Private, so instances only come from bind, after every argument has been checked for null.
   */
  private PopPaymentRecordSearchBinding(@NonNull LinearLayout rootView, @NonNull TextView confirm,
      @NonNull TextView endDate, @NonNull ConstraintLayout layoutBottom,
      @NonNull ConstraintLayout layoutTop, @NonNull TextView queryDateTips,
      @NonNull TextView queryDateTitle, @NonNull TextView reset, @NonNull TextView startDate,
      @NonNull LablesView tradeTypeLabels, @NonNull TextView tradeTypeTitle) {
    this.rootView = rootView;
    this.confirm = confirm;
    this.endDate = endDate;
    this.layoutBottom = layoutBottom;
    this.layoutTop = layoutTop;
    this.queryDateTips = queryDateTips;
    this.queryDateTitle = queryDateTitle;
    this.reset = reset;
    this.startDate = startDate;
    this.tradeTypeLabels = tradeTypeLabels;
    this.tradeTypeTitle = tradeTypeTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater builds no layout params for the root from its XML attributes.
   */
  @NonNull
  public static PopPaymentRecordSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, since it is used directly to add the
   * root.
   */
  @NonNull
  public static PopPaymentRecordSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding the view afterwards keeps root as the layout's own top view.
    // An attaching inflate would return the parent, and bind would then search the wrong view.
    // parent is still passed so the inflater can build layout params that suit it.
    View root = inflater.inflate(R.layout.pop_payment_record_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the top of this layout: a LinearLayout with all ten ids below it. The search
   * covers its descendants, not rootView itself.
   */
  @NonNull
  public static PopPaymentRecordSearchBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id for the error message.
    int id;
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
      ConstraintLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layout_top;
      ConstraintLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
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

      id = R.id.trade_type_labels;
      LablesView tradeTypeLabels = ViewBindings.findChildViewById(rootView, id);
      if (tradeTypeLabels == null) {
        break missingId;
      }

      id = R.id.trade_type_title;
      TextView tradeTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tradeTypeTitle == null) {
        break missingId;
      }

      return new PopPaymentRecordSearchBinding((LinearLayout) rootView, confirm, endDate,
          layoutBottom, layoutTop, queryDateTips, queryDateTitle, reset, startDate, tradeTypeLabels,
          tradeTypeTitle);
    }
    // Reached only through a break, when id still holds the id whose lookup failed. A missing
    // end_date, for example, leaves R.id.end_date, whose resource name in package:id/entry form
    // ends in end_date.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
