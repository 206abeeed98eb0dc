/*
 * Holds typed references to the twenty-five named child views of the
 * item_topic_store_fragment_child_sp layout, plus its ConstraintLayout root. Callers either
 * inflate, which builds the view tree and may attach it to a parent, or call bind on an existing
 * tree. Both paths end in bind, which looks up every child by id in a fixed order. The first id
 * that is not found aborts the lookup and is reported in a NullPointerException, so a binding is
 * only constructed when all children exist.
 */
package com.chaos.module_supper.databinding;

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

import com.chaos.lib_common.widget.LablesView;
import com.chaos.module_common_business.view.OrderBusyStatusView;
import com.chaos.module_supper.R;
import com.noober.background.view.BLFrameLayout;
import com.noober.background.view.BLTextView;
import com.noober.background.view.BLView;

public final class ItemTopicStoreFragmentChildSpBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, as the ViewBinding interface requires; children
   * are reached through the public final fields.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The fields are in alphabetical order of their ids, the same order in which bind checks them.
   */
  @NonNull
  public final OrderBusyStatusView busyView;

  @NonNull
  public final View cover;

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
  public final LablesView labelsScope;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView nextServiceTime;

  @NonNull
  public final ConstraintLayout nextServiceTimeLayout;

  @NonNull
  public final RecyclerView productRecyclerView;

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
  public final ConstraintLayout storeLayout;

  @NonNull
  public final TextView storeName;

  @NonNull
  public final LinearLayout storeNameLayout;

  @NonNull
  public final BLTextView storeNewFlag;

  @NonNull
  public final TextView timeBusi;

  @NonNull
  public final BLTextView tvInRange;

  @NonNull
  public final View view1;

  @NonNull
  public final TextView workHour;

  /**
   * Only bind calls this private constructor, and only after every lookup has returned non-null,
   * so none of the stored references is null.
   */
  private ItemTopicStoreFragmentChildSpBinding(@NonNull ConstraintLayout rootView,
      @NonNull OrderBusyStatusView busyView, @NonNull View cover, @NonNull TextView distance,
      @NonNull BLView dot1, @NonNull BLView dot2, @NonNull ImageView extenIcon,
      @NonNull LablesView labelsPromotion, @NonNull LablesView labelsScope, @NonNull ImageView logo,
      @NonNull TextView nextServiceTime, @NonNull ConstraintLayout nextServiceTimeLayout,
      @NonNull RecyclerView productRecyclerView, @NonNull ConstraintLayout promotionLayout,
      @NonNull TextView rate, @NonNull TextView rest, @NonNull BLFrameLayout restFlag,
      @NonNull TextView sold, @NonNull ConstraintLayout storeLayout, @NonNull TextView storeName,
      @NonNull LinearLayout storeNameLayout, @NonNull BLTextView storeNewFlag,
      @NonNull TextView timeBusi, @NonNull BLTextView tvInRange, @NonNull View view1,
      @NonNull TextView workHour) {
    this.rootView = rootView;
    this.busyView = busyView;
    this.cover = cover;
    this.distance = distance;
    this.dot1 = dot1;
    this.dot2 = dot2;
    this.extenIcon = extenIcon;
    this.labelsPromotion = labelsPromotion;
    this.labelsScope = labelsScope;
    this.logo = logo;
    this.nextServiceTime = nextServiceTime;
    this.nextServiceTimeLayout = nextServiceTimeLayout;
    this.productRecyclerView = productRecyclerView;
    this.promotionLayout = promotionLayout;
    this.rate = rate;
    this.rest = rest;
    this.restFlag = restFlag;
    this.sold = sold;
    this.storeLayout = storeLayout;
    this.storeName = storeName;
    this.storeNameLayout = storeNameLayout;
    this.storeNewFlag = storeNewFlag;
    this.timeBusi = timeBusi;
    this.tvInRange = tvInRange;
    this.view1 = view1;
    this.workHour = workHour;
  }

  /**
   * Returns the same root view that bind was given, narrowed to ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Produces a detached item: with no parent, the inflated root gets no layout params from a
   * parent.
   */
  @NonNull
  public static ItemTopicStoreFragmentChildSpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTopicStoreFragmentChildSpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater only builds layout params from parent. The view is
    // added separately below, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_topic_store_fragment_child_sp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTopicStoreFragmentChildSpBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing child can be reported by name.
    int id;
    // The first null lookup leaves this labeled block with break, which skips the return. Control
    // falls to the throw below, with id still holding the id of the failed lookup.
    missingId: {
      id = R.id.busy_view;
      // findChildViewById searches the root's descendants, not the root itself, and its result
      // type is inferred from the variable. A view with the right id but the wrong class throws
      // ClassCastException here and never reaches the missing-id report.
      OrderBusyStatusView busyView = ViewBindings.findChildViewById(rootView, id);
      if (busyView == null) {
        break missingId;
      }

      id = R.id.cover;
      // cover and view1 are declared as plain View, so a view of any class with these ids is
      // accepted.
      View cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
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

      id = R.id.labels_scope;
      LablesView labelsScope = ViewBindings.findChildViewById(rootView, id);
      if (labelsScope == null) {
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

      id = R.id.store_layout;
      // Lookup order decides which id is reported. If both store_layout and work_hour were
      // missing, only store_layout would be named, because the break happens at the first failure.
      ConstraintLayout storeLayout = ViewBindings.findChildViewById(rootView, id);
      if (storeLayout == null) {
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
      BLTextView storeNewFlag = ViewBindings.findChildViewById(rootView, id);
      if (storeNewFlag == null) {
        break missingId;
      }

      id = R.id.time_busi;
      TextView timeBusi = ViewBindings.findChildViewById(rootView, id);
      if (timeBusi == null) {
        break missingId;
      }

      id = R.id.tvInRange;
      BLTextView tvInRange = ViewBindings.findChildViewById(rootView, id);
      if (tvInRange == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.work_hour;
      TextView workHour = ViewBindings.findChildViewById(rootView, id);
      if (workHour == null) {
        break missingId;
      }

      // Reached only when all twenty-five lookups succeeded. The cast assumes the layout's root is
      // a ConstraintLayout and throws ClassCastException otherwise.
      return new ItemTopicStoreFragmentChildSpBinding((ConstraintLayout) rootView, busyView, cover,
          distance, dot1, dot2, extenIcon, labelsPromotion, labelsScope, logo, nextServiceTime,
          nextServiceTimeLayout, productRecyclerView, promotionLayout, rate, rest, restFlag, sold,
          storeLayout, storeName, storeNameLayout, storeNewFlag, timeBusi, tvInRange, view1,
          workHour);
    }
    // getResourceName returns the full package:type/entry name, for example one ending in id/logo
    // when the logo lookup failed, so the message points at the exact layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    // The method throws rather than returning null, so callers never receive a partly filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
