/*
 * Resolves the 18 child views of the item_general_order_list layout into public fields and keeps
 * the ConstraintLayout root for getRoot. Inflation goes through inflate, which then hands the tree
 * to bind. bind can also be called alone on any view tree. Each id is checked in a fixed order,
 * and the first one absent aborts with an exception carrying its resource name. When all ids are
 * present, the private constructor stores the references, and the instance keeps no further state.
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
 * Each reference is final and fixed at construction, so one instance stays tied to the single view
 * tree it was bound from.
 */
public final class ItemGeneralOrderListBinding implements ViewBinding {
  /**
   * Exposed through getRoot; bind supplies it by casting its rootView argument to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView businessTypeIv;

  @NonNull
  public final TextView desTv;

  @NonNull
  public final ImageView igvSales;

  @NonNull
  public final ConstraintLayout layoutStatus;

  @NonNull
  public final LinearLayout layoutStoreName;

  @NonNull
  public final View lineV;

  @NonNull
  public final ImageView logoIv;

  @NonNull
  public final TextView mainStatusTv;

  @NonNull
  public final TextView moneyTv;

  @NonNull
  public final RecyclerView optionRecycle;

  /**
   * Must be a BLTextView in the layout: the generic lookup assigns it to this type, and a plain
   * TextView there fails with ClassCastException at that assignment.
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
  public final TextView speedFlag;

  @NonNull
  public final TextView storeNameTv;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final TextView tvTagOversea;

  /**
   * Reachable only from bind, after all 18 views were found, so none of the stored references is
   * null.
   */
  private ItemGeneralOrderListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView businessTypeIv, @NonNull TextView desTv, @NonNull ImageView igvSales,
      @NonNull ConstraintLayout layoutStatus, @NonNull LinearLayout layoutStoreName,
      @NonNull View lineV, @NonNull ImageView logoIv, @NonNull TextView mainStatusTv,
      @NonNull TextView moneyTv, @NonNull RecyclerView optionRecycle,
      @NonNull BLTextView pickUpLogo, @NonNull TextView pickupCode,
      @NonNull TextView pickupCodeTitle, @NonNull TextView secStatusTv,
      @NonNull TextView speedFlag, @NonNull TextView storeNameTv, @NonNull TextView timeTv,
      @NonNull TextView tvTagOversea) {
    this.rootView = rootView;
    this.businessTypeIv = businessTypeIv;
    this.desTv = desTv;
    this.igvSales = igvSales;
    this.layoutStatus = layoutStatus;
    this.layoutStoreName = layoutStoreName;
    this.lineV = lineV;
    this.logoIv = logoIv;
    this.mainStatusTv = mainStatusTv;
    this.moneyTv = moneyTv;
    this.optionRecycle = optionRecycle;
    this.pickUpLogo = pickUpLogo;
    this.pickupCode = pickupCode;
    this.pickupCodeTitle = pickupCodeTitle;
    this.secStatusTv = secStatusTv;
    this.speedFlag = speedFlag;
    this.storeNameTv = storeNameTv;
    this.timeTv = timeTv;
    this.tvTagOversea = tvTagOversea;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attach; the root element's layout_ attributes
   * are then not applied against any container.
   */
  @NonNull
  public static ItemGeneralOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGeneralOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater the parent while passing false lets it build matching layout params but
    // defers the adding to the check below; with attachToParent true, parent may not be null,
    // since addView is called on it.
    View root = inflater.inflate(R.layout.item_general_order_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGeneralOrderListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Ids are tried in declaration order, and id keeps the last one tried, so it names the first
    // gap; for example, if pickupCode and speedFlag are both missing, the exception reports
    // pickupCode.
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

      // Reached only after all 18 lookups succeeded; if the root passed in is not a
      // ConstraintLayout, this cast throws ClassCastException.
      return new ItemGeneralOrderListBinding((ConstraintLayout) rootView, businessTypeIv, desTv,
          igvSales, layoutStatus, layoutStoreName, lineV, logoIv, mainStatusTv, moneyTv,
          optionRecycle, pickUpLogo, pickupCode, pickupCodeTitle, secStatusTv, speedFlag,
          storeNameTv, timeTv, tvTagOversea);
    }
    // getResourceName gives the package-qualified name of the failed id, such as one ending in
    // id/logo_iv, so the message points to the exact view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
