/*
 * Holds typed references to the views of the item_home_list_type_1 layout: a cover image, several
 * price and description text views, and the root ConstraintLayout. inflate builds the tree and
 * then calls bind, which finds six children by id in a fixed order and throws on the first one
 * that is absent. The root is exposed twice, through getRoot and through the root1layout field,
 * and both refer to the same object.
 */
package com.chaos.module_supper.databinding;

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

import com.chaos.module_supper.R;

public final class ItemHomeListType1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView arriveTypeTv;

  @NonNull
  public final ImageView coverIv;

  @NonNull
  public final TextView desTv;

  @NonNull
  public final TextView discountTv;

  @NonNull
  public final TextView originPriceTv;

  @NonNull
  public final TextView priceTxt;

  /**
   * root1layout is the root view itself, not a separate child, so changes to it, such as padding,
   * background or listeners, apply to the whole item.
   */
  @NonNull
  public final ConstraintLayout root1layout;

  private ItemHomeListType1Binding(@NonNull ConstraintLayout rootView,
      @NonNull TextView arriveTypeTv, @NonNull ImageView coverIv, @NonNull TextView desTv,
      @NonNull TextView discountTv, @NonNull TextView originPriceTv, @NonNull TextView priceTxt,
      @NonNull ConstraintLayout root1layout) {
    this.rootView = rootView;
    this.arriveTypeTv = arriveTypeTv;
    this.coverIv = coverIv;
    this.desTv = desTv;
    this.discountTv = discountTv;
    this.originPriceTv = originPriceTv;
    this.priceTxt = priceTxt;
    this.root1layout = root1layout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeListType1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeListType1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the root's layout_ attributes be resolved
    // against the parent's LayoutParams without adding the view. addView follows only when asked,
    // and it requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_home_list_type_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeListType1Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.arrive_type_tv;
      TextView arriveTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (arriveTypeTv == null) {
        break missingId;
      }

      id = R.id.cover_iv;
      ImageView coverIv = ViewBindings.findChildViewById(rootView, id);
      if (coverIv == null) {
        break missingId;
      }

      id = R.id.des_tv;
      TextView desTv = ViewBindings.findChildViewById(rootView, id);
      if (desTv == null) {
        break missingId;
      }

      id = R.id.discount_tv;
      TextView discountTv = ViewBindings.findChildViewById(rootView, id);
      if (discountTv == null) {
        break missingId;
      }

      id = R.id.origin_price_tv;
      TextView originPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (originPriceTv == null) {
        break missingId;
      }

      id = R.id.price_txt;
      TextView priceTxt = ViewBindings.findChildViewById(rootView, id);
      if (priceTxt == null) {
        break missingId;
      }

      // This view is taken from the root rather than searched for, because findChildViewById only
      // looks below the root. A root that is not a ConstraintLayout fails here with a
      // ClassCastException.
      ConstraintLayout root1layout = (ConstraintLayout) rootView;

      return new ItemHomeListType1Binding((ConstraintLayout) rootView, arriveTypeTv, coverIv, desTv,
          discountTv, originPriceTv, priceTxt, root1layout);
    }
    // id holds the last lookup attempted. For example, if discount_tv is missing, then
    // arrive_type_tv, cover_iv and des_tv were found first, and the message names discount_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
