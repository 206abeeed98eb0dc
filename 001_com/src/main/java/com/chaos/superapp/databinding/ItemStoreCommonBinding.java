/*
 * Holds typed references to the store-row views of the item_store_common layout, so callers can
 * fill them without repeated lookups. An instance comes only from bind, and both inflate overloads
 * end there: inflation builds the view tree, bind finds twenty child views by ID, and the private
 * constructor stores them in final fields. Every child lookup must succeed. The first ID that is
 * not found stops the search and raises an exception naming that ID, so a layout edit that drops
 * or renames a view fails at bind time rather than later. getRoot returns the ConstraintLayout
 * that bind received.
 */
package com.chaos.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.lib_common.widget.LablesView;
import com.chaos.module_common_business.view.OrderBusyStatusView;
import com.chaos.superapp.R;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;

public final class ItemStoreCommonBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. getRoot's return type is narrowed to
   * ConstraintLayout because bind casts the root to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final OrderBusyStatusView busyView;

  @NonNull
  public final BLTextView customFlag;

  @NonNull
  public final LinearLayoutCompat customFlagLayout;

  @NonNull
  public final ImageView extenIcon;

  @NonNull
  public final LablesView labelsPromotion;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final BLLinearLayout logoCover;

  @NonNull
  public final ImageView logoCoverIcon;

  @NonNull
  public final AppCompatTextView logoCoverText;

  @NonNull
  public final ConstraintLayout nextServiceTimeLayout;

  @NonNull
  public final ConstraintLayout promotionLayout;

  @NonNull
  public final TextView rate;

  @NonNull
  public final TextView rateUnit;

  @NonNull
  public final TextView sold;

  @NonNull
  public final TextView storeDistance;

  @NonNull
  public final TextView storeName;

  @NonNull
  public final ImageView storeNewFlag;

  @NonNull
  public final BLTextView tvNextServiceTime;

  @NonNull
  public final TextView workHour;

  /**
   * Private, so a binding is built only by bind after all lookups have passed. It stores the given
   * views without checking them again.
   */
  private ItemStoreCommonBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull OrderBusyStatusView busyView, @NonNull BLTextView customFlag,
      @NonNull LinearLayoutCompat customFlagLayout, @NonNull ImageView extenIcon,
      @NonNull LablesView labelsPromotion, @NonNull ImageView logo, @NonNull BLLinearLayout logoCover,
      @NonNull ImageView logoCoverIcon, @NonNull AppCompatTextView logoCoverText,
      @NonNull ConstraintLayout nextServiceTimeLayout, @NonNull ConstraintLayout promotionLayout,
      @NonNull TextView rate, @NonNull TextView rateUnit, @NonNull TextView sold,
      @NonNull TextView storeDistance, @NonNull TextView storeName, @NonNull ImageView storeNewFlag,
      @NonNull BLTextView tvNextServiceTime, @NonNull TextView workHour) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.busyView = busyView;
    this.customFlag = customFlag;
    this.customFlagLayout = customFlagLayout;
    this.extenIcon = extenIcon;
    this.labelsPromotion = labelsPromotion;
    this.logo = logo;
    this.logoCover = logoCover;
    this.logoCoverIcon = logoCoverIcon;
    this.logoCoverText = logoCoverText;
    this.nextServiceTimeLayout = nextServiceTimeLayout;
    this.promotionLayout = promotionLayout;
    this.rate = rate;
    this.rateUnit = rateUnit;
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
    return rootView;
  }

  /**
   * Shorthand for the three-argument form with no parent and no attach. The root's layout params
   * are not resolved against any container, and the caller must add the root to one itself.
   */
  @NonNull
  public static ItemStoreCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStoreCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when a parent is given, so the parent only
    // supplies layout params. Inflating with true would return the parent, but bind needs the
    // layout's own root, so attaching is done afterwards with addView.
    View root = inflater.inflate(R.layout.item_store_common, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStoreCommonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.barrier;
      // findChildViewById searches the views below rootView, not rootView itself, and returns null
      // when nothing matches.
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      // A null here, as with each lookup below, skips all remaining lookups. For example, if the
      // logo view is absent, the views after it are never searched and the exception names
      // R.id.logo.
      if (barrier == null) {
        break missingId;
      }

      id = R.id.busy_view;
      OrderBusyStatusView busyView = ViewBindings.findChildViewById(rootView, id);
      if (busyView == null) {
        break missingId;
      }

      id = R.id.custom_flag;
      BLTextView customFlag = ViewBindings.findChildViewById(rootView, id);
      if (customFlag == null) {
        break missingId;
      }

      id = R.id.custom_flag_layout;
      LinearLayoutCompat customFlagLayout = ViewBindings.findChildViewById(rootView, id);
      if (customFlagLayout == null) {
        break missingId;
      }

      id = R.id.exten_icon;
      ImageView extenIcon = ViewBindings.findChildViewById(rootView, id);
      if (extenIcon == null) {
        break missingId;
      }

      id = R.id.labels_promotion;
      LablesView labelsPromotion = ViewBindings.findChildViewById(rootView, id);
      if (labelsPromotion == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.logo_cover;
      BLLinearLayout logoCover = ViewBindings.findChildViewById(rootView, id);
      if (logoCover == null) {
        break missingId;
      }

      id = R.id.logo_cover_icon;
      ImageView logoCoverIcon = ViewBindings.findChildViewById(rootView, id);
      if (logoCoverIcon == null) {
        break missingId;
      }

      id = R.id.logo_cover_text;
      AppCompatTextView logoCoverText = ViewBindings.findChildViewById(rootView, id);
      if (logoCoverText == null) {
        break missingId;
      }

      id = R.id.next_service_time_layout;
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

      id = R.id.rate_unit;
      TextView rateUnit = ViewBindings.findChildViewById(rootView, id);
      if (rateUnit == null) {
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
      ImageView storeNewFlag = ViewBindings.findChildViewById(rootView, id);
      if (storeNewFlag == null) {
        break missingId;
      }

      id = R.id.tv_next_service_time;
      BLTextView tvNextServiceTime = ViewBindings.findChildViewById(rootView, id);
      if (tvNextServiceTime == null) {
        break missingId;
      }

      id = R.id.work_hour;
      TextView workHour = ViewBindings.findChildViewById(rootView, id);
      if (workHour == null) {
        break missingId;
      }

      // Reached only when all twenty lookups returned views. The cast requires the layout root to
      // be a ConstraintLayout; any other root type throws ClassCastException here.
      return new ItemStoreCommonBinding((ConstraintLayout) rootView, barrier, busyView, customFlag,
          customFlagLayout, extenIcon, labelsPromotion, logo, logoCover, logoCoverIcon,
          logoCoverText, nextServiceTimeLayout, promotionLayout, rate, rateUnit, sold, storeDistance,
          storeName, storeNewFlag, tvNextServiceTime, workHour);
    }
    // getResourceName turns the numeric ID into its full resource name, of the form
    // package:id/name, so the message states which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
