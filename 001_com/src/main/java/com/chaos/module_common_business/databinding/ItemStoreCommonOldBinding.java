/*
 * Binds the item_store_common_old layout to twenty typed child views plus its ConstraintLayout
 * root. inflate expands the layout, attaches it to the parent only on request, and always passes
 * the inflated root to bind. bind looks up each child id in a fixed order and stops at the first
 * one not found, throwing a NullPointerException that names it. Only when every lookup succeeds
 * does it cast the root and call the private constructor. So any instance has all fields set, and
 * none is null.
 */
package com.chaos.module_common_business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.lib_common.widget.LablesView;
import com.chaos.module_common_business.R;
import com.chaos.module_common_business.view.OrderBusyStatusView;
import com.noober.background.view.BLView;

/**
 * Instances come only from bind, directly or through inflate, because the constructor is private.
 */
public final class ItemStoreCommonOldBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final OrderBusyStatusView busyView;

  @NonNull
  public final TextView customFlag;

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
   * Declared as plain View, so any view class at line_work_hour is accepted. The typed fields
   * instead throw ClassCastException in bind when the view at their id has another class.
   */
  @NonNull
  public final View lineWorkHour;

  @NonNull
  public final LinearLayoutCompat llWorkHour;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final ConstraintLayout nextServiceTimeLayout;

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
  public final TextView storeNewFlag;

  @NonNull
  public final TextView tvNextServiceTime;

  @NonNull
  public final TextView workHour;

  /**
   * Arguments are positional and must match the call in bind. Several share a type (TextView,
   * ImageView, ConstraintLayout), so swapping two would still compile but bind the wrong views.
   */
  private ItemStoreCommonOldBinding(@NonNull ConstraintLayout rootView,
      @NonNull OrderBusyStatusView busyView, @NonNull TextView customFlag,
      @NonNull AppCompatTextView deduceDeliveryFee, @NonNull BLView dot1,
      @NonNull ImageView extenIcon, @NonNull ImageView ivRest,
      @NonNull LablesView labelsPromotion, @NonNull View lineWorkHour,
      @NonNull LinearLayoutCompat llWorkHour, @NonNull ImageView logo,
      @NonNull ConstraintLayout nextServiceTimeLayout, @NonNull ConstraintLayout promotionLayout,
      @NonNull TextView rate, @NonNull AppCompatTextView rateCount, @NonNull TextView sold,
      @NonNull TextView storeDistance, @NonNull TextView storeName,
      @NonNull TextView storeNewFlag, @NonNull TextView tvNextServiceTime,
      @NonNull TextView workHour) {
    this.rootView = rootView;
    this.busyView = busyView;
    this.customFlag = customFlag;
    this.deduceDeliveryFee = deduceDeliveryFee;
    this.dot1 = dot1;
    this.extenIcon = extenIcon;
    this.ivRest = ivRest;
    this.labelsPromotion = labelsPromotion;
    this.lineWorkHour = lineWorkHour;
    this.llWorkHour = llWorkHour;
    this.logo = logo;
    this.nextServiceTimeLayout = nextServiceTimeLayout;
    this.promotionLayout = promotionLayout;
    this.rate = rate;
    this.rateCount = rateCount;
    this.sold = sold;
    this.storeDistance = storeDistance;
    this.storeName = storeName;
    this.storeNewFlag = storeNewFlag;
    this.tvNextServiceTime = tvNextServiceTime;
    this.workHour = workHour;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root that bind cast; the root is not exposed through any public field.
    return rootView;
  }

  @NonNull
  public static ItemStoreCommonOldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStoreCommonOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is always the inflated root. The parent is used
    // only to build its layout params, and addView does the attaching afterwards.
    View root = inflater.inflate(R.layout.item_store_common_old, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStoreCommonOldBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error names the first missing view.
    int id;
    // Lookups run in the order below, so when several ids are absent the message names the
    // earliest. For example, with both logo and rate missing it reports logo.
    missingId: {
      id = R.id.busy_view;
      // findChildViewById searches the root's children and their descendants and returns the first
      // match in child order. Its result is cast unchecked to the local's type, so a view of
      // another class here raises ClassCastException.
      OrderBusyStatusView busyView = ViewBindings.findChildViewById(rootView, id);
      if (busyView == null) {
        break missingId;
      }

      id = R.id.custom_flag;
      TextView customFlag = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.next_service_time_layout;
      // This nested ConstraintLayout is a child found like any other, distinct from the root that
      // bind casts at the end.
      ConstraintLayout nextServiceTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (nextServiceTimeLayout == null) {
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
      TextView storeNewFlag = ViewBindings.findChildViewById(rootView, id);
      if (storeNewFlag == null) {
        break missingId;
      }

      id = R.id.tv_next_service_time;
      TextView tvNextServiceTime = ViewBindings.findChildViewById(rootView, id);
      if (tvNextServiceTime == null) {
        break missingId;
      }

      id = R.id.work_hour;
      TextView workHour = ViewBindings.findChildViewById(rootView, id);
      if (workHour == null) {
        break missingId;
      }

      // The root cast happens only after all twenty lookups succeed, so a missing child is
      // reported ahead of a wrong root class.
      return new ItemStoreCommonOldBinding((ConstraintLayout) rootView, busyView, customFlag,
          deduceDeliveryFee, dot1, extenIcon, ivRest, labelsPromotion, lineWorkHour, llWorkHour,
          logo, nextServiceTimeLayout, promotionLayout, rate, rateCount, sold, storeDistance,
          storeName, storeNewFlag, tvNextServiceTime, workHour);
    }
    // getResourceName yields a "package:type/entry" string, so the message reads like "Missing
    // required view with ID: <package>:id/logo".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
