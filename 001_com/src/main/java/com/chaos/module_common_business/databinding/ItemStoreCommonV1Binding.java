/*
 * Binds the item_store_common_v1 layout to twenty-six typed child views plus its ConstraintLayout
 * root, among them two Barriers, a RecyclerView and several BLTextView and BLView widgets. inflate
 * expands the layout, attaches it only on request, and always passes the inflated root to bind.
 * bind looks up each id in a fixed order and throws a NullPointerException naming the first id not
 * found. Only after every lookup succeeds does it cast the root and call the private constructor.
 * So every field of a returned holder is set, and none is null.
 */
package com.chaos.module_common_business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.lib_common.widget.LablesView;
import com.chaos.module_common_business.R;
import com.chaos.module_common_business.view.OrderBusyStatusView;
import com.noober.background.view.BLTextView;
import com.noober.background.view.BLView;

/**
 * Instances come only from bind, directly or through inflate, since the constructor is private.
 */
public final class ItemStoreCommonV1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final OrderBusyStatusView busyView;

  @NonNull
  public final BLTextView customFlag;

  @NonNull
  public final AppCompatTextView deduceDeliveryFee;

  @NonNull
  public final BLView dot1;

  @NonNull
  public final ImageView extenIcon;

  @NonNull
  public final ImageView ivRest;

  @NonNull
  public final LablesView labelsPromotion;

  /**
   * Plain View type, so whatever view class carries the line id is accepted without a cast
   * failure.
   */
  @NonNull
  public final View line;

  /**
   * A Barrier is a ConstraintLayout helper that draws nothing, yet bind still requires it.
   * Removing line_barrier from the layout makes bind throw.
   */
  @NonNull
  public final Barrier lineBarrier;

  @NonNull
  public final View lineWorkHour;

  @NonNull
  public final LinearLayoutCompat llWorkHour;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final AppCompatImageView logoStore;

  @NonNull
  public final ConstraintLayout nextServiceTimeLayout;

  @NonNull
  public final Barrier productBarrier;

  /**
   * bind only finds this list. No adapter or layout manager is set here, so the caller must attach
   * both before any rows appear.
   */
  @NonNull
  public final RecyclerView productRecyclerView;

  @NonNull
  public final ConstraintLayout promotionLayout;

  @NonNull
  public final TextView rate;

  @NonNull
  public final AppCompatTextView rateCount;

  @NonNull
  public final TextView sold;

  @NonNull
  public final TextView storeDistance;

  @NonNull
  public final TextView storeName;

  @NonNull
  public final BLTextView storeNewFlag;

  @NonNull
  public final TextView tvNextServiceTime;

  @NonNull
  public final View viewProduct;

  @NonNull
  public final TextView workHour;

  /**
   * Arguments are positional and must follow the order used in bind. Many share a type (TextView,
   * View, Barrier, BLTextView), so a swap compiles but wires the wrong views.
   */
  private ItemStoreCommonV1Binding(@NonNull ConstraintLayout rootView,
      @NonNull OrderBusyStatusView busyView, @NonNull BLTextView customFlag,
      @NonNull AppCompatTextView deduceDeliveryFee, @NonNull BLView dot1,
      @NonNull ImageView extenIcon, @NonNull ImageView ivRest,
      @NonNull LablesView labelsPromotion, @NonNull View line, @NonNull Barrier lineBarrier,
      @NonNull View lineWorkHour, @NonNull LinearLayoutCompat llWorkHour, @NonNull ImageView logo,
      @NonNull AppCompatImageView logoStore, @NonNull ConstraintLayout nextServiceTimeLayout,
      @NonNull Barrier productBarrier, @NonNull RecyclerView productRecyclerView,
      @NonNull ConstraintLayout promotionLayout, @NonNull TextView rate,
      @NonNull AppCompatTextView rateCount, @NonNull TextView sold, @NonNull TextView storeDistance,
      @NonNull TextView storeName, @NonNull BLTextView storeNewFlag,
      @NonNull TextView tvNextServiceTime, @NonNull View viewProduct,
      @NonNull TextView workHour) {
    this.rootView = rootView;
    this.busyView = busyView;
    this.customFlag = customFlag;
    this.deduceDeliveryFee = deduceDeliveryFee;
    this.dot1 = dot1;
    this.extenIcon = extenIcon;
    this.ivRest = ivRest;
    this.labelsPromotion = labelsPromotion;
    this.line = line;
    this.lineBarrier = lineBarrier;
    this.lineWorkHour = lineWorkHour;
    this.llWorkHour = llWorkHour;
    this.logo = logo;
    this.logoStore = logoStore;
    this.nextServiceTimeLayout = nextServiceTimeLayout;
    this.productBarrier = productBarrier;
    this.productRecyclerView = productRecyclerView;
    this.promotionLayout = promotionLayout;
    this.rate = rate;
    this.rateCount = rateCount;
    this.sold = sold;
    this.storeDistance = storeDistance;
    this.storeName = storeName;
    this.storeNewFlag = storeNewFlag;
    this.tvNextServiceTime = tvNextServiceTime;
    this.viewProduct = viewProduct;
    this.workHour = workHour;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root cast in bind; no public field exposes it.
    return rootView;
  }

  @NonNull
  public static ItemStoreCommonV1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStoreCommonV1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the inflated root, not the parent. The parent
    // only supplies layout params, and addView attaches the view afterwards.
    View root = inflater.inflate(R.layout.item_store_common_v1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStoreCommonV1Binding bind(@NonNull View rootView) {
    // Each lookup records its id so the error names the first missing view.
    int id;
    // Lookups follow the order below, so with both logo and rate absent the message names logo.
    missingId: {
      id = R.id.busy_view;
      OrderBusyStatusView busyView = ViewBindings.findChildViewById(rootView, id);
      if (busyView == null) {
        break missingId;
      }

      id = R.id.custom_flag;
      // findChildViewById casts its result unchecked. If the view at custom_flag is a plain
      // TextView rather than a BLTextView, this assignment throws ClassCastException instead of
      // reaching the null check.
      BLTextView customFlag = ViewBindings.findChildViewById(rootView, id);
      if (customFlag == null) {
        break missingId;
      }

      id = R.id.deduce_delivery_fee;
      AppCompatTextView deduceDeliveryFee = ViewBindings.findChildViewById(rootView, id);
      if (deduceDeliveryFee == null) {
        break missingId;
      }

      id = R.id.dot1;
      BLView dot1 = ViewBindings.findChildViewById(rootView, id);
      if (dot1 == null) {
        break missingId;
      }

      id = R.id.exten_icon;
      ImageView extenIcon = ViewBindings.findChildViewById(rootView, id);
      if (extenIcon == null) {
        break missingId;
      }

      id = R.id.iv_rest;
      ImageView ivRest = ViewBindings.findChildViewById(rootView, id);
      if (ivRest == null) {
        break missingId;
      }

      id = R.id.labels_promotion;
      LablesView labelsPromotion = ViewBindings.findChildViewById(rootView, id);
      if (labelsPromotion == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.line_barrier;
      // A Barrier is a View subclass, so findViewById reaches it like any other child.
      Barrier lineBarrier = ViewBindings.findChildViewById(rootView, id);
      if (lineBarrier == null) {
        break missingId;
      }

      id = R.id.line_work_hour;
      View lineWorkHour = ViewBindings.findChildViewById(rootView, id);
      if (lineWorkHour == null) {
        break missingId;
      }

      id = R.id.ll_work_hour;
      LinearLayoutCompat llWorkHour = ViewBindings.findChildViewById(rootView, id);
      if (llWorkHour == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.logo_store;
      AppCompatImageView logoStore = ViewBindings.findChildViewById(rootView, id);
      if (logoStore == null) {
        break missingId;
      }

      id = R.id.next_service_time_layout;
      ConstraintLayout nextServiceTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (nextServiceTimeLayout == null) {
        break missingId;
      }

      id = R.id.product_barrier;
      Barrier productBarrier = ViewBindings.findChildViewById(rootView, id);
      if (productBarrier == null) {
        break missingId;
      }

      id = R.id.product_recyclerView;
      RecyclerView productRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (productRecyclerView == null) {
        break missingId;
      }

      id = R.id.promotion_layout;
      ConstraintLayout promotionLayout = ViewBindings.findChildViewById(rootView, id);
      if (promotionLayout == null) {
        break missingId;
      }

      id = R.id.rate;
      TextView rate = ViewBindings.findChildViewById(rootView, id);
      if (rate == null) {
        break missingId;
      }

      id = R.id.rate_count;
      AppCompatTextView rateCount = ViewBindings.findChildViewById(rootView, id);
      if (rateCount == null) {
        break missingId;
      }

      id = R.id.sold;
      TextView sold = ViewBindings.findChildViewById(rootView, id);
      if (sold == null) {
        break missingId;
      }

      id = R.id.store_distance;
      TextView storeDistance = ViewBindings.findChildViewById(rootView, id);
      if (storeDistance == null) {
        break missingId;
      }

      id = R.id.store_name;
      TextView storeName = ViewBindings.findChildViewById(rootView, id);
      if (storeName == null) {
        break missingId;
      }

      id = R.id.store_new_flag;
      BLTextView storeNewFlag = ViewBindings.findChildViewById(rootView, id);
      if (storeNewFlag == null) {
        break missingId;
      }

      id = R.id.tv_next_service_time;
      TextView tvNextServiceTime = ViewBindings.findChildViewById(rootView, id);
      if (tvNextServiceTime == null) {
        break missingId;
      }

      id = R.id.view_product;
      // Plain View, so any class at view_product passes. Only its absence stops bind.
      View viewProduct = ViewBindings.findChildViewById(rootView, id);
      if (viewProduct == null) {
        break missingId;
      }

      id = R.id.work_hour;
      TextView workHour = ViewBindings.findChildViewById(rootView, id);
      if (workHour == null) {
        break missingId;
      }

      // The root is cast only after all twenty-six lookups succeed, so a missing child is reported
      // before a wrong root class.
      return new ItemStoreCommonV1Binding((ConstraintLayout) rootView, busyView, customFlag,
          deduceDeliveryFee, dot1, extenIcon, ivRest, labelsPromotion, line, lineBarrier,
          lineWorkHour, llWorkHour, logo, logoStore, nextServiceTimeLayout, productBarrier,
          productRecyclerView, promotionLayout, rate, rateCount, sold, storeDistance, storeName,
          storeNewFlag, tvNextServiceTime, viewProduct, workHour);
    }
    // getResourceName gives a "package:type/entry" string, so the message reads like "Missing
    // required view with ID: <package>:id/product_barrier".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
