/*
 * Holds typed references to the views of the item_store_home layout: the root ConstraintLayout
 * plus status views, labels, images and text fields for one store entry. inflate builds the tree
 * from R.layout.item_store_home and hands the root to bind. bind looks up every child by id and
 * constructs the holder only once all are found, so each public field is set once and never holds
 * null. Callers reach the tree through getRoot and the fields.
 */
package com.chaos.superapp.databinding;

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

import com.chaos.lib_common.widget.LablesView;
import com.chaos.module_common_business.view.OrderBusyStatusView;
import com.chaos.superapp.R;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;

public final class ItemStoreHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final OrderBusyStatusView busyView;

  @NonNull
  public final OrderBusyStatusView busyViewRed;

  @NonNull
  public final ConstraintLayout coverLayout;

  @NonNull
  public final BLTextView customFlag;

  @NonNull
  public final TextView distance;

  @NonNull
  public final View dot2;

  @NonNull
  public final ImageView imgBg;

  @NonNull
  public final BLLinearLayout infoLayout;

  @NonNull
  public final LablesView labelsPromotion;

  @NonNull
  public final ImageView menuIcon;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView newFlag;

  @NonNull
  public final TextView nextServiceTime;

  @NonNull
  public final BLTextView rate;

  @NonNull
  public final TextView restFlag;

  @NonNull
  public final TextView restTipsTv;

  /**
   * Not looked up by id: bind fills it with the root view itself, so it is the same object getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView sold;

  @NonNull
  public final TextView speedFlag;

  @NonNull
  public final TextView type;

  @NonNull
  public final TextView workHour;

  /**
   * Private, so bind is the only way to get an instance; the arguments are stored in field order
   * with no checks.
   */
  private ItemStoreHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull OrderBusyStatusView busyView, @NonNull OrderBusyStatusView busyViewRed,
      @NonNull ConstraintLayout coverLayout, @NonNull BLTextView customFlag,
      @NonNull TextView distance, @NonNull View dot2, @NonNull ImageView imgBg,
      @NonNull BLLinearLayout infoLayout, @NonNull LablesView labelsPromotion,
      @NonNull ImageView menuIcon, @NonNull TextView name, @NonNull ImageView newFlag,
      @NonNull TextView nextServiceTime, @NonNull BLTextView rate, @NonNull TextView restFlag,
      @NonNull TextView restTipsTv, @NonNull ConstraintLayout rootLayout, @NonNull TextView sold,
      @NonNull TextView speedFlag, @NonNull TextView type, @NonNull TextView workHour) {
    this.rootView = rootView;
    this.busyView = busyView;
    this.busyViewRed = busyViewRed;
    this.coverLayout = coverLayout;
    this.customFlag = customFlag;
    this.distance = distance;
    this.dot2 = dot2;
    this.imgBg = imgBg;
    this.infoLayout = infoLayout;
    this.labelsPromotion = labelsPromotion;
    this.menuIcon = menuIcon;
    this.name = name;
    this.newFlag = newFlag;
    this.nextServiceTime = nextServiceTime;
    this.rate = rate;
    this.restFlag = restFlag;
    this.restTipsTv = restTipsTv;
    this.rootLayout = rootLayout;
    this.sold = sold;
    this.speedFlag = speedFlag;
    this.type = type;
    this.workHour = workHour;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and stays
   * detached.
   */
  @NonNull
  public static ItemStoreHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStoreHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent lets the inflater create root layout params matching the container type. Passing
    // false keeps the result the inflated root instead of the parent, and attaching is done by
    // hand below. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_store_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails with NullPointerException naming the first missing id, and the root must be a
   * ConstraintLayout or the cast throws ClassCastException.
   */
  @NonNull
  public static ItemStoreHomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in this fixed order inside a labeled block. Any null result breaks out past the
    // return, so no partly filled holder escapes.
    missingId: {
      // id is assigned before each lookup so that, on a break, it still holds the id that was not
      // found. For example, if busy_view is present but busy_view_red is not, id ends as
      // R.id.busy_view_red and the message names that resource.
      id = R.id.busy_view;
      OrderBusyStatusView busyView = ViewBindings.findChildViewById(rootView, id);
      if (busyView == null) {
        break missingId;
      }

      id = R.id.busy_view_red;
      OrderBusyStatusView busyViewRed = ViewBindings.findChildViewById(rootView, id);
      if (busyViewRed == null) {
        break missingId;
      }

      id = R.id.cover_layout;
      ConstraintLayout coverLayout = ViewBindings.findChildViewById(rootView, id);
      if (coverLayout == null) {
        break missingId;
      }

      id = R.id.custom_flag;
      BLTextView customFlag = ViewBindings.findChildViewById(rootView, id);
      if (customFlag == null) {
        break missingId;
      }

      id = R.id.distance;
      TextView distance = ViewBindings.findChildViewById(rootView, id);
      if (distance == null) {
        break missingId;
      }

      // dot2 is typed as plain View, so any view class with this id satisfies the lookup.
      id = R.id.dot2;
      View dot2 = ViewBindings.findChildViewById(rootView, id);
      if (dot2 == null) {
        break missingId;
      }

      id = R.id.img_bg;
      ImageView imgBg = ViewBindings.findChildViewById(rootView, id);
      if (imgBg == null) {
        break missingId;
      }

      id = R.id.info_layout;
      BLLinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.labels_promotion;
      LablesView labelsPromotion = ViewBindings.findChildViewById(rootView, id);
      if (labelsPromotion == null) {
        break missingId;
      }

      id = R.id.menu_icon;
      ImageView menuIcon = ViewBindings.findChildViewById(rootView, id);
      if (menuIcon == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.new_flag;
      ImageView newFlag = ViewBindings.findChildViewById(rootView, id);
      if (newFlag == null) {
        break missingId;
      }

      id = R.id.next_service_time;
      TextView nextServiceTime = ViewBindings.findChildViewById(rootView, id);
      if (nextServiceTime == null) {
        break missingId;
      }

      id = R.id.rate;
      BLTextView rate = ViewBindings.findChildViewById(rootView, id);
      if (rate == null) {
        break missingId;
      }

      id = R.id.restFlag;
      TextView restFlag = ViewBindings.findChildViewById(rootView, id);
      if (restFlag == null) {
        break missingId;
      }

      id = R.id.rest_tips_tv;
      TextView restTipsTv = ViewBindings.findChildViewById(rootView, id);
      if (restTipsTv == null) {
        break missingId;
      }

      // The root is reused here instead of being looked up, so this step cannot hit the null
      // break. A root of another type throws ClassCastException here, before the remaining lookups
      // run.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.sold;
      TextView sold = ViewBindings.findChildViewById(rootView, id);
      if (sold == null) {
        break missingId;
      }

      id = R.id.speedFlag;
      TextView speedFlag = ViewBindings.findChildViewById(rootView, id);
      if (speedFlag == null) {
        break missingId;
      }

      id = R.id.type;
      TextView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      id = R.id.work_hour;
      TextView workHour = ViewBindings.findChildViewById(rootView, id);
      if (workHour == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order. Many are TextView, so
      // swapping two of them would compile and silently mislabel fields.
      return new ItemStoreHomeBinding((ConstraintLayout) rootView, busyView, busyViewRed,
          coverLayout, customFlag, distance, dot2, imgBg, infoLayout, labelsPromotion, menuIcon,
          name, newFlag, nextServiceTime, rate, restFlag, restTipsTv, rootLayout, sold, speedFlag,
          type, workHour);
    }
    // Reached only through a break; getResourceName turns the stored id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
