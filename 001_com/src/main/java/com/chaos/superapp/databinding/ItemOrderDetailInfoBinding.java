/*
 * Holds typed references to the views of the order detail info item layout. inflate loads
 * R.layout.item_order_detail_info and hands its root to bind, which looks up thirteen child views
 * by id and passes them, with the root, to the private constructor. Callers either go through
 * inflate or call bind on a view that already exists. Every field is final and set once, so a
 * binding refers to one fixed view tree. The root must be a ConstraintLayout and every id must
 * resolve; otherwise bind throws instead of returning a partly filled object.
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
import com.noober.background.view.BLTextView;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot, while callers use the
 * public fields directly. Instances come only from bind, because the constructor is private.
 */
public final class ItemOrderDetailInfoBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final ConstraintLayout clInformationTitle;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView copyIv;

  @NonNull
  public final ConstraintLayout copyLayout;

  @NonNull
  public final TextView desTv;

  /**
   * Typed BLTextView, so the view at information_tv must be that class. Any other class makes the
   * typed assignment in bind throw ClassCastException; pickUpLogo follows the same rule.
   */
  @NonNull
  public final BLTextView informationTv;

  @NonNull
  public final TextView informationTvForPickUp;

  @NonNull
  public final TextView keyTv;

  @NonNull
  public final BLTextView pickUpLogo;

  @NonNull
  public final View topGapV;

  @NonNull
  public final ConstraintLayout valueLayout;

  @NonNull
  public final TextView valueTv;

  /**
   * Only bind calls this, and only after every lookup has returned a non-null view.
   */
  private ItemOrderDetailInfoBinding(@NonNull ConstraintLayout rootView, @NonNull View bottomLine,
      @NonNull ConstraintLayout clInformationTitle, @NonNull ConstraintLayout container,
      @NonNull ImageView copyIv, @NonNull ConstraintLayout copyLayout, @NonNull TextView desTv,
      @NonNull BLTextView informationTv, @NonNull TextView informationTvForPickUp,
      @NonNull TextView keyTv, @NonNull BLTextView pickUpLogo, @NonNull View topGapV,
      @NonNull ConstraintLayout valueLayout, @NonNull TextView valueTv) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.clInformationTitle = clInformationTitle;
    this.container = container;
    this.copyIv = copyIv;
    this.copyLayout = copyLayout;
    this.desTv = desTv;
    this.informationTv = informationTv;
    this.informationTvForPickUp = informationTvForPickUp;
    this.keyTv = keyTv;
    this.pickUpLogo = pickUpLogo;
    this.topGapV = topGapV;
    this.valueLayout = valueLayout;
    this.valueTv = valueTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderDetailInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the root is created detached and gets no layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderDetailInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attach so the inflater returns the layout's own root rather than the
    // parent. A given parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.item_order_detail_info, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end in bind, so attaching does not change which children are required.
    return bind(root);
  }

  @NonNull
  public static ItemOrderDetailInfoBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; its id is reported in the exception.
    int id;
    missingId: {
      // Lookups run in this fixed order. If copy_iv and value_tv were both absent, the exception
      // would name copy_iv, because the block exits at the first null.
      id = R.id.bottom_line;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.cl_information_title;
      ConstraintLayout clInformationTitle = ViewBindings.findChildViewById(rootView, id);
      if (clInformationTitle == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.copy_iv;
      ImageView copyIv = ViewBindings.findChildViewById(rootView, id);
      if (copyIv == null) {
        break missingId;
      }

      id = R.id.copy_layout;
      ConstraintLayout copyLayout = ViewBindings.findChildViewById(rootView, id);
      if (copyLayout == null) {
        break missingId;
      }

      id = R.id.des_tv;
      TextView desTv = ViewBindings.findChildViewById(rootView, id);
      if (desTv == null) {
        break missingId;
      }

      id = R.id.information_tv;
      BLTextView informationTv = ViewBindings.findChildViewById(rootView, id);
      if (informationTv == null) {
        break missingId;
      }

      id = R.id.information_tv_for_pick_up;
      TextView informationTvForPickUp = ViewBindings.findChildViewById(rootView, id);
      if (informationTvForPickUp == null) {
        break missingId;
      }

      id = R.id.key_tv;
      TextView keyTv = ViewBindings.findChildViewById(rootView, id);
      if (keyTv == null) {
        break missingId;
      }

      id = R.id.pickUpLogo;
      BLTextView pickUpLogo = ViewBindings.findChildViewById(rootView, id);
      if (pickUpLogo == null) {
        break missingId;
      }

      id = R.id.top_gap_v;
      View topGapV = ViewBindings.findChildViewById(rootView, id);
      if (topGapV == null) {
        break missingId;
      }

      id = R.id.value_layout;
      ConstraintLayout valueLayout = ViewBindings.findChildViewById(rootView, id);
      if (valueLayout == null) {
        break missingId;
      }

      id = R.id.value_tv;
      TextView valueTv = ViewBindings.findChildViewById(rootView, id);
      if (valueTv == null) {
        break missingId;
      }

      // Even when all thirteen ids resolve, this cast throws ClassCastException if the root is not
      // a ConstraintLayout.
      return new ItemOrderDetailInfoBinding((ConstraintLayout) rootView, bottomLine,
          clInformationTitle, container, copyIv, copyLayout, desTv, informationTv,
          informationTvForPickUp, keyTv, pickUpLogo, topGapV, valueLayout, valueTv);
    }
    // Reached only through a break, so id still holds the failing lookup's id. getResourceName
    // turns it into a full name of the form package:id/value_tv for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
