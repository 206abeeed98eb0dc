/*
 * Binds the store_review_header_layout view tree with view binding rather than data binding. bind
 * looks up fifteen child views by id and returns an object that holds them together with the root
 * ConstraintLayout. The inflate overloads first create the tree and then hand it to bind, so the
 * same checks apply whether a caller inflates here or binds a tree it already has. Every lookup
 * must succeed: one missing view ends bind with an exception that names its resource, and no
 * partial binding is returned.
 */
package com.chaos.superapp.databinding;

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
import com.chaos.superapp.R;
import com.noober.background.view.BLCheckBox;

import per.wsj.library.AndRatingBar;

public final class StoreReviewHeaderLayoutBinding implements ViewBinding {
  /**
   * The root is private and reached only through getRoot, which narrows the ViewBinding return
   * type to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BLCheckBox check;

  @NonNull
  public final LablesView labelsCondition;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final View lineView;

  @NonNull
  public final ConstraintLayout merchantRateLayout;

  @NonNull
  public final TextView merchantScore;

  @NonNull
  public final TextView onlyDetail;

  @NonNull
  public final TextView percent;

  @NonNull
  public final TextView positiverate;

  @NonNull
  public final ConstraintLayout positiverateLayout;

  @NonNull
  public final TextView positiverateNum;

  @NonNull
  public final AndRatingBar rate;

  @NonNull
  public final TextView rateNum;

  @NonNull
  public final ConstraintLayout sumLayout;

  /**
   * The constructor is private, so instances come only from bind, which has already checked each
   * argument for null.
   */
  private StoreReviewHeaderLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull BLCheckBox check, @NonNull LablesView labelsCondition, @NonNull View line2,
      @NonNull View line3, @NonNull View lineView, @NonNull ConstraintLayout merchantRateLayout,
      @NonNull TextView merchantScore, @NonNull TextView onlyDetail, @NonNull TextView percent,
      @NonNull TextView positiverate, @NonNull ConstraintLayout positiverateLayout,
      @NonNull TextView positiverateNum, @NonNull AndRatingBar rate, @NonNull TextView rateNum,
      @NonNull ConstraintLayout sumLayout) {
    this.rootView = rootView;
    this.check = check;
    this.labelsCondition = labelsCondition;
    this.line2 = line2;
    this.line3 = line3;
    this.lineView = lineView;
    this.merchantRateLayout = merchantRateLayout;
    this.merchantScore = merchantScore;
    this.onlyDetail = onlyDetail;
    this.percent = percent;
    this.positiverate = positiverate;
    this.positiverateLayout = positiverateLayout;
    this.positiverateNum = positiverateNum;
    this.rate = rate;
    this.rateNum = rateNum;
    this.sumLayout = sumLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreReviewHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout parameters and is attached to nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreReviewHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes inflate return the layout's own root rather than the
    // parent; the attach is then done by hand below.
    View root = inflater.inflate(R.layout.store_review_header_layout, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent this throws NullPointerException, so callers
      // must pass a parent whenever they ask to attach.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreReviewHeaderLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // Each failed lookup breaks out of this labeled block and skips construction; the return
    // inside the block runs only when all fifteen views are found.
    missingId: {
      id = R.id.check;
      // findChildViewById searches the descendants of rootView, not rootView itself. The result is
      // cast to the declared type, so a view with this id but another class fails with
      // ClassCastException.
      BLCheckBox check = ViewBindings.findChildViewById(rootView, id);
      if (check == null) {
        break missingId;
      }

      id = R.id.labels_condition;
      LablesView labelsCondition = ViewBindings.findChildViewById(rootView, id);
      if (labelsCondition == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line3;
      View line3 = ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.line_view;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.merchant_rate_layout;
      ConstraintLayout merchantRateLayout = ViewBindings.findChildViewById(rootView, id);
      if (merchantRateLayout == null) {
        break missingId;
      }

      id = R.id.merchant_score;
      TextView merchantScore = ViewBindings.findChildViewById(rootView, id);
      if (merchantScore == null) {
        break missingId;
      }

      id = R.id.only_detail;
      TextView onlyDetail = ViewBindings.findChildViewById(rootView, id);
      if (onlyDetail == null) {
        break missingId;
      }

      id = R.id.percent;
      TextView percent = ViewBindings.findChildViewById(rootView, id);
      if (percent == null) {
        break missingId;
      }

      id = R.id.positiverate;
      TextView positiverate = ViewBindings.findChildViewById(rootView, id);
      if (positiverate == null) {
        break missingId;
      }

      id = R.id.positiverate_layout;
      ConstraintLayout positiverateLayout = ViewBindings.findChildViewById(rootView, id);
      if (positiverateLayout == null) {
        break missingId;
      }

      id = R.id.positiverate_num;
      TextView positiverateNum = ViewBindings.findChildViewById(rootView, id);
      if (positiverateNum == null) {
        break missingId;
      }

      id = R.id.rate;
      AndRatingBar rate = ViewBindings.findChildViewById(rootView, id);
      if (rate == null) {
        break missingId;
      }

      id = R.id.rateNum;
      TextView rateNum = ViewBindings.findChildViewById(rootView, id);
      if (rateNum == null) {
        break missingId;
      }

      id = R.id.sum_layout;
      ConstraintLayout sumLayout = ViewBindings.findChildViewById(rootView, id);
      if (sumLayout == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type fails
      // here with ClassCastException.
      return new StoreReviewHeaderLayoutBinding((ConstraintLayout) rootView, check, labelsCondition,
          line2, line3, lineView, merchantRateLayout, merchantScore, onlyDetail, percent,
          positiverate, positiverateLayout, positiverateNum, rate, rateNum, sumLayout);
    }
    // This line is reached only through a break, so id names the first view not found. For
    // example, if every view before rate exists, the message ends with com.chaos.superapp:id/rate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
