/*
 * Holds typed references to the views of order_detail_pay_promotion, found under a
 * ConstraintLayout root. Both inflate overloads create the tree and hand it to bind. bind looks up
 * each required child in a fixed order, so that a layout missing one fails at once with a message
 * naming it. The binding keeps no other state and changes nothing after the constructor runs.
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

public final class OrderDetailPayPromotionBinding implements ViewBinding {
  /**
   * Keeps the searched root privately; getRoot returns it with its ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView igvPromotionLine;

  @NonNull
  public final TextView txtPromotionAmtAut;

  @NonNull
  public final TextView txtPromotionAmtAutTitle;

  @NonNull
  public final TextView txtPromotionAmtCut;

  @NonNull
  public final TextView txtPromotionTitle;

  /**
   * Receives views that bind has already checked for null, and stores them without further checks.
   */
  private OrderDetailPayPromotionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView igvPromotionLine, @NonNull TextView txtPromotionAmtAut,
      @NonNull TextView txtPromotionAmtAutTitle, @NonNull TextView txtPromotionAmtCut,
      @NonNull TextView txtPromotionTitle) {
    this.rootView = rootView;
    this.igvPromotionLine = igvPromotionLine;
    this.txtPromotionAmtAut = txtPromotionAmtAut;
    this.txtPromotionAmtAutTitle = txtPromotionAmtAutTitle;
    this.txtPromotionAmtCut = txtPromotionAmtCut;
    this.txtPromotionTitle = txtPromotionTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderDetailPayPromotionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderDetailPayPromotionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own top view, which
    // bind needs; the parent only supplies layout params.
    View root = inflater.inflate(R.layout.order_detail_pay_promotion, parent, false);
    // Attaching is done by hand; passing true with a null parent would call addView on null and
    // throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderDetailPayPromotionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this labeled block, so the lines after it run only when a
    // child is missing.
    missingId: {
      // Checks run in this order, so if both txt_promotion_amt_cut and txt_promotion_title were
      // missing, the message would name txt_promotion_amt_cut.
      id = R.id.igv_promotion_line;
      ImageView igvPromotionLine = ViewBindings.findChildViewById(rootView, id);
      if (igvPromotionLine == null) {
        break missingId;
      }

      id = R.id.txt_promotion_amt_aut;
      TextView txtPromotionAmtAut = ViewBindings.findChildViewById(rootView, id);
      if (txtPromotionAmtAut == null) {
        break missingId;
      }

      id = R.id.txt_promotion_amt_aut_title;
      TextView txtPromotionAmtAutTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtPromotionAmtAutTitle == null) {
        break missingId;
      }

      id = R.id.txt_promotion_amt_cut;
      TextView txtPromotionAmtCut = ViewBindings.findChildViewById(rootView, id);
      if (txtPromotionAmtCut == null) {
        break missingId;
      }

      id = R.id.txt_promotion_title;
      TextView txtPromotionTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtPromotionTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, even when all
      // five children exist.
      return new OrderDetailPayPromotionBinding((ConstraintLayout) rootView, igvPromotionLine,
          txtPromotionAmtAut, txtPromotionAmtAutTitle, txtPromotionAmtCut, txtPromotionTitle);
    }
    // id still holds the identifier of the lookup that returned null, and getResourceName turns it
    // into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view ends in an exception instead of a null return, so no partly filled binding
    // reaches a caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
