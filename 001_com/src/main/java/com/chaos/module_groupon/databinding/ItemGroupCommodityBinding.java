/*
 * Binds the item_group_commodity layout, whose root must be a ConstraintLayout, by looking up
 * thirteen child views by id and storing them in final fields for callers. Creation runs
 * inflate(inflater), then inflate(inflater, parent, attach), then bind(root). bind either returns
 * a fully populated instance or throws, so a partly built binding never escapes. Each lookup
 * result is assigned to its declared type, including the custom coupon list and score views, so a
 * layout view of another class fails with ClassCastException.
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
import com.chaos.module_groupon.common.view.GroupCouponProductListView;
import com.chaos.module_groupon.common.view.GroupScoreView;

public final class ItemGroupCommodityBinding implements ViewBinding {
  /**
   * The inflated root itself; kept private and exposed only through getRoot().
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView avValue;

  @NonNull
  public final ConstraintLayout clAddressSold;

  @NonNull
  public final GroupCouponProductListView couponProdctView;

  @NonNull
  public final TextView distance;

  @NonNull
  public final TextView flagAddress;

  @NonNull
  public final ConstraintLayout flagLayout;

  @NonNull
  public final TextView flagType;

  @NonNull
  public final ConstraintLayout infoLayout;

  @NonNull
  public final ImageView menuIcon;

  @NonNull
  public final GroupScoreView rate;

  @NonNull
  public final TextView storeName;

  @NonNull
  public final TextView tvSold;

  @NonNull
  public final View viewPlaceholder;

  /**
   * Private, so the only way to get an instance is through bind, which calls this only after every
   * view was found.
   */
  private ItemGroupCommodityBinding(@NonNull ConstraintLayout rootView, @NonNull TextView avValue,
      @NonNull ConstraintLayout clAddressSold,
      @NonNull GroupCouponProductListView couponProdctView, @NonNull TextView distance,
      @NonNull TextView flagAddress, @NonNull ConstraintLayout flagLayout,
      @NonNull TextView flagType, @NonNull ConstraintLayout infoLayout,
      @NonNull ImageView menuIcon, @NonNull GroupScoreView rate, @NonNull TextView storeName,
      @NonNull TextView tvSold, @NonNull View viewPlaceholder) {
    this.rootView = rootView;
    this.avValue = avValue;
    this.clAddressSold = clAddressSold;
    this.couponProdctView = couponProdctView;
    this.distance = distance;
    this.flagAddress = flagAddress;
    this.flagLayout = flagLayout;
    this.flagType = flagType;
    this.infoLayout = infoLayout;
    this.menuIcon = menuIcon;
    this.rate = rate;
    this.storeName = storeName;
    this.tvSold = tvSold;
    this.viewPlaceholder = viewPlaceholder;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupCommodityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupCommodityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached (attachToRoot false), so bind receives the layout
    // root and not the parent, and parent only supplies layout params. When attachToParent is
    // true, parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_group_commodity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupCommodityBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.av_value;
      // findChildViewById searches the descendants of rootView; the order of the checks below
      // decides which id is reported when several are absent.
      TextView avValue = ViewBindings.findChildViewById(rootView, id);
      if (avValue == null) {
        break missingId;
      }

      id = R.id.cl_address_sold;
      ConstraintLayout clAddressSold = ViewBindings.findChildViewById(rootView, id);
      if (clAddressSold == null) {
        break missingId;
      }

      id = R.id.coupon_prodct_view;
      GroupCouponProductListView couponProdctView = ViewBindings.findChildViewById(rootView, id);
      if (couponProdctView == null) {
        break missingId;
      }

      id = R.id.distance;
      TextView distance = ViewBindings.findChildViewById(rootView, id);
      if (distance == null) {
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
      GroupScoreView rate = ViewBindings.findChildViewById(rootView, id);
      if (rate == null) {
        break missingId;
      }

      id = R.id.store_name;
      TextView storeName = ViewBindings.findChildViewById(rootView, id);
      if (storeName == null) {
        break missingId;
      }

      id = R.id.tv_sold;
      TextView tvSold = ViewBindings.findChildViewById(rootView, id);
      if (tvSold == null) {
        break missingId;
      }

      id = R.id.view_placeholder;
      View viewPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (viewPlaceholder == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here, after all thirteen lookups have passed.
      return new ItemGroupCommodityBinding((ConstraintLayout) rootView, avValue, clAddressSold,
          couponProdctView, distance, flagAddress, flagLayout, flagType, infoLayout, menuIcon,
          rate, storeName, tvSold, viewPlaceholder);
    }
    // Example: if only tv_sold is absent, the eleven earlier lookups succeed, id holds
    // R.id.tv_sold, and the message ends with that resource's full name from getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of bind and inflate never receive a binding
    // with an absent field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
