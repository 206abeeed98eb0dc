/*
 * Inflates item_home_store_list_topic_v1 and binds its ConstraintLayout root plus six child views:
 * a ConstraintLayout for prices, an image, three text views and a RoundFrameLayout. inflate routes
 * every inflated root into bind. bind finds each child by id in field order and throws on the
 * first one it cannot find. The constructor is private, so no holder exists unless all six lookups
 * succeeded.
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

import com.chaos.module_common_business.view.RoundFrameLayout;
import com.chaos.superapp.R;

public final class ItemHomeStoreListTopicV1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clPrice;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView origPriceTv;

  @NonNull
  public final RoundFrameLayout roundLayout;

  @NonNull
  public final TextView salePriceTv;

  @NonNull
  public final TextView txtName;

  /**
   * Receives only non-null views from bind; it copies references and holds no other state.
   */
  private ItemHomeStoreListTopicV1Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clPrice, @NonNull ImageView img, @NonNull TextView origPriceTv,
      @NonNull RoundFrameLayout roundLayout, @NonNull TextView salePriceTv,
      @NonNull TextView txtName) {
    this.rootView = rootView;
    this.clPrice = clPrice;
    this.img = img;
    this.origPriceTv = origPriceTv;
    this.roundLayout = roundLayout;
    this.salePriceTv = salePriceTv;
    this.txtName = txtName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeStoreListTopicV1Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeStoreListTopicV1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent only provides layout params. Attaching relies on addView
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_home_store_list_topic_v1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeStoreListTopicV1Binding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // For example, if cl_price, img and orig_price_tv resolve but round_layout does not, id is
    // left at R.id.round_layout, and sale_price_tv and txt_name are skipped.
    missingId: {
      id = R.id.cl_price;
      ConstraintLayout clPrice = ViewBindings.findChildViewById(rootView, id);
      if (clPrice == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.orig_price_tv;
      TextView origPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (origPriceTv == null) {
        break missingId;
      }

      id = R.id.round_layout;
      RoundFrameLayout roundLayout = ViewBindings.findChildViewById(rootView, id);
      if (roundLayout == null) {
        break missingId;
      }

      id = R.id.sale_price_tv;
      TextView salePriceTv = ViewBindings.findChildViewById(rootView, id);
      if (salePriceTv == null) {
        break missingId;
      }

      id = R.id.txt_name;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      // Only reached once all six children exist. The cast then demands a ConstraintLayout root,
      // and any other root type throws a ClassCastException.
      return new ItemHomeStoreListTopicV1Binding((ConstraintLayout) rootView, clPrice, img,
          origPriceTv, roundLayout, salePriceTv, txtName);
    }
    // getResourceName maps the numeric id to its readable resource name, so the message points at
    // the missing layout element.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
