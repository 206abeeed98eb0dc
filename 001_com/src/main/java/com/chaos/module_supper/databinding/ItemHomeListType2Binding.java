/*
 * Binds the item_home_list_type_2 layout to typed fields: two images, five text views, a nested
 * ConstraintLayout, and the root ConstraintLayout, which is also exposed as rootLayout. Creation
 * runs through inflate, which builds the tree, into bind, which resolves eight children by id and
 * then calls the private constructor. No field is reassigned after construction. A layout missing
 * any of those ids makes bind throw at once, naming the first absent id in lookup order.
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

public final class ItemHomeListType2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView arriveTypeTv;

  @NonNull
  public final ImageView coverBottomIv;

  @NonNull
  public final ImageView coverIv;

  @NonNull
  public final TextView desTv;

  @NonNull
  public final TextView discountTv;

  @NonNull
  public final TextView freeDelivery;

  /**
   * infoCl is a ConstraintLayout found below the root, so it is a different object from rootLayout
   * even though both share that class.
   */
  @NonNull
  public final ConstraintLayout infoCl;

  @NonNull
  public final TextView pointTv;

  /**
   * rootLayout and getRoot() return the same instance, so either may be used to style or measure
   * the whole item.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  private ItemHomeListType2Binding(@NonNull ConstraintLayout rootView,
      @NonNull TextView arriveTypeTv, @NonNull ImageView coverBottomIv,
      @NonNull ImageView coverIv, @NonNull TextView desTv, @NonNull TextView discountTv,
      @NonNull TextView freeDelivery, @NonNull ConstraintLayout infoCl,
      @NonNull TextView pointTv, @NonNull ConstraintLayout rootLayout) {
    this.rootView = rootView;
    this.arriveTypeTv = arriveTypeTv;
    this.coverBottomIv = coverBottomIv;
    this.coverIv = coverIv;
    this.desTv = desTv;
    this.discountTv = discountTv;
    this.freeDelivery = freeDelivery;
    this.infoCl = infoCl;
    this.pointTv = pointTv;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeListType2Binding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument overload inflates with no parent, so the root's layout_ attributes get
    // no parent to create params from, and the view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeListType2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_home_list_type_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeListType2Binding bind(@NonNull View rootView) {
    int id;
    // Each assignment to id comes before its lookup, so a break leaves id naming exactly the view
    // that was not found.
    missingId: {
      id = R.id.arrive_type_tv;
      TextView arriveTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (arriveTypeTv == null) {
        break missingId;
      }

      id = R.id.cover_bottom_iv;
      ImageView coverBottomIv = ViewBindings.findChildViewById(rootView, id);
      if (coverBottomIv == null) {
        break missingId;
      }

      // cover_iv is looked up after cover_bottom_iv. If both are missing, only cover_bottom_iv
      // appears in the message, because the search stops at the first failure.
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

      id = R.id.free_delivery;
      TextView freeDelivery = ViewBindings.findChildViewById(rootView, id);
      if (freeDelivery == null) {
        break missingId;
      }

      id = R.id.info_cl;
      ConstraintLayout infoCl = ViewBindings.findChildViewById(rootView, id);
      if (infoCl == null) {
        break missingId;
      }

      id = R.id.point_tv;
      TextView pointTv = ViewBindings.findChildViewById(rootView, id);
      if (pointTv == null) {
        break missingId;
      }

      // This view is taken from the root itself rather than searched for, since findChildViewById
      // only inspects descendants of the root.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      return new ItemHomeListType2Binding((ConstraintLayout) rootView, arriveTypeTv, coverBottomIv,
          coverIv, desTv, discountTv, freeDelivery, infoCl, pointTv, rootLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
