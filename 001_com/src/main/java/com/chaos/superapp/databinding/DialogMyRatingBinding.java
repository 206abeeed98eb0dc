/*
 * Binds the dialog_my_rating layout. It holds a close ImageView, a store logo and name, a gap
 * view, and two parallel groups prefixed deliver and dinner, each with a ConstraintLayout
 * container, a TextView, an AndRatingBar and a tag TextView. inflate always routes through bind,
 * which resolves all twelve ids in a fixed order and constructs the binding only when every one is
 * found; otherwise it throws naming the first missing id. Both rating bars are typed as
 * AndRatingBar from per.wsj.library, so the layout must use that class for them or the typed
 * lookups fail.
 */
package com.chaos.superapp.databinding;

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

import com.chaos.superapp.R;

import per.wsj.library.AndRatingBar;

public final class DialogMyRatingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeIv;

  /**
   * A nested ConstraintLayout, distinct from rootView. bind requires the view with id deliver_ll
   * to be of this class.
   */
  @NonNull
  public final ConstraintLayout deliverLl;

  /**
   * The view with id deliver_rate_iv must be a TextView or a subclass, since bind assigns it to a
   * TextView variable.
   */
  @NonNull
  public final TextView deliverRateIv;

  @NonNull
  public final AndRatingBar deliverRb;

  @NonNull
  public final ConstraintLayout dinnerLl;

  @NonNull
  public final TextView dinnerRateIv;

  @NonNull
  public final AndRatingBar dinnerRb;

  /**
   * Typed as plain View, so any view class under gap_v satisfies bind; only its presence is
   * checked.
   */
  @NonNull
  public final View gapV;

  @NonNull
  public final ImageView storeLogoIv;

  @NonNull
  public final TextView storeNameTv;

  @NonNull
  public final TextView tagDeliver;

  @NonNull
  public final TextView tagDinner;

  private DialogMyRatingBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView closeIv,
      @NonNull ConstraintLayout deliverLl, @NonNull TextView deliverRateIv,
      @NonNull AndRatingBar deliverRb, @NonNull ConstraintLayout dinnerLl,
      @NonNull TextView dinnerRateIv, @NonNull AndRatingBar dinnerRb, @NonNull View gapV,
      @NonNull ImageView storeLogoIv, @NonNull TextView storeNameTv, @NonNull TextView tagDeliver,
      @NonNull TextView tagDinner) {
    this.rootView = rootView;
    this.closeIv = closeIv;
    this.deliverLl = deliverLl;
    this.deliverRateIv = deliverRateIv;
    this.deliverRb = deliverRb;
    this.dinnerLl = dinnerLl;
    this.dinnerRateIv = dinnerRateIv;
    this.dinnerRb = dinnerRb;
    this.gapV = gapV;
    this.storeLogoIv = storeLogoIv;
    this.storeNameTv = storeNameTv;
    this.tagDeliver = tagDeliver;
    this.tagDinner = tagDinner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMyRatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMyRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_my_rating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMyRatingBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.close_iv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.deliver_ll;
      ConstraintLayout deliverLl = ViewBindings.findChildViewById(rootView, id);
      if (deliverLl == null) {
        break missingId;
      }

      id = R.id.deliver_rate_iv;
      TextView deliverRateIv = ViewBindings.findChildViewById(rootView, id);
      if (deliverRateIv == null) {
        break missingId;
      }

      id = R.id.deliver_rb;
      // The generic lookup casts to the variable's type. A view with this id that is not an
      // AndRatingBar therefore raises ClassCastException here, not a missing-view error.
      AndRatingBar deliverRb = ViewBindings.findChildViewById(rootView, id);
      if (deliverRb == null) {
        break missingId;
      }

      id = R.id.dinner_ll;
      ConstraintLayout dinnerLl = ViewBindings.findChildViewById(rootView, id);
      if (dinnerLl == null) {
        break missingId;
      }

      id = R.id.dinner_rate_iv;
      TextView dinnerRateIv = ViewBindings.findChildViewById(rootView, id);
      if (dinnerRateIv == null) {
        break missingId;
      }

      id = R.id.dinner_rb;
      AndRatingBar dinnerRb = ViewBindings.findChildViewById(rootView, id);
      if (dinnerRb == null) {
        break missingId;
      }

      // Lookups follow the field order, so when several views are absent the error names the
      // earliest in this sequence, for example close_iv before gap_v.
      id = R.id.gap_v;
      View gapV = ViewBindings.findChildViewById(rootView, id);
      if (gapV == null) {
        break missingId;
      }

      id = R.id.store_logo_iv;
      ImageView storeLogoIv = ViewBindings.findChildViewById(rootView, id);
      if (storeLogoIv == null) {
        break missingId;
      }

      id = R.id.store_name_tv;
      TextView storeNameTv = ViewBindings.findChildViewById(rootView, id);
      if (storeNameTv == null) {
        break missingId;
      }

      id = R.id.tag_deliver;
      TextView tagDeliver = ViewBindings.findChildViewById(rootView, id);
      if (tagDeliver == null) {
        break missingId;
      }

      id = R.id.tag_dinner;
      TextView tagDinner = ViewBindings.findChildViewById(rootView, id);
      if (tagDinner == null) {
        break missingId;
      }

      // rootView is cast only after all twelve children resolve. A root of any class other than
      // ConstraintLayout fails here.
      return new DialogMyRatingBinding((ConstraintLayout) rootView, closeIv, deliverLl,
          deliverRateIv, deliverRb, dinnerLl, dinnerRateIv, dinnerRb, gapV, storeLogoIv,
          storeNameTv, tagDeliver, tagDinner);
    }
    // getResourceName resolves the id through the root's Resources into package:type/entry form
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
