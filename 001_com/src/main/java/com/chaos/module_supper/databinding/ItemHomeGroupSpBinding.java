/*
 * Collects fifteen child views of the item_home_group_sp layout into one immutable holder, so a
 * caller can fill the store row without calling findViewById each time. Entry is through inflate,
 * which creates the tree, or through bind, which accepts an existing root. Every route ends in the
 * single private constructor. bind resolves the children in a fixed sequence, and one shared id
 * variable records which lookup is in progress so the failure message can name it.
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

public final class ItemHomeGroupSpBinding implements ViewBinding {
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
   * dot is typed as a plain View, so callers get no widget-specific methods without a cast.
   */
  @NonNull
  public final View dot;

  @NonNull
  public final TextView flagAddress;

  /**
   * flagLayout and infoLayout are nested containers found by id like the other children. Because
   * the lookup only searches below the root, neither can be the object returned by getRoot.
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
  public final TextView rate;

  @NonNull
  public final TextView storeName;

  private ItemHomeGroupSpBinding(@NonNull ConstraintLayout rootView, @NonNull TextView avTitle,
      @NonNull TextView avValue, @NonNull TextView coupon, @NonNull TextView couponDes,
      @NonNull TextView distance, @NonNull View dot, @NonNull TextView flagAddress,
      @NonNull ConstraintLayout flagLayout, @NonNull TextView flagType, @NonNull TextView group,
      @NonNull TextView groupDes, @NonNull ConstraintLayout infoLayout,
      @NonNull ImageView menuIcon, @NonNull TextView rate, @NonNull TextView storeName) {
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
  public static ItemHomeGroupSpBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's own layout_ attributes have no parent to build params from,
    // so the caller must supply params when adding the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeGroupSpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_home_group_sp, parent, false);
    // Attaching by hand after inflating with attach set to false means the returned root is always
    // the layout's own ConstraintLayout rather than the parent, which bind relies on.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeGroupSpBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block replaces fifteen nested ifs: each failed lookup jumps straight past the
    // return to the error path below.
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

      // If every view up to distance exists but dot does not, id equals R.id.dot at the break, and
      // the thrown message ends with the dot resource name.
      id = R.id.dot;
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

      // The root is cast only here, after all fifteen lookups succeed. A root that is not a
      // ConstraintLayout then fails with a ClassCastException instead of the missing-id exception.
      return new ItemHomeGroupSpBinding((ConstraintLayout) rootView, avTitle, avValue, coupon,
          couponDes, distance, dot, flagAddress, flagLayout, flagType, group, groupDes, infoLayout,
          menuIcon, rate, storeName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here makes any mismatch between the layout resource and this class surface at
    // inflate or bind time, not later when a field is accessed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
