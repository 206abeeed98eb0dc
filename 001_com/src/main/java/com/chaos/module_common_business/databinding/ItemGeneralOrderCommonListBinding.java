/*
 * Binds the item_general_order_common_list layout to 23 typed fields under a ConstraintLayout
 * root. bind resolves every id in the order of the constructor's parameters and, if all are
 * present, passes them to the private constructor; the two inflate overloads only inflate the
 * layout and delegate to bind. The fields are final and are set only in the constructor, so one
 * instance stays tied to the views of the root it was built from.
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

public final class ItemGeneralOrderCommonListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView businessTypeIv;

  @NonNull
  public final LinearLayout clDriverAddress;

  @NonNull
  public final TextView desTv;

  @NonNull
  public final TextView goodNameTxt;

  @NonNull
  public final ImageView igvMore;

  @NonNull
  public final ImageView igvSales;

  /**
   * A ConstraintLayout nested inside the root, distinct from rootView, which bind also casts to
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout layoutStatus;

  @NonNull
  public final LinearLayout layoutStoreName;

  /**
   * Typed as plain View, so its lookup succeeds for a view of any class carrying the lineV id;
   * every other field needs a matching subclass.
   */
  @NonNull
  public final View lineV;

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

  /**
   * BLTextView comes from the com.noober.background library. The view with this id must be that
   * class or a subclass of it, or the assignment in bind throws ClassCastException.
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

  @NonNull
  public final LinearLayout waitingTimeLl;

  @NonNull
  public final TextView waitingTimeTxt;

  /**
   * Private, so instances come only from bind, which passes only views it found under rootView.
   * The argument order matches the lookup order in bind.
   */
  private ItemGeneralOrderCommonListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView businessTypeIv, @NonNull LinearLayout clDriverAddress,
      @NonNull TextView desTv, @NonNull TextView goodNameTxt, @NonNull ImageView igvMore,
      @NonNull ImageView igvSales, @NonNull ConstraintLayout layoutStatus,
      @NonNull LinearLayout layoutStoreName, @NonNull View lineV, @NonNull LinearLayout llList,
      @NonNull ImageView logoIv, @NonNull TextView mainStatusTv, @NonNull TextView moneyTv,
      @NonNull RecyclerView optionRecycle, @NonNull BLTextView pickUpLogo,
      @NonNull TextView pickupCode, @NonNull TextView pickupCodeTitle,
      @NonNull TextView secStatusTv, @NonNull TextView storeNameTv, @NonNull TextView timeTv,
      @NonNull TextView tvTagOversea, @NonNull LinearLayout waitingTimeLl,
      @NonNull TextView waitingTimeTxt) {
    this.rootView = rootView;
    this.businessTypeIv = businessTypeIv;
    this.clDriverAddress = clDriverAddress;
    this.desTv = desTv;
    this.goodNameTxt = goodNameTxt;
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
    this.pickUpLogo = pickUpLogo;
    this.pickupCode = pickupCode;
    this.pickupCodeTitle = pickupCodeTitle;
    this.secStatusTv = secStatusTv;
    this.storeNameTv = storeNameTv;
    this.timeTv = timeTv;
    this.tvTagOversea = tvTagOversea;
    this.waitingTimeLl = waitingTimeLl;
    this.waitingTimeTxt = waitingTimeTxt;
  }

  /**
   * Returns the root given to bind, typed as ConstraintLayout. For a binding built through
   * inflate, this is the inflated layout root, whether or not it was attached to a parent.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGeneralOrderCommonListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGeneralOrderCommonListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot false even when a parent is given. The parent only
    // supplies layout params, and attaching happens through addView, so bind always receives the
    // layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.item_general_order_common_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup uses ViewBindings.findChildViewById, which searches the views below rootView but
   * not rootView itself. The result is cast to the field's type on assignment, so a view with the
   * right id but the wrong class throws ClassCastException instead of being reported as missing.
   */
  @NonNull
  public static ItemGeneralOrderCommonListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      // Lookups follow the constructor's parameter order. When several ids are absent, only the
      // first in this sequence is named; for example, if both des_tv and time_tv are missing, the
      // message names des_tv.
      id = R.id.business_type_iv;
      ImageView businessTypeIv = ViewBindings.findChildViewById(rootView, id);
      if (businessTypeIv == null) {
        break missingId;
      }

      id = R.id.cl_driver_address;
      LinearLayout clDriverAddress = ViewBindings.findChildViewById(rootView, id);
      if (clDriverAddress == null) {
        break missingId;
      }

      id = R.id.des_tv;
      TextView desTv = ViewBindings.findChildViewById(rootView, id);
      if (desTv == null) {
        break missingId;
      }

      id = R.id.good_name_txt;
      TextView goodNameTxt = ViewBindings.findChildViewById(rootView, id);
      if (goodNameTxt == null) {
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

      // Reached only when all 23 lookups returned non-null. The cast of rootView to
      // ConstraintLayout throws ClassCastException for any other root type, even after the
      // children were already found.
      return new ItemGeneralOrderCommonListBinding((ConstraintLayout) rootView, businessTypeIv,
          clDriverAddress, desTv, goodNameTxt, igvMore, igvSales, layoutStatus, layoutStoreName,
          lineV, llList, logoIv, mainStatusTv, moneyTv, optionRecycle, pickUpLogo, pickupCode,
          pickupCodeTitle, secStatusTv, storeNameTv, timeTv, tvTagOversea, waitingTimeLl,
          waitingTimeTxt);
    }
    // getResourceName turns the id kept from the failed step into a package:type/entry name. It
    // throws Resources.NotFoundException for an id the resources do not know.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException carrying that name; for example, a layout
    // without waiting_time_txt fails only after the 22 earlier lookups succeed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
