/*
 * Binds cms_cardview_kingkong_list_item, a layout holding text views, image views, a plain View
 * and a Space under a ConstraintLayout root. inflate builds the tree and passes its root to bind.
 * bind looks up nine required children in field order and throws NullPointerException naming the
 * first absent one. The root is exposed both as getRoot and as rootLayout. All fields are final
 * and set once in the private constructor, so a holder only ever comes from bind.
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

public final class CmsCardviewKingkongListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView discountTv;

  @NonNull
  public final ImageView doubleCoverIv;

  @NonNull
  public final TextView doubleDiscountTv;

  @NonNull
  public final TextView doubleNameTv;

  @NonNull
  public final ImageView iconIv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView numberTv;

  /**
   * numberV is typed only as View, so the layout may use any view class for number_v without
   * failing the lookup.
   */
  @NonNull
  public final View numberV;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * This Space is the androidx.legacy widget, so the layout's space_holder must be that class or
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final Space spaceHolder;

  private CmsCardviewKingkongListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView discountTv, @NonNull ImageView doubleCoverIv,
      @NonNull TextView doubleDiscountTv, @NonNull TextView doubleNameTv,
      @NonNull ImageView iconIv, @NonNull TextView nameTv, @NonNull TextView numberTv,
      @NonNull View numberV, @NonNull ConstraintLayout rootLayout, @NonNull Space spaceHolder) {
    this.rootView = rootView;
    this.discountTv = discountTv;
    this.doubleCoverIv = doubleCoverIv;
    this.doubleDiscountTv = doubleDiscountTv;
    this.doubleNameTv = doubleNameTv;
    this.iconIv = iconIv;
    this.nameTv = nameTv;
    this.numberTv = numberTv;
    this.numberV = numberV;
    this.rootLayout = rootLayout;
    this.spaceHolder = spaceHolder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CmsCardviewKingkongListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the caller must add the root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CmsCardviewKingkongListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root the container's layout params;
    // attachment, if asked for, happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.cms_cardview_kingkong_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CmsCardviewKingkongListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Lookups run in a fixed order and each first records its id. With several views absent, the
    // message names the earliest one in this order, for instance discount_tv ahead of name_tv.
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

      id = R.id.double_name_tv;
      TextView doubleNameTv = ViewBindings.findChildViewById(rootView, id);
      if (doubleNameTv == null) {
        break missingId;
      }

      id = R.id.icon_iv;
      ImageView iconIv = ViewBindings.findChildViewById(rootView, id);
      if (iconIv == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.number_tv;
      TextView numberTv = ViewBindings.findChildViewById(rootView, id);
      if (numberTv == null) {
        break missingId;
      }

      id = R.id.number_v;
      // Any View type passes here, so only absence, not class, can fail this step.
      View numberV = ViewBindings.findChildViewById(rootView, id);
      if (numberV == null) {
        break missingId;
      }

      // rootLayout is the root itself, taken between lookups; it adds no missing case but requires
      // the root to be a ConstraintLayout.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.space_holder;
      Space spaceHolder = ViewBindings.findChildViewById(rootView, id);
      if (spaceHolder == null) {
        break missingId;
      }

      return new CmsCardviewKingkongListItemBinding((ConstraintLayout) rootView, discountTv,
          doubleCoverIv, doubleDiscountTv, doubleNameTv, iconIv, nameTv, numberTv, numberV,
          rootLayout, spaceHolder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
