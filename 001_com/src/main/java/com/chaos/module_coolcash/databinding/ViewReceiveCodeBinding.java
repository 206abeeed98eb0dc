/*
 * Binds the view_receive_code layout, a ConstraintLayout holding ten named views: four text views
 * and six image views. Both inflate overloads funnel into bind, which resolves each id in turn and
 * builds the holder only after all ten resolve. Callers then read the public final fields, and the
 * class neither changes them nor keeps other state.
 */
package com.chaos.module_coolcash.databinding;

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

import com.chaos.module_coolcash.R;

public final class ViewReceiveCodeBinding implements ViewBinding {
  /**
   * Reached through getRoot. It is the same view passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView amountTv;

  @NonNull
  public final ImageView bottomImg;

  @NonNull
  public final ImageView codeBorderImg;

  @NonNull
  public final ImageView memberLogo;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView phoneTv;

  @NonNull
  public final ImageView receivingQrIv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final ImageView topImg;

  @NonNull
  public final ImageView wnCoolcashLogo;

  private ViewReceiveCodeBinding(@NonNull ConstraintLayout rootView, @NonNull TextView amountTv,
      @NonNull ImageView bottomImg, @NonNull ImageView codeBorderImg,
      @NonNull ImageView memberLogo, @NonNull TextView nameTv, @NonNull TextView phoneTv,
      @NonNull ImageView receivingQrIv, @NonNull TextView titleTv, @NonNull ImageView topImg,
      @NonNull ImageView wnCoolcashLogo) {
    this.rootView = rootView;
    this.amountTv = amountTv;
    this.bottomImg = bottomImg;
    this.codeBorderImg = codeBorderImg;
    this.memberLogo = memberLogo;
    this.nameTv = nameTv;
    this.phoneTv = phoneTv;
    this.receivingQrIv = receivingQrIv;
    this.titleTv = titleTv;
    this.topImg = topImg;
    this.wnCoolcashLogo = wnCoolcashLogo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewReceiveCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached and without layout params taken from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewReceiveCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflate call, so parent here only shapes layout params. A true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.view_receive_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewReceiveCodeBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by resource name.
    int id;
    // Each miss jumps to the throw with id still set to that lookup. The order is alphabetical by
    // id name, so if member_logo and top_img are both missing, the error reports member_logo.
    missingId: {
      id = R.id.amount_tv;
      // Assigning to TextView casts the lookup result, so a view of another class under amount_tv
      // throws ClassCastException instead of reaching the null check.
      TextView amountTv = ViewBindings.findChildViewById(rootView, id);
      if (amountTv == null) {
        break missingId;
      }

      id = R.id.bottom_img;
      ImageView bottomImg = ViewBindings.findChildViewById(rootView, id);
      if (bottomImg == null) {
        break missingId;
      }

      id = R.id.code_border_img;
      ImageView codeBorderImg = ViewBindings.findChildViewById(rootView, id);
      if (codeBorderImg == null) {
        break missingId;
      }

      id = R.id.member_logo;
      ImageView memberLogo = ViewBindings.findChildViewById(rootView, id);
      if (memberLogo == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.phone_tv;
      TextView phoneTv = ViewBindings.findChildViewById(rootView, id);
      if (phoneTv == null) {
        break missingId;
      }

      id = R.id.receiving_qr_iv;
      ImageView receivingQrIv = ViewBindings.findChildViewById(rootView, id);
      if (receivingQrIv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.top_img;
      ImageView topImg = ViewBindings.findChildViewById(rootView, id);
      if (topImg == null) {
        break missingId;
      }

      id = R.id.wn_coolcash_logo;
      ImageView wnCoolcashLogo = ViewBindings.findChildViewById(rootView, id);
      if (wnCoolcashLogo == null) {
        break missingId;
      }

      // Built from ten non-null references plus the cast root. No path constructs the holder with
      // any field missing.
      return new ViewReceiveCodeBinding((ConstraintLayout) rootView, amountTv, bottomImg,
          codeBorderImg, memberLogo, nameTv, phoneTv, receivingQrIv, titleTv, topImg,
          wnCoolcashLogo);
    }
    // Turns the integer id left by the failed lookup back into its qualified name, so the message
    // shows which view is absent rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
