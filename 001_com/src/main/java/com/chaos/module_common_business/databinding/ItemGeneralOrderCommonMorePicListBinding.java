/*
 * Inflates or wraps the item_general_order_common_more_pic_list layout and resolves 21 child views
 * by id into public final fields, so callers reach each view without their own lookups. Both
 * inflate overloads end in bind, which checks the ids one after another. If every id is found,
 * bind builds the holder through the private constructor; otherwise it throws an exception naming
 * the first id that was not found. Instances hold nothing besides these view references and the
 * root ConstraintLayout returned by getRoot.
 */
package com.chaos.module_common_business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.module_common_business.R;
import com.noober.background.view.BLTextView;

/**
 * Every field is final and set once in the constructor, so binding a different inflated tree needs
 * a new instance from bind or inflate.
 */
public final class ItemGeneralOrderCommonMorePicListBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, as ViewBinding requires; bind fills it by casting
   * the passed view to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView businessTypeIv;

  @NonNull
  public final TextView desTv;

  /**
   * One of two RecyclerViews in this layout; it and optionRecycle are separate views resolved from
   * different ids, icon_recycle and option_recycle.
   */
  @NonNull
  public final RecyclerView iconRecycle;

  @NonNull
  public final ImageView igvMore;

  @NonNull
  public final ImageView igvSales;

  @NonNull
  public final ConstraintLayout layoutStatus;

  @NonNull
  public final LinearLayout layoutStoreName;

  @NonNull
  public final View lineV;

  @NonNull
  public final TextView mainStatusTv;

  @NonNull
  public final TextView moneyTv;

  @NonNull
  public final RecyclerView optionRecycle;

  /**
   * Typed as BLTextView rather than TextView, so the view under pickUpLogo must be of that class;
   * the generic lookup in bind is checked by a cast when it is assigned.
   */
  @NonNull
  public final BLTextView pickUpLogo;

  @NonNull
  public final TextView pickupCode;

  @NonNull
  public final TextView pickupCodeTitle;

  @NonNull
  public final TextView secStatusTv;

  @NonNull
  public final TextView storeNameTv;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final TextView tvTagOversea;

  /**
   * Declared as a plain View, so only View-level methods, such as setting a click listener, are
   * available on it without a cast.
   */
  @NonNull
  public final View vPicListClick;

  @NonNull
  public final LinearLayout waitingTimeLl;

  @NonNull
  public final TextView waitingTimeTxt;

  /**
   * Private, so instances come only from bind, which has already rejected a null for every
   * argument before calling it.
   */
  private ItemGeneralOrderCommonMorePicListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView businessTypeIv, @NonNull TextView desTv,
      @NonNull RecyclerView iconRecycle, @NonNull ImageView igvMore, @NonNull ImageView igvSales,
      @NonNull ConstraintLayout layoutStatus, @NonNull LinearLayout layoutStoreName,
      @NonNull View lineV, @NonNull TextView mainStatusTv, @NonNull TextView moneyTv,
      @NonNull RecyclerView optionRecycle, @NonNull BLTextView pickUpLogo,
      @NonNull TextView pickupCode, @NonNull TextView pickupCodeTitle,
      @NonNull TextView secStatusTv, @NonNull TextView storeNameTv, @NonNull TextView timeTv,
      @NonNull TextView tvTagOversea, @NonNull View vPicListClick,
      @NonNull LinearLayout waitingTimeLl, @NonNull TextView waitingTimeTxt) {
    this.rootView = rootView;
    this.businessTypeIv = businessTypeIv;
    this.desTv = desTv;
    this.iconRecycle = iconRecycle;
    this.igvMore = igvMore;
    this.igvSales = igvSales;
    this.layoutStatus = layoutStatus;
    this.layoutStoreName = layoutStoreName;
    this.lineV = lineV;
    this.mainStatusTv = mainStatusTv;
    this.moneyTv = moneyTv;
    this.optionRecycle = optionRecycle;
    this.pickUpLogo = pickUpLogo;
    this.pickupCode = pickupCode;
    this.pickupCodeTitle = pickupCodeTitle;
    this.secStatusTv = secStatusTv;
    this.storeNameTv = storeNameTv;
    this.timeTv = timeTv;
    this.tvTagOversea = tvTagOversea;
    this.vPicListClick = vPicListClick;
    this.waitingTimeLl = waitingTimeLl;
    this.waitingTimeTxt = waitingTimeTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGeneralOrderCommonMorePicListBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root element's layout_ attributes have nothing to resolve
    // against; use the three-argument form when the item goes into a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGeneralOrderCommonMorePicListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater create layout params for the
    // parent's type while leaving the adding to the next step; parent must be non-null whenever
    // attachToParent is true, because it is dereferenced there.
    View root = inflater.inflate(R.layout.item_general_order_common_more_pic_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The freshly inflated tree goes through the same id checks as a view handed straight to bind.
    return bind(root);
  }

  @NonNull
  public static ItemGeneralOrderCommonMorePicListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Lookups run in field order, so when several views are absent only the first in this order is
    // reported; for example, if igv_more and time_tv are both missing, id holds R.id.igv_more at
    // the break.
    missingId: {
      id = R.id.business_type_iv;
      ImageView businessTypeIv = ViewBindings.findChildViewById(rootView, id);
      if (businessTypeIv == null) {
        break missingId;
      }

      id = R.id.des_tv;
      TextView desTv = ViewBindings.findChildViewById(rootView, id);
      if (desTv == null) {
        break missingId;
      }

      id = R.id.icon_recycle;
      RecyclerView iconRecycle = ViewBindings.findChildViewById(rootView, id);
      if (iconRecycle == null) {
        break missingId;
      }

      id = R.id.igv_more;
      ImageView igvMore = ViewBindings.findChildViewById(rootView, id);
      if (igvMore == null) {
        break missingId;
      }

      id = R.id.igv_sales;
      ImageView igvSales = ViewBindings.findChildViewById(rootView, id);
      if (igvSales == null) {
        break missingId;
      }

      id = R.id.layout_status;
      ConstraintLayout layoutStatus = ViewBindings.findChildViewById(rootView, id);
      if (layoutStatus == null) {
        break missingId;
      }

      id = R.id.layout_store_name;
      LinearLayout layoutStoreName = ViewBindings.findChildViewById(rootView, id);
      if (layoutStoreName == null) {
        break missingId;
      }

      id = R.id.lineV;
      View lineV = ViewBindings.findChildViewById(rootView, id);
      if (lineV == null) {
        break missingId;
      }

      id = R.id.main_status_tv;
      TextView mainStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (mainStatusTv == null) {
        break missingId;
      }

      id = R.id.money_tv;
      TextView moneyTv = ViewBindings.findChildViewById(rootView, id);
      if (moneyTv == null) {
        break missingId;
      }

      id = R.id.option_recycle;
      RecyclerView optionRecycle = ViewBindings.findChildViewById(rootView, id);
      if (optionRecycle == null) {
        break missingId;
      }

      id = R.id.pickUpLogo;
      BLTextView pickUpLogo = ViewBindings.findChildViewById(rootView, id);
      if (pickUpLogo == null) {
        break missingId;
      }

      id = R.id.pickupCode;
      TextView pickupCode = ViewBindings.findChildViewById(rootView, id);
      if (pickupCode == null) {
        break missingId;
      }

      id = R.id.pickupCodeTitle;
      TextView pickupCodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (pickupCodeTitle == null) {
        break missingId;
      }

      id = R.id.sec_status_tv;
      TextView secStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (secStatusTv == null) {
        break missingId;
      }

      id = R.id.store_name_tv;
      TextView storeNameTv = ViewBindings.findChildViewById(rootView, id);
      if (storeNameTv == null) {
        break missingId;
      }

      id = R.id.time_tv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.tv_tag_oversea;
      TextView tvTagOversea = ViewBindings.findChildViewById(rootView, id);
      if (tvTagOversea == null) {
        break missingId;
      }

      id = R.id.v_pic_list_click;
      View vPicListClick = ViewBindings.findChildViewById(rootView, id);
      if (vPicListClick == null) {
        break missingId;
      }

      id = R.id.waiting_time_ll;
      LinearLayout waitingTimeLl = ViewBindings.findChildViewById(rootView, id);
      if (waitingTimeLl == null) {
        break missingId;
      }

      id = R.id.waiting_time_txt;
      TextView waitingTimeTxt = ViewBindings.findChildViewById(rootView, id);
      if (waitingTimeTxt == null) {
        break missingId;
      }

      // Reached only when all 21 lookups returned a view; the cast throws ClassCastException if
      // the root itself is not a ConstraintLayout.
      return new ItemGeneralOrderCommonMorePicListBinding((ConstraintLayout) rootView,
          businessTypeIv, desTv, iconRecycle, igvMore, igvSales, layoutStatus, layoutStoreName,
          lineV, mainStatusTv, moneyTv, optionRecycle, pickUpLogo, pickupCode, pickupCodeTitle,
          secStatusTv, storeNameTv, timeTv, tvTagOversea, vPicListClick, waitingTimeLl,
          waitingTimeTxt);
    }
    // Converts the int id into its full resource name in package:id/entry form, so the message
    // names the view; with des_tv as the first gap, it ends in id/des_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
