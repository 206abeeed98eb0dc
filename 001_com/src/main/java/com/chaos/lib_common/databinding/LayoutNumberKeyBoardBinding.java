/*
 * Inflates the layout_number_key_board resource, or adopts a view that is already inflated, and
 * resolves seventeen descendants by ID: four ConstraintLayouts, one ImageView and twelve
 * TextViews. These are exposed as public final fields next to the root ConstraintLayout. Both
 * inflate overloads end in bind, and bind alone calls the private constructor, so no instance ever
 * has a null field. The class only resolves and holds references; it sets no listeners or text.
 */
package com.chaos.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.lib_common.R;

/**
 * Layout initializer for {@link com.chaos.lib_common.R.layout#layout_number_key_board}.
 */
public final class LayoutNumberKeyBoardBinding implements ViewBinding {
  /**
   * Private, and returned by getRoot as a ConstraintLayout so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView blankTv;

  @NonNull
  public final ConstraintLayout columnFour;

  @NonNull
  public final ConstraintLayout columnOne;

  @NonNull
  public final ConstraintLayout columnThree;

  @NonNull
  public final ConstraintLayout columnTwo;

  @NonNull
  public final ImageView deleteIv;

  @NonNull
  public final TextView eightTv;

  @NonNull
  public final TextView fiveTv;

  @NonNull
  public final TextView fourTv;

  @NonNull
  public final TextView nineTv;

  @NonNull
  public final TextView oneTv;

  @NonNull
  public final TextView securityTv;

  @NonNull
  public final TextView sevenTv;

  @NonNull
  public final TextView sixTv;

  @NonNull
  public final TextView threeTv;

  @NonNull
  public final TextView twoTv;

  @NonNull
  public final TextView zeroTv;

  /**
   * Parameters follow the field order, which is alphabetical by field name, and bind passes them
   * in that same order. Many parameters share a type, so reordering one list but not the other
   * would silently swap views such as fourTv and fiveTv without a compile error.
   */
  private LayoutNumberKeyBoardBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView blankTv, @NonNull ConstraintLayout columnFour,
      @NonNull ConstraintLayout columnOne, @NonNull ConstraintLayout columnThree,
      @NonNull ConstraintLayout columnTwo, @NonNull ImageView deleteIv, @NonNull TextView eightTv,
      @NonNull TextView fiveTv, @NonNull TextView fourTv, @NonNull TextView nineTv,
      @NonNull TextView oneTv, @NonNull TextView securityTv, @NonNull TextView sevenTv,
      @NonNull TextView sixTv, @NonNull TextView threeTv, @NonNull TextView twoTv,
      @NonNull TextView zeroTv) {
    this.rootView = rootView;
    this.blankTv = blankTv;
    this.columnFour = columnFour;
    this.columnOne = columnOne;
    this.columnThree = columnThree;
    this.columnTwo = columnTwo;
    this.deleteIv = deleteIv;
    this.eightTv = eightTv;
    this.fiveTv = fiveTv;
    this.fourTv = fourTv;
    this.nineTv = nineTv;
    this.oneTv = oneTv;
    this.securityTv = securityTv;
    this.sevenTv = sevenTv;
    this.sixTv = sixTv;
    this.threeTv = threeTv;
    this.twoTv = twoTv;
    this.zeroTv = zeroTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNumberKeyBoardBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without LayoutParams from a container, so its XML layout_*
    // attributes have no effect until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNumberKeyBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when attaching is requested, so root stays the inflated view rather
    // than parent; the addView below does the attaching.
    View root = inflater.inflate(R.layout.layout_number_key_board, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNumberKeyBoardBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by ID.
    int id;
    // Lookups run in the written order, and the first null breaks out with id still set. Example:
    // with column_two and zero_tv both absent, blank_tv through column_three succeed, column_two
    // breaks, and zero_tv is never checked.
    missingId: {
      id = R.id.blank_tv;
      // findChildViewById searches the children of rootView in index order and returns the first
      // match. If an ID is duplicated across child subtrees, the view in the lowest-index child is
      // the one bound.
      TextView blankTv = ViewBindings.findChildViewById(rootView, id);
      if (blankTv == null) {
        break missingId;
      }

      id = R.id.column_four;
      ConstraintLayout columnFour = ViewBindings.findChildViewById(rootView, id);
      if (columnFour == null) {
        break missingId;
      }

      id = R.id.column_one;
      ConstraintLayout columnOne = ViewBindings.findChildViewById(rootView, id);
      if (columnOne == null) {
        break missingId;
      }

      id = R.id.column_three;
      ConstraintLayout columnThree = ViewBindings.findChildViewById(rootView, id);
      if (columnThree == null) {
        break missingId;
      }

      id = R.id.column_two;
      ConstraintLayout columnTwo = ViewBindings.findChildViewById(rootView, id);
      if (columnTwo == null) {
        break missingId;
      }

      id = R.id.delete_iv;
      ImageView deleteIv = ViewBindings.findChildViewById(rootView, id);
      if (deleteIv == null) {
        break missingId;
      }

      id = R.id.eight_tv;
      TextView eightTv = ViewBindings.findChildViewById(rootView, id);
      if (eightTv == null) {
        break missingId;
      }

      id = R.id.five_tv;
      TextView fiveTv = ViewBindings.findChildViewById(rootView, id);
      if (fiveTv == null) {
        break missingId;
      }

      id = R.id.four_tv;
      TextView fourTv = ViewBindings.findChildViewById(rootView, id);
      if (fourTv == null) {
        break missingId;
      }

      id = R.id.nine_tv;
      TextView nineTv = ViewBindings.findChildViewById(rootView, id);
      if (nineTv == null) {
        break missingId;
      }

      id = R.id.one_tv;
      TextView oneTv = ViewBindings.findChildViewById(rootView, id);
      if (oneTv == null) {
        break missingId;
      }

      id = R.id.security_tv;
      TextView securityTv = ViewBindings.findChildViewById(rootView, id);
      if (securityTv == null) {
        break missingId;
      }

      id = R.id.seven_tv;
      TextView sevenTv = ViewBindings.findChildViewById(rootView, id);
      if (sevenTv == null) {
        break missingId;
      }

      id = R.id.six_tv;
      TextView sixTv = ViewBindings.findChildViewById(rootView, id);
      if (sixTv == null) {
        break missingId;
      }

      id = R.id.three_tv;
      TextView threeTv = ViewBindings.findChildViewById(rootView, id);
      if (threeTv == null) {
        break missingId;
      }

      id = R.id.two_tv;
      TextView twoTv = ViewBindings.findChildViewById(rootView, id);
      if (twoTv == null) {
        break missingId;
      }

      id = R.id.zero_tv;
      TextView zeroTv = ViewBindings.findChildViewById(rootView, id);
      if (zeroTv == null) {
        break missingId;
      }

      return new LayoutNumberKeyBoardBinding((ConstraintLayout) rootView, blankTv, columnFour,
          columnOne, columnThree, columnTwo, deleteIv, eightTv, fiveTv, fourTv, nineTv, oneTv,
          securityTv, sevenTv, sixTv, threeTv, twoTv, zeroTv);
    }
    // getResourceName turns the numeric ID into its package:type/entry form, so the message names
    // the XML id instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown here so that a layout which does not match fails when bind runs, before any field can
    // be read.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
