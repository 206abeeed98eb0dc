/*
 * Wraps an inflated number_key_board_layout view tree and keeps typed references to its child
 * views, so callers can reach each key, the delete image and the column containers without looking
 * them up. Both inflate overloads build the tree and pass it to bind. bind looks up every required
 * child in a fixed order. It either builds the binding or throws an exception that names the first
 * id it could not find. The root must be a ConstraintLayout, because bind casts it to one. After
 * construction nothing changes, and getRoot returns the same view the lookups searched.
 */
package com.chaos.module_common_business.databinding;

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

import com.chaos.module_common_business.R;

/**
 * All public fields are final and set only by the private constructor, so an instance can come
 * only from bind or one of the inflate overloads.
 */
public final class NumberKeyBoardLayoutBinding implements ViewBinding {
  /**
   * Holds the exact view that bind searched and cast, returned unchanged by getRoot.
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
   * Assumes bind has already checked every view for null; the constructor itself checks nothing.
   */
  private NumberKeyBoardLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull TextView blankTv,
      @NonNull ConstraintLayout columnFour, @NonNull ConstraintLayout columnOne,
      @NonNull ConstraintLayout columnThree, @NonNull ConstraintLayout columnTwo,
      @NonNull ImageView deleteIv, @NonNull TextView eightTv, @NonNull TextView fiveTv,
      @NonNull TextView fourTv, @NonNull TextView nineTv, @NonNull TextView oneTv,
      @NonNull TextView securityTv, @NonNull TextView sevenTv, @NonNull TextView sixTv,
      @NonNull TextView threeTv, @NonNull TextView twoTv, @NonNull TextView zeroTv) {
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
  public static NumberKeyBoardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NumberKeyBoardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attachToParent is true. With attaching left to
    // LayoutInflater, it would return the parent instead of the layout's own top view, and bind
    // needs that top view.
    View root = inflater.inflate(R.layout.number_key_board_layout, parent, false);
    // When attachToParent is true, parent must not be null, or addView is called on null and a
    // NullPointerException is thrown.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NumberKeyBoardLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup jumps out of the labeled block with break, while success returns from inside
    // it, so the code after the block runs only when a view is missing.
    missingId: {
      // Lookups run in this fixed order. If both column_four and zero_tv were absent, the
      // exception would name column_four, because it is checked first.
      id = R.id.blank_tv;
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

      // The cast throws ClassCastException if rootView is not a ConstraintLayout, even after every
      // child was found.
      return new NumberKeyBoardLayoutBinding((ConstraintLayout) rootView, blankTv, columnFour,
          columnOne, columnThree, columnTwo, deleteIv, eightTv, fiveTv, fourTv, nineTv, oneTv,
          securityTv, sevenTv, sixTv, threeTv, twoTv, zeroTv);
    }
    // Reached only through a break, so id still holds the identifier whose lookup returned null;
    // getResourceName turns it into a readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view ends in an exception instead of a null return, so callers never get a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
