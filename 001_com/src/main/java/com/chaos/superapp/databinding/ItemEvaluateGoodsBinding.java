/*
 * Binds the item_evaluate_goods layout, whose ConstraintLayout root holds the CheckBoxes badCb and
 * goodCb, the ImageViews badCover, goodCover and logoIv, and the TextView nameTv. bind resolves
 * the six IDs in the order badCb to nameTv and stops at the first absent one with a
 * NullPointerException carrying its resource name. The binding attaches no listeners and keeps no
 * checked state of its own; reading or changing badCb and goodCb is left to the caller through the
 * public fields.
 */
package com.chaos.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.superapp.R;

public final class ItemEvaluateGoodsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox badCb;

  @NonNull
  public final ImageView badCover;

  @NonNull
  public final CheckBox goodCb;

  @NonNull
  public final ImageView goodCover;

  @NonNull
  public final ImageView logoIv;

  @NonNull
  public final TextView nameTv;

  private ItemEvaluateGoodsBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox badCb,
      @NonNull ImageView badCover, @NonNull CheckBox goodCb, @NonNull ImageView goodCover,
      @NonNull ImageView logoIv, @NonNull TextView nameTv) {
    this.rootView = rootView;
    this.badCb = badCb;
    this.badCover = badCover;
    this.goodCb = goodCb;
    this.goodCover = goodCover;
    this.logoIv = logoIv;
    this.nameTv = nameTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEvaluateGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEvaluateGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here whatever attachToParent is, so bind always receives the layout's
    // own root; a true attachToParent with a null parent fails at parent.addView.
    View root = inflater.inflate(R.layout.item_evaluate_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEvaluateGoodsBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // Example: with bad_cb, bad_cover and good_cb found but good_cover absent, the block is left
    // with id set to R.id.good_cover, and logo_iv and name_tv are not looked up.
    missingId: {
      id = R.id.bad_cb;
      CheckBox badCb = ViewBindings.findChildViewById(rootView, id);
      if (badCb == null) {
        break missingId;
      }

      id = R.id.bad_cover;
      ImageView badCover = ViewBindings.findChildViewById(rootView, id);
      if (badCover == null) {
        break missingId;
      }

      id = R.id.good_cb;
      CheckBox goodCb = ViewBindings.findChildViewById(rootView, id);
      if (goodCb == null) {
        break missingId;
      }

      id = R.id.good_cover;
      ImageView goodCover = ViewBindings.findChildViewById(rootView, id);
      if (goodCover == null) {
        break missingId;
      }

      id = R.id.logo_iv;
      ImageView logoIv = ViewBindings.findChildViewById(rootView, id);
      if (logoIv == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      // Only reached after all six lookups returned non-null; the cast requires the root to be a
      // ConstraintLayout.
      return new ItemEvaluateGoodsBinding((ConstraintLayout) rootView, badCb, badCover, goodCb,
          goodCover, logoIv, nameTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
