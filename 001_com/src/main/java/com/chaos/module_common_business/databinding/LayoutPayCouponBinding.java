/*
 * Gives typed access to the views of the layout_pay_coupon layout: a container, two images and
 * three text views. The clCouponbg field is not looked up by ID; it is the root view itself cast
 * to ConstraintLayout, so clCouponbg and getRoot() return the same object. Both inflate overloads
 * end in bind. bind requires all five remaining children and throws, naming the first absent one,
 * otherwise.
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

//优惠券提示
public final class LayoutPayCouponBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clCouponbg;

  @NonNull
  public final ImageView igvBg;

  @NonNull
  public final ImageView igvLeft;

  @NonNull
  public final TextView txtCoupon;

  @NonNull
  public final TextView txtCouponCheck;

  @NonNull
  public final TextView txtCouponTitle;

  private LayoutPayCouponBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCouponbg, @NonNull ImageView igvBg, @NonNull ImageView igvLeft,
      @NonNull TextView txtCoupon, @NonNull TextView txtCouponCheck,
      @NonNull TextView txtCouponTitle) {
    this.rootView = rootView;
    this.clCouponbg = clCouponbg;
    this.igvBg = igvBg;
    this.igvLeft = igvLeft;
    this.txtCoupon = txtCoupon;
    this.txtCouponCheck = txtCouponCheck;
    this.txtCouponTitle = txtCouponTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPayCouponBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, leaving placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPayCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached, then added to parent only when asked. A true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_pay_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root is cast to ConstraintLayout before any child lookup. A root of another type fails
   * with a ClassCastException before any ID is checked, so the missing-ID message is never reached
   * in that case.
   */
  @NonNull
  public static LayoutPayCouponBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    ConstraintLayout clCouponbg = (ConstraintLayout) rootView;

    // id is reassigned before each of the five lookups. After a break it holds the ID of the child
    // that was not found.
    int id;
    missingId: {
      id = R.id.igv_bg;
      ImageView igvBg = ViewBindings.findChildViewById(rootView, id);
      if (igvBg == null) {
        break missingId;
      }

      id = R.id.igv_left;
      ImageView igvLeft = ViewBindings.findChildViewById(rootView, id);
      if (igvLeft == null) {
        break missingId;
      }

      id = R.id.txt_coupon;
      TextView txtCoupon = ViewBindings.findChildViewById(rootView, id);
      if (txtCoupon == null) {
        break missingId;
      }

      id = R.id.txt_coupon_check;
      TextView txtCouponCheck = ViewBindings.findChildViewById(rootView, id);
      if (txtCouponCheck == null) {
        break missingId;
      }

      id = R.id.txt_coupon_title;
      TextView txtCouponTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtCouponTitle == null) {
        break missingId;
      }

      // rootView and clCouponbg are the same object, so changes made through either field act on
      // one view.
      return new LayoutPayCouponBinding((ConstraintLayout) rootView, clCouponbg, igvBg, igvLeft,
          txtCoupon, txtCouponCheck, txtCouponTitle);
    }
    // Only a break reaches this point. getResourceName converts the numeric ID so the message
    // names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
