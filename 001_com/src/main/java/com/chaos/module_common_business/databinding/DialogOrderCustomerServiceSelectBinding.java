/*
 * Binds the dialog_order_customer_service_select layout to a holder with typed references to its
 * ten child views. inflate overloads inflate the layout, add it to a parent only when asked, then
 * delegate to bind. bind looks up every child by id in a fixed sequence. If one is absent it
 * throws with that id's resource name. Otherwise it constructs the holder, whose fields stay fixed
 * for its lifetime.
 */
package com.chaos.module_common_business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.module_common_business.R;

public final class DialogOrderCustomerServiceSelectBinding implements ViewBinding {
  /**
   * Root of the bound tree, hidden behind getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This and the other public view fields are assigned only from bind, and bind guarantees each is
   * non-null.
   */
  @NonNull
  public final AppCompatImageView cellcardIv;

  @NonNull
  public final AppCompatTextView cellcardTv;

  @NonNull
  public final ConstraintLayout clCustomer;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final AppCompatImageView metfoneIv;

  @NonNull
  public final AppCompatTextView metfoneTv;

  @NonNull
  public final AppCompatImageView smartIv;

  @NonNull
  public final AppCompatTextView smartTv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final View topLine;

  /**
   * Private so construction goes through bind's null checks; the body only copies references.
   */
  private DialogOrderCustomerServiceSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView cellcardIv, @NonNull AppCompatTextView cellcardTv,
      @NonNull ConstraintLayout clCustomer, @NonNull ImageView closeIv,
      @NonNull AppCompatImageView metfoneIv, @NonNull AppCompatTextView metfoneTv,
      @NonNull AppCompatImageView smartIv, @NonNull AppCompatTextView smartTv,
      @NonNull TextView titleTv, @NonNull View topLine) {
    this.rootView = rootView;
    this.cellcardIv = cellcardIv;
    this.cellcardTv = cellcardTv;
    this.clCustomer = clCustomer;
    this.closeIv = closeIv;
    this.metfoneIv = metfoneIv;
    this.metfoneTv = metfoneTv;
    this.smartIv = smartIv;
    this.smartTv = smartTv;
    this.titleTv = titleTv;
    this.topLine = topLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent means no inherited layout params and no attachment; the caller must add the root
   * somewhere.
   */
  @NonNull
  public static DialogOrderCustomerServiceSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent is allowed only when attachToParent is false, since the attach step calls
   * addView on parent.
   */
  @NonNull
  public static DialogOrderCustomerServiceSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_order_customer_service_select, parent, false);
    // The inflate call above always passes false, so root is the inflated view; attaching here
    // afterwards keeps that, whereas attaching through the inflater would return the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException for a missing child, and ClassCastException if the root is not a
   * ConstraintLayout or a child has an unexpected class.
   */
  @NonNull
  public static DialogOrderCustomerServiceSelectBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // break jumps past this block to the error path, leaving id at the failed lookup.
    missingId: {
      // First in the sequence: when cellcard_iv and later ids are all missing, only cellcard_iv is
      // reported.
      id = R.id.cellcard_iv;
      AppCompatImageView cellcardIv = ViewBindings.findChildViewById(rootView, id);
      if (cellcardIv == null) {
        break missingId;
      }

      id = R.id.cellcard_tv;
      AppCompatTextView cellcardTv = ViewBindings.findChildViewById(rootView, id);
      if (cellcardTv == null) {
        break missingId;
      }

      id = R.id.cl_customer;
      ConstraintLayout clCustomer = ViewBindings.findChildViewById(rootView, id);
      if (clCustomer == null) {
        break missingId;
      }

      id = R.id.close_iv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.metfone_iv;
      AppCompatImageView metfoneIv = ViewBindings.findChildViewById(rootView, id);
      if (metfoneIv == null) {
        break missingId;
      }

      id = R.id.metfone_tv;
      AppCompatTextView metfoneTv = ViewBindings.findChildViewById(rootView, id);
      if (metfoneTv == null) {
        break missingId;
      }

      id = R.id.smart_iv;
      AppCompatImageView smartIv = ViewBindings.findChildViewById(rootView, id);
      if (smartIv == null) {
        break missingId;
      }

      id = R.id.smart_tv;
      AppCompatTextView smartTv = ViewBindings.findChildViewById(rootView, id);
      if (smartTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.top_line;
      View topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      // Reached once all ten lookups found views.
      return new DialogOrderCustomerServiceSelectBinding((ConstraintLayout) rootView, cellcardIv,
          cellcardTv, clCustomer, closeIv, metfoneIv, metfoneTv, smartIv, smartTv, titleTv, topLine);
    }
    // Resolves the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
