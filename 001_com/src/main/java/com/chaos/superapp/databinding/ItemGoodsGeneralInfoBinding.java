/*
 * Binds a key–value info row to typed fields: key and value labels, a description label, an image
 * beside the key, a top gap and a bottom line. All of these sit inside a ConstraintLayout root.
 * inflate builds the tree, and bind resolves seven required children in a fixed order. The first
 * one not found stops the search, and its ID's resource name goes into the thrown
 * NullPointerException.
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

public final class ItemGoodsGeneralInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomLineV;

  /**
   * Looked up among the root's descendants, so this is a nested ConstraintLayout distinct from
   * rootView.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView desTv;

  /**
   * Declared as an ImageView, so the view with ID key_des_tv must be one or the assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final ImageView keyDesTv;

  @NonNull
  public final TextView keyTv;

  @NonNull
  public final View topGapV;

  @NonNull
  public final TextView valueTv;

  private ItemGoodsGeneralInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomLineV, @NonNull ConstraintLayout container, @NonNull TextView desTv,
      @NonNull ImageView keyDesTv, @NonNull TextView keyTv, @NonNull View topGapV,
      @NonNull TextView valueTv) {
    this.rootView = rootView;
    this.bottomLineV = bottomLineV;
    this.container = container;
    this.desTv = desTv;
    this.keyDesTv = keyDesTv;
    this.keyTv = keyTv;
    this.topGapV = topGapV;
    this.valueTv = valueTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoodsGeneralInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // The result has no parent, so its root carries no layout params from a container until it is
    // added to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodsGeneralInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent feeds layout params to the inflater while attachment stays manual. A true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_goods_general_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodsGeneralInfoBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in this order, each storing its ID in id first. If both des_tv and key_tv are
    // missing, the exception names des_tv because it is checked earlier.
    missingId: {
      id = R.id.bottom_line_v;
      // findChildViewById searches only below rootView, so a view with this ID on the root itself
      // would not be found.
      View bottomLineV = ViewBindings.findChildViewById(rootView, id);
      if (bottomLineV == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.des_tv;
      TextView desTv = ViewBindings.findChildViewById(rootView, id);
      if (desTv == null) {
        break missingId;
      }

      id = R.id.key_des_tv;
      ImageView keyDesTv = ViewBindings.findChildViewById(rootView, id);
      if (keyDesTv == null) {
        break missingId;
      }

      id = R.id.key_tv;
      TextView keyTv = ViewBindings.findChildViewById(rootView, id);
      if (keyTv == null) {
        break missingId;
      }

      id = R.id.top_gap_v;
      View topGapV = ViewBindings.findChildViewById(rootView, id);
      if (topGapV == null) {
        break missingId;
      }

      id = R.id.value_tv;
      TextView valueTv = ViewBindings.findChildViewById(rootView, id);
      if (valueTv == null) {
        break missingId;
      }

      // The root cast comes after all seven lookups, so a missing child is reported before a wrong
      // root type, which would throw ClassCastException here.
      return new ItemGoodsGeneralInfoBinding((ConstraintLayout) rootView, bottomLineV, container,
          desTv, keyDesTv, keyTv, topGapV, valueTv);
    }
    // getResourceName turns the numeric ID back into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
