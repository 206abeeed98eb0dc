/*
 * View binding for the home group item layout, a ConstraintLayout with fifteen required child
 * views: text fields, a dot View, an ImageView and two nested ConstraintLayouts. inflate inflates
 * without attaching, adds the root to the parent only when asked, and passes it to bind. bind
 * looks each view up by id, in the alphabetical order of the field names, and stops at the first
 * one missing. It throws a NullPointerException naming that id, so when several are missing only
 * the first in that order is reported. The constructor takes the views in the same order and only
 * stores them.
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

public final class ItemHomeGroupBinding implements ViewBinding {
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
   * Held as a plain View, since nothing typed is needed from it.
   */
  @NonNull
  public final View dot;

  @NonNull
  public final TextView flagAddress;

  /**
   * A nested ConstraintLayout found under the root, not the root itself.
   */
  @NonNull
  public final ConstraintLayout flagLayout;

  @NonNull
  public final TextView flagType;

  @NonNull
  public final TextView group;

  @NonNull
  public final TextView groupDes;

  /**
   * Another nested ConstraintLayout found by id, separate from rootView.
   */
  @NonNull
  public final ConstraintLayout infoLayout;

  @NonNull
  public final ImageView menuIcon;

  @NonNull
  public final TextView rate;

  @NonNull
  public final TextView storeName;

  /**
   * Parameter order matches the lookup order in bind; adding a view means updating the field, the
   * constructor and both argument lists together.
   */
  private ItemHomeGroupBinding(@NonNull ConstraintLayout rootView, @NonNull TextView avTitle,
      @NonNull TextView avValue, @NonNull TextView coupon, @NonNull TextView couponDes,
      @NonNull TextView distance, @NonNull View dot, @NonNull TextView flagAddress,
      @NonNull ConstraintLayout flagLayout, @NonNull TextView flagType, @NonNull TextView group,
      @NonNull TextView groupDes, @NonNull ConstraintLayout infoLayout, @NonNull ImageView menuIcon,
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
    this.rate = rate;
    this.storeName = storeName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind gets the layout root; attachToParent true with a null
    // parent fails on addView.
    View root = inflater.inflate(R.layout.item_home_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeGroupBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Every break leaves id set to the lookup that failed; views found earlier are discarded.
    missingId: {
      id = R.id.av_title;
      // Each lookup's type is inferred from its variable, so a view with the right id but the
      // wrong class throws ClassCastException rather than breaking out.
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
      // Typed as View, so any view class with this id is accepted.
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
      // Nested layouts are found by the same lookup as leaf views; their own children, such as the
      // flag and info texts, are looked up directly as well.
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

      // The root is cast here, so a root that is not a ConstraintLayout throws ClassCastException
      // only after all fifteen lookups succeed.
      return new ItemHomeGroupBinding((ConstraintLayout) rootView, avTitle, avValue, coupon,
          couponDes, distance, dot, flagAddress, flagLayout, flagType, group, groupDes, infoLayout,
          menuIcon, rate, storeName);
    }
    // Only reached after a break; getResourceName gives the full name of the missing id for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
