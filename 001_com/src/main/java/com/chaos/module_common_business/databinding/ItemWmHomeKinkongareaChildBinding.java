/*
 * Binds the item_wm_home_kinkongarea_child layout to six views: the discount and double-discount
 * texts, the double cover image, the main img, a Space and the txt label. Inflate loads the layout
 * and passes the root to bind, which looks up the six ids in a fixed order and throws on the first
 * missing one. Otherwise every field is set once and is never null.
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
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.module_common_business.R;

public final class ItemWmHomeKinkongareaChildBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView discountTv;

  @NonNull
  public final ImageView doubleCoverIv;

  @NonNull
  public final TextView doubleDiscountTv;

  @NonNull
  public final ImageView img;

  /**
   * This is androidx.legacy Space, so the view at R.id.space_holder must be that class or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final Space spaceHolder;

  @NonNull
  public final TextView txt;

  private ItemWmHomeKinkongareaChildBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView discountTv, @NonNull ImageView doubleCoverIv,
      @NonNull TextView doubleDiscountTv, @NonNull ImageView img, @NonNull Space spaceHolder,
      @NonNull TextView txt) {
    this.rootView = rootView;
    this.discountTv = discountTv;
    this.doubleCoverIv = doubleCoverIv;
    this.doubleDiscountTv = doubleDiscountTv;
    this.img = img;
    this.spaceHolder = spaceHolder;
    this.txt = txt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWmHomeKinkongareaChildBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout params are not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWmHomeKinkongareaChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_wm_home_kinkongarea_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWmHomeKinkongareaChildBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // The order is discount_tv, double_cover_iv, double_discount_tv, img, space_holder, txt. If
    // only space_holder is absent, the first four lookups succeed, id is left at space_holder, and
    // txt is never searched.
    missingId: {
      id = R.id.discount_tv;
      TextView discountTv = ViewBindings.findChildViewById(rootView, id);
      if (discountTv == null) {
        break missingId;
      }

      id = R.id.double_cover_iv;
      ImageView doubleCoverIv = ViewBindings.findChildViewById(rootView, id);
      if (doubleCoverIv == null) {
        break missingId;
      }

      id = R.id.double_discount_tv;
      TextView doubleDiscountTv = ViewBindings.findChildViewById(rootView, id);
      if (doubleDiscountTv == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.space_holder;
      Space spaceHolder = ViewBindings.findChildViewById(rootView, id);
      if (spaceHolder == null) {
        break missingId;
      }

      id = R.id.txt;
      TextView txt = ViewBindings.findChildViewById(rootView, id);
      if (txt == null) {
        break missingId;
      }

      // Arguments follow the constructor's order. Three are TextViews and two are ImageViews, so a
      // swap among them would still compile but bind the wrong views.
      return new ItemWmHomeKinkongareaChildBinding((ConstraintLayout) rootView, discountTv,
          doubleCoverIv, doubleDiscountTv, img, spaceHolder, txt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
