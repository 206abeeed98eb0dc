/*
 * Binds the pop_mer_record_search layout to typed fields so callers can reach its eighteen child
 * views without repeated lookups. Those views are four LablesView groups with their titles, the
 * date and store texts, the reset and confirm texts and two ConstraintLayout sections. Both
 * inflate overloads load the layout and pass its root to bind, which is also the entry point for a
 * view inflated elsewhere. bind resolves every id in a fixed order and builds the binding only
 * once all are found, so an instance always holds non-null references into the one view tree it
 * was built from.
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

/**
 * All fields are final and assigned once in the private constructor, so instances come only from
 * inflate or bind and never change which views they point to.
 */
public final class PopMerRecordSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Fields are ordered alphabetically by layout id, matching both the constructor parameters and
   * the lookup order in bind; each LablesView sits next to the title TextView that shares its
   * prefix.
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
  public final ConstraintLayout layoutBottom;

  @NonNull
  public final ConstraintLayout layoutTop;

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
  public final LablesView statusLabels;

  @NonNull
  public final TextView statusTitle;

  @NonNull
  public final TextView storeTitle;

  @NonNull
  public final TextView storeValue;

  /**
   * Private, so it runs only after bind has found every child; the argument order must match the
   * field order, or views would land in the wrong fields of the same type.
   */
  private PopMerRecordSearchBinding(@NonNull LinearLayout rootView,
      @NonNull LablesView categoryLabels, @NonNull TextView categoryTitle,
      @NonNull TextView confirm, @NonNull LablesView currencyLabels, @NonNull TextView currencyTitle,
      @NonNull TextView endDate, @NonNull ConstraintLayout layoutBottom,
      @NonNull ConstraintLayout layoutTop, @NonNull LablesView operatorLabels,
      @NonNull TextView operatorTitle, @NonNull TextView queryDateTips,
      @NonNull TextView queryDateTitle, @NonNull TextView reset, @NonNull TextView startDate,
      @NonNull LablesView statusLabels, @NonNull TextView statusTitle, @NonNull TextView storeTitle,
      @NonNull TextView storeValue) {
    this.rootView = rootView;
    this.categoryLabels = categoryLabels;
    this.categoryTitle = categoryTitle;
    this.confirm = confirm;
    this.currencyLabels = currencyLabels;
    this.currencyTitle = currencyTitle;
    this.endDate = endDate;
    this.layoutBottom = layoutBottom;
    this.layoutTop = layoutTop;
    this.operatorLabels = operatorLabels;
    this.operatorTitle = operatorTitle;
    this.queryDateTips = queryDateTips;
    this.queryDateTitle = queryDateTitle;
    this.reset = reset;
    this.startDate = startDate;
    this.statusLabels = statusLabels;
    this.statusTitle = statusTitle;
    this.storeTitle = storeTitle;
    this.storeValue = storeValue;
  }

  /**
   * Returns the LinearLayout passed to bind, which is the layout's own top view, not any parent it
   * was added to.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout_ attributes have no container to be resolved
   * against and the caller must add the view somewhere itself.
   */
  @NonNull
  public static PopMerRecordSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopMerRecordSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; false leaves
    // attaching to the addView call below.
    View root = inflater.inflate(R.layout.pop_mer_record_search, parent, false);
    // Attaching happens before bind, so if bind then throws, the root is already a child of
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves each required child under rootView and fails on the first one absent; rootView must
   * be the layout's LinearLayout root because the constructor call casts it.
   */
  @NonNull
  public static PopMerRecordSearchBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; id then holds the missing view's id.
    int id;
    missingId: {
      // Setting id before each lookup is what lets the break report the right view: if confirm is
      // the first missing child, id is R.id.confirm when the block exits, and the fifteen views
      // after it are never searched.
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

      id = R.id.status_labels;
      LablesView statusLabels = ViewBindings.findChildViewById(rootView, id);
      if (statusLabels == null) {
        break missingId;
      }

      id = R.id.status_title;
      TextView statusTitle = ViewBindings.findChildViewById(rootView, id);
      if (statusTitle == null) {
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

      // Reached only when all eighteen lookups returned non-null; a root that is not a
      // LinearLayout throws ClassCastException here instead of the missing-view error.
      return new PopMerRecordSearchBinding((LinearLayout) rootView, categoryLabels, categoryTitle,
          confirm, currencyLabels, currencyTitle, endDate, layoutBottom, layoutTop, operatorLabels,
          operatorTitle, queryDateTips, queryDateTitle, reset, startDate, statusLabels, statusTitle,
          storeTitle, storeValue);
    }
    // getResourceName turns the int id into its full package:type/entry name, so the message says
    // which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks a required view surfaces as this exception; bind never returns null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
