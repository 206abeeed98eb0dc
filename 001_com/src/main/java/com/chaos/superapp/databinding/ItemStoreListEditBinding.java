/*
 * Wraps the item_store_list_edit layout in an object holding typed references to its root
 * ConstraintLayout and twenty named child views. The inflate methods create the view tree and hand
 * it to bind. bind looks up each child by id in a fixed order and builds the binding only when
 * every one is found; otherwise it throws, naming the first missing id. Callers then read the
 * public fields and getRoot instead of searching the tree themselves.
 */
package com.chaos.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.lib_common.widget.LablesView;
import com.chaos.module_common_business.view.OrderBusyStatusView;
import com.chaos.superapp.R;
import com.noober.background.view.BLCheckBox;
import com.noober.background.view.BLFrameLayout;
import com.noober.background.view.BLView;

public final class ItemStoreListEditBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; it is the same view that was passed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public view field below is set once in the constructor. The constructor runs only after
   * bind has found each of them, so none is null on a built binding.
   */
  @NonNull
  public final OrderBusyStatusView busyView;

  @NonNull
  public final BLCheckBox checkBox;

  @NonNull
  public final TextView distance;

  @NonNull
  public final BLView dot1;

  @NonNull
  public final BLView dot2;

  @NonNull
  public final ImageView extenIcon;

  @NonNull
  public final LablesView labelsPromotion;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView nextServiceTime;

  @NonNull
  public final ConstraintLayout nextServiceTimeLayout;

  @NonNull
  public final ConstraintLayout promotionLayout;

  @NonNull
  public final TextView rate;

  @NonNull
  public final TextView rest;

  @NonNull
  public final BLFrameLayout restFlag;

  @NonNull
  public final TextView sold;

  @NonNull
  public final TextView storeName;

  @NonNull
  public final LinearLayout storeNameLayout;

  @NonNull
  public final TextView storeNewFlag;

  @NonNull
  public final TextView timeBusi;

  @NonNull
  public final TextView workHour;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * was found in the tree; the constructor just stores the references.
   */
  private ItemStoreListEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull OrderBusyStatusView busyView, @NonNull BLCheckBox checkBox,
      @NonNull TextView distance, @NonNull BLView dot1, @NonNull BLView dot2,
      @NonNull ImageView extenIcon, @NonNull LablesView labelsPromotion, @NonNull ImageView logo,
      @NonNull TextView nextServiceTime, @NonNull ConstraintLayout nextServiceTimeLayout,
      @NonNull ConstraintLayout promotionLayout, @NonNull TextView rate, @NonNull TextView rest,
      @NonNull BLFrameLayout restFlag, @NonNull TextView sold, @NonNull TextView storeName,
      @NonNull LinearLayout storeNameLayout, @NonNull TextView storeNewFlag,
      @NonNull TextView timeBusi, @NonNull TextView workHour) {
    this.rootView = rootView;
    this.busyView = busyView;
    this.checkBox = checkBox;
    this.distance = distance;
    this.dot1 = dot1;
    this.dot2 = dot2;
    this.extenIcon = extenIcon;
    this.labelsPromotion = labelsPromotion;
    this.logo = logo;
    this.nextServiceTime = nextServiceTime;
    this.nextServiceTimeLayout = nextServiceTimeLayout;
    this.promotionLayout = promotionLayout;
    this.rate = rate;
    this.rest = rest;
    this.restFlag = restFlag;
    this.sold = sold;
    this.storeName = storeName;
    this.storeNameLayout = storeNameLayout;
    this.storeNewFlag = storeNewFlag;
    this.timeBusi = timeBusi;
    this.workHour = workHour;
  }

  /**
   * Returns the stored outer view; all the child fields live inside this tree.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach, so the root gets no layout params from a container
   * until one adds it.
   */
  @NonNull
  public static ItemStoreListEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used only as a source of layout params; the view is added to it here only when
   * attachToParent is true. A null parent with attachToParent true fails at addView with a
   * NullPointerException.
   */
  @NonNull
  public static ItemStoreListEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate from attaching, so the returned view is always the layout's own
    // root rather than parent, which is what bind needs.
    View root = inflater.inflate(R.layout.item_store_list_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an already inflated tree. Each id is searched under rootView with
   * ViewBindings.findChildViewById, in field order, and the first absent id stops the search. For
   * example, if busy_view is found but check_box is not, id still holds R.id.check_box when the
   * block is left, and later ids are never checked.
   */
  @NonNull
  public static ItemStoreListEditBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept, so the error below can name it.
    int id;
    missingId: {
      id = R.id.busy_view;
      OrderBusyStatusView busyView = ViewBindings.findChildViewById(rootView, id);
      if (busyView == null) {
        break missingId;
      }

      id = R.id.check_box;
      BLCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.distance;
      TextView distance = ViewBindings.findChildViewById(rootView, id);
      if (distance == null) {
        break missingId;
      }

      id = R.id.dot1;
      BLView dot1 = ViewBindings.findChildViewById(rootView, id);
      if (dot1 == null) {
        break missingId;
      }

      id = R.id.dot2;
      BLView dot2 = ViewBindings.findChildViewById(rootView, id);
      if (dot2 == null) {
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

      id = R.id.next_service_time;
      TextView nextServiceTime = ViewBindings.findChildViewById(rootView, id);
      if (nextServiceTime == null) {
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

      id = R.id.rest;
      TextView rest = ViewBindings.findChildViewById(rootView, id);
      if (rest == null) {
        break missingId;
      }

      id = R.id.restFlag;
      BLFrameLayout restFlag = ViewBindings.findChildViewById(rootView, id);
      if (restFlag == null) {
        break missingId;
      }

      id = R.id.sold;
      TextView sold = ViewBindings.findChildViewById(rootView, id);
      if (sold == null) {
        break missingId;
      }

      id = R.id.store_name;
      TextView storeName = ViewBindings.findChildViewById(rootView, id);
      if (storeName == null) {
        break missingId;
      }

      id = R.id.store_name_layout;
      LinearLayout storeNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (storeNameLayout == null) {
        break missingId;
      }

      id = R.id.store_new_flag;
      TextView storeNewFlag = ViewBindings.findChildViewById(rootView, id);
      if (storeNewFlag == null) {
        break missingId;
      }

      id = R.id.time_busi;
      TextView timeBusi = ViewBindings.findChildViewById(rootView, id);
      if (timeBusi == null) {
        break missingId;
      }

      id = R.id.work_hour;
      TextView workHour = ViewBindings.findChildViewById(rootView, id);
      if (workHour == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeeded; the cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new ItemStoreListEditBinding((ConstraintLayout) rootView, busyView, checkBox,
          distance, dot1, dot2, extenIcon, labelsPromotion, logo, nextServiceTime,
          nextServiceTimeLayout, promotionLayout, rate, rest, restFlag, sold, storeName,
          storeNameLayout, storeNewFlag, timeBusi, workHour);
    }
    // Turns the saved numeric id into its full resource name in package:id/entry form, such as the
    // check_box entry in the example above, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // A bind on a tree missing any required view fails here at once, so no caller ever receives a
    // binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
