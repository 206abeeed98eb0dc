/*
 * Binds the pop_record_search layout into an object that gives each child a public typed field.
 * Its ConstraintLayout root holds two LablesViews and eight TextViews. Both inflate methods
 * inflate the layout unattached and pass its root to bind, and bind can also be handed a root
 * inflated elsewhere. bind searches the root's descendants for the ten ids in name order and
 * builds the binding only when every one is found, so a constructed instance never holds a null
 * field. Otherwise it throws with the first missing id's resource name.
 */
package com.chaos.module_coolcash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.lib_common.widget.LablesView;
import com.chaos.module_coolcash.R;

public final class PopRecordSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like currencyLabels, typed LablesView, so the view under category_labels must be that class
   * for the lookup's implicit cast to succeed.
   */
  @NonNull
  public final LablesView categoryLabels;

  @NonNull
  public final TextView categoryTitle;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final LablesView currencyLabels;

  @NonNull
  public final TextView currencyTitle;

  @NonNull
  public final TextView endDate;

  @NonNull
  public final TextView queryDateTips;

  @NonNull
  public final TextView queryDateTitle;

  @NonNull
  public final TextView reset;

  @NonNull
  public final TextView startDate;

  /**
   * Arguments follow the field order, each already null-checked by bind; the constructor itself
   * checks nothing.
   */
  private PopRecordSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull LablesView categoryLabels, @NonNull TextView categoryTitle,
      @NonNull TextView confirm, @NonNull LablesView currencyLabels,
      @NonNull TextView currencyTitle, @NonNull TextView endDate,
      @NonNull TextView queryDateTips, @NonNull TextView queryDateTitle, @NonNull TextView reset,
      @NonNull TextView startDate) {
    this.rootView = rootView;
    this.categoryLabels = categoryLabels;
    this.categoryTitle = categoryTitle;
    this.confirm = confirm;
    this.currencyLabels = currencyLabels;
    this.currencyTitle = currencyTitle;
    this.endDate = endDate;
    this.queryDateTips = queryDateTips;
    this.queryDateTitle = queryDateTitle;
    this.reset = reset;
    this.startDate = startDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopRecordSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, which skips attaching entirely and gives the root
    // no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopRecordSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // root stays the layout's own top view because the inflater never attaches; attaching through
    // it would return parent instead.
    View root = inflater.inflate(R.layout.pop_record_search, parent, false);
    if (attachToParent) {
      // Only reached with attachToParent true, which therefore needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopRecordSearchBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.category_labels;
      LablesView categoryLabels = ViewBindings.findChildViewById(rootView, id);
      if (categoryLabels == null) {
        break missingId;
      }

      id = R.id.category_title;
      TextView categoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (categoryTitle == null) {
        break missingId;
      }

      id = R.id.confirm;
      TextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.currency_labels;
      LablesView currencyLabels = ViewBindings.findChildViewById(rootView, id);
      if (currencyLabels == null) {
        break missingId;
      }

      id = R.id.currency_title;
      TextView currencyTitle = ViewBindings.findChildViewById(rootView, id);
      if (currencyTitle == null) {
        break missingId;
      }

      id = R.id.end_date;
      TextView endDate = ViewBindings.findChildViewById(rootView, id);
      if (endDate == null) {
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

      // The root is cast last, after all lookups, so a wrong root type throws ClassCastException
      // only once every child was found.
      return new PopRecordSearchBinding((ConstraintLayout) rootView, categoryLabels, categoryTitle,
          confirm, currencyLabels, currencyTitle, endDate, queryDateTips, queryDateTitle, reset,
          startDate);
    }
    // With several views missing, only the first in search order is named. If category_labels is
    // missing, the message is the prefix followed by its package:id/category_labels name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
