/*
 * Binds the item_recommand_more_group layout, which has sixteen child views under a
 * ConstraintLayout root: twelve text views, one image view, a plain dot view and two nested
 * ConstraintLayouts. inflate turns the layout resource into views and passes the root to bind.
 * bind searches below the root for each id in field order, stops at the first one not found and
 * throws with its resource name. Only a fully matched layout yields an instance, so every public
 * field is non-null for the object's whole life.
 */
package com.chaos.module_groupon.databinding;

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

import com.chaos.module_groupon.R;

public final class ItemRecommandMoreGroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView avTitle;

  @NonNull
  public final TextView avValue;

  @NonNull
  public final TextView coupon;

  @NonNull
  public final TextView couponDes;

  @NonNull
  public final TextView distance;

  /**
   * Typed as a plain View, so any widget with id dot is accepted without a type check.
   */
  @NonNull
  public final View dot;

  @NonNull
  public final TextView flagAddress;

  /**
   * A nested container found by id, unlike rootView, which is the root itself.
   */
  @NonNull
  public final ConstraintLayout flagLayout;

  @NonNull
  public final TextView flagType;

  @NonNull
  public final TextView group;

  @NonNull
  public final TextView groupDes;

  @NonNull
  public final ConstraintLayout infoLayout;

  @NonNull
  public final ImageView menuIcon;

  @NonNull
  public final TextView menuTv;

  @NonNull
  public final TextView rate;

  @NonNull
  public final TextView storeName;

  /**
   * Takes seventeen parameters in field order. Only bind calls it, with each view already checked
   * non-null.
   */
  private ItemRecommandMoreGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView avTitle, @NonNull TextView avValue, @NonNull TextView coupon,
      @NonNull TextView couponDes, @NonNull TextView distance, @NonNull View dot,
      @NonNull TextView flagAddress, @NonNull ConstraintLayout flagLayout,
      @NonNull TextView flagType, @NonNull TextView group, @NonNull TextView groupDes,
      @NonNull ConstraintLayout infoLayout, @NonNull ImageView menuIcon, @NonNull TextView menuTv,
      @NonNull TextView rate, @NonNull TextView storeName) {
    this.rootView = rootView;
    this.avTitle = avTitle;
    this.avValue = avValue;
    this.coupon = coupon;
    this.couponDes = couponDes;
    this.distance = distance;
    this.dot = dot;
    this.flagAddress = flagAddress;
    this.flagLayout = flagLayout;
    this.flagType = flagType;
    this.group = group;
    this.groupDes = groupDes;
    this.infoLayout = infoLayout;
    this.menuIcon = menuIcon;
    this.menuTv = menuTv;
    this.rate = rate;
    this.storeName = storeName;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecommandMoreGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecommandMoreGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, while the parent, if any, still provides
    // layout parameters. The view is added below only when attachToParent is true, which requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.item_recommand_more_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecommandMoreGroupBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.av_title;
      TextView avTitle = ViewBindings.findChildViewById(rootView, id);
      if (avTitle == null) {
        break missingId;
      }

      id = R.id.av_value;
      TextView avValue = ViewBindings.findChildViewById(rootView, id);
      if (avValue == null) {
        break missingId;
      }

      id = R.id.coupon;
      TextView coupon = ViewBindings.findChildViewById(rootView, id);
      if (coupon == null) {
        break missingId;
      }

      id = R.id.coupon_des;
      TextView couponDes = ViewBindings.findChildViewById(rootView, id);
      if (couponDes == null) {
        break missingId;
      }

      id = R.id.distance;
      TextView distance = ViewBindings.findChildViewById(rootView, id);
      if (distance == null) {
        break missingId;
      }

      id = R.id.dot;
      // Assigned to View, so no cast applies here. Every other lookup casts to its variable's type
      // and throws ClassCastException if the view found has a different class.
      View dot = ViewBindings.findChildViewById(rootView, id);
      if (dot == null) {
        break missingId;
      }

      id = R.id.flag_address;
      TextView flagAddress = ViewBindings.findChildViewById(rootView, id);
      if (flagAddress == null) {
        break missingId;
      }

      id = R.id.flag_layout;
      // The lookups search the whole subtree below the root. Views such as flag_type are therefore
      // found whether they sit inside flag_layout or directly under the root.
      ConstraintLayout flagLayout = ViewBindings.findChildViewById(rootView, id);
      if (flagLayout == null) {
        break missingId;
      }

      id = R.id.flag_type;
      TextView flagType = ViewBindings.findChildViewById(rootView, id);
      if (flagType == null) {
        break missingId;
      }

      id = R.id.group;
      TextView group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.group_des;
      TextView groupDes = ViewBindings.findChildViewById(rootView, id);
      if (groupDes == null) {
        break missingId;
      }

      id = R.id.info_layout;
      ConstraintLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.menu_icon;
      ImageView menuIcon = ViewBindings.findChildViewById(rootView, id);
      if (menuIcon == null) {
        break missingId;
      }

      id = R.id.menu_tv;
      TextView menuTv = ViewBindings.findChildViewById(rootView, id);
      if (menuTv == null) {
        break missingId;
      }

      id = R.id.rate;
      TextView rate = ViewBindings.findChildViewById(rootView, id);
      if (rate == null) {
        break missingId;
      }

      id = R.id.store_name;
      TextView storeName = ViewBindings.findChildViewById(rootView, id);
      if (storeName == null) {
        break missingId;
      }

      // The root is cast only here, so a root that is not a ConstraintLayout throws
      // ClassCastException after all sixteen lookups succeed.
      return new ItemRecommandMoreGroupBinding((ConstraintLayout) rootView, avTitle, avValue,
          coupon, couponDes, distance, dot, flagAddress, flagLayout, flagType, group, groupDes,
          infoLayout, menuIcon, menuTv, rate, storeName);
    }
    // For example, if both coupon_des and store_name are absent, the message names coupon_des,
    // because it is checked earlier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
