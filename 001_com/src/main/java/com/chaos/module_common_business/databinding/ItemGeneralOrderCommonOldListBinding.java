/*
 * Binds the item_general_order_common_old_list layout to 19 typed child-view fields plus its
 * ConstraintLayout root. Callers either inflate the layout through one of the two inflate methods
 * or pass an already inflated tree to bind. bind looks up each id in turn and fails on the first
 * id it cannot find, reporting that id's resource name. The instance holds nothing but these final
 * references, and getRoot hands back the root view.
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

/**
 * Fields are assigned once in the private constructor and cannot be reassigned afterwards, so each
 * inflated tree needs its own binding instance.
 */
public final class ItemGeneralOrderCommonOldListBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is set from the view given to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView businessTypeIv;

  @NonNull
  public final TextView desTv;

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

  /**
   * A LinearLayout container resolved from ll_list; since it is not a RecyclerView, anything
   * placed in it is handled through the ordinary ViewGroup methods.
   */
  @NonNull
  public final LinearLayout llList;

  @NonNull
  public final ImageView logoIv;

  @NonNull
  public final TextView mainStatusTv;

  @NonNull
  public final TextView moneyTv;

  @NonNull
  public final RecyclerView optionRecycle;

  @NonNull
  public final TextView secStatusTv;

  /**
   * Resolved from R.id.speedFlag; the camel-case id sits alongside snake_case ones, so the exact
   * spelling matters when matching it to the layout.
   */
  @NonNull
  public final TextView speedFlag;

  @NonNull
  public final TextView storeNameTv;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final TextView tvTagOversea;

  @NonNull
  public final LinearLayout waitingTimeLl;

  @NonNull
  public final TextView waitingTimeTxt;

  private ItemGeneralOrderCommonOldListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView businessTypeIv, @NonNull TextView desTv, @NonNull ImageView igvMore,
      @NonNull ImageView igvSales, @NonNull ConstraintLayout layoutStatus,
      @NonNull LinearLayout layoutStoreName, @NonNull View lineV, @NonNull LinearLayout llList,
      @NonNull ImageView logoIv, @NonNull TextView mainStatusTv, @NonNull TextView moneyTv,
      @NonNull RecyclerView optionRecycle, @NonNull TextView secStatusTv,
      @NonNull TextView speedFlag, @NonNull TextView storeNameTv, @NonNull TextView timeTv,
      @NonNull TextView tvTagOversea, @NonNull LinearLayout waitingTimeLl,
      @NonNull TextView waitingTimeTxt) {
    this.rootView = rootView;
    this.businessTypeIv = businessTypeIv;
    this.desTv = desTv;
    this.igvMore = igvMore;
    this.igvSales = igvSales;
    this.layoutStatus = layoutStatus;
    this.layoutStoreName = layoutStoreName;
    this.lineV = lineV;
    this.llList = llList;
    this.logoIv = logoIv;
    this.mainStatusTv = mainStatusTv;
    this.moneyTv = moneyTv;
    this.optionRecycle = optionRecycle;
    this.secStatusTv = secStatusTv;
    this.speedFlag = speedFlag;
    this.storeNameTv = storeNameTv;
    this.timeTv = timeTv;
    this.tvTagOversea = tvTagOversea;
    this.waitingTimeLl = waitingTimeLl;
    this.waitingTimeTxt = waitingTimeTxt;
  }

  /**
   * Hands out the root stored at construction; for instances made by inflate, this is the view
   * just inflated from the layout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGeneralOrderCommonOldListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with parent null and attach false; the returned root has no
    // parent and still has to be added somewhere by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGeneralOrderCommonOldListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent but attach false gives the root layout params suited to parent before the
    // optional addView below; attachToParent true with a null parent fails at that addView call.
    View root = inflater.inflate(R.layout.item_general_order_common_old_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Validation is shared with direct bind callers, so a layout missing any required id fails
    // here in the same way.
    return bind(root);
  }

  @NonNull
  public static ItemGeneralOrderCommonOldListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The 19 lookups are checked in the same order as the constructor arguments, and the first
    // null stops the search; for example, with logo_iv missing, id is R.id.logo_iv even if later
    // views are absent too.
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

      id = R.id.ll_list;
      LinearLayout llList = ViewBindings.findChildViewById(rootView, id);
      if (llList == null) {
        break missingId;
      }

      id = R.id.logo_iv;
      ImageView logoIv = ViewBindings.findChildViewById(rootView, id);
      if (logoIv == null) {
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

      id = R.id.sec_status_tv;
      TextView secStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (secStatusTv == null) {
        break missingId;
      }

      id = R.id.speedFlag;
      TextView speedFlag = ViewBindings.findChildViewById(rootView, id);
      if (speedFlag == null) {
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

      // Runs only when every lookup above found its view; a root that is not a ConstraintLayout
      // makes this cast throw ClassCastException instead of the null-pointer message.
      return new ItemGeneralOrderCommonOldListBinding((ConstraintLayout) rootView, businessTypeIv,
          desTv, igvMore, igvSales, layoutStatus, layoutStoreName, lineV, llList, logoIv,
          mainStatusTv, moneyTv, optionRecycle, secStatusTv, speedFlag, storeNameTv, timeTv,
          tvTagOversea, waitingTimeLl, waitingTimeTxt);
    }
    // Maps the remembered id back to its full resource name so the exception text shows which view
    // is missing, for example one ending in id/ll_list when that id was the first not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
