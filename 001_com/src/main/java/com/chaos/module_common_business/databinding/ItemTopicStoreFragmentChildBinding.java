/*
 * Wraps the store card layout used as a child item in the topic store list. inflate builds the
 * tree and hands its root to bind. bind resolves 26 child views by ID and freezes them into final
 * fields, so callers can use every view without null checks. Lookups, constructor parameters and
 * fields all follow the same alphabetical order of field names. That order decides which view is
 * reported when more than one is missing. Every resource variant of this layout must contain all
 * 26 IDs, or bind throws before any binding exists.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.lib_common.widget.LablesView;
import com.chaos.module_common_business.R;
import com.chaos.module_common_business.view.OrderBusyStatusView;
import com.noober.background.view.BLFrameLayout;
import com.noober.background.view.BLTextView;
import com.noober.background.view.BLView;

/**
 * A view binding class for the layout R.layout.item_topic_store_fragment_child.
 */
@SuppressWarnings("all")
public final class ItemTopicStoreFragmentChildBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final OrderBusyStatusView busyView;

  @NonNull
  public final View cover;

  @NonNull
  public final AppCompatTextView deduceDeliveryFee;

  @NonNull
  public final TextView distance;

  @NonNull
  public final BLView dot2;

  @NonNull
  public final ImageView extenIcon;

  @NonNull
  public final LablesView labelsPromotion;

  @NonNull
  public final View lineWorkHour;

  @NonNull
  public final LinearLayoutCompat llWorkHour;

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
  public final TextView rateCount;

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
   * Private, so instances come only from bind, which guarantees every argument was found.
   * Parameters follow alphabetical field order, the same order bind uses.
   */
  private ItemTopicStoreFragmentChildBinding(@NonNull ConstraintLayout rootView,
      @NonNull OrderBusyStatusView busyView, @NonNull View cover,
      @NonNull AppCompatTextView deduceDeliveryFee, @NonNull TextView distance, @NonNull BLView dot2,
      @NonNull ImageView extenIcon, @NonNull LablesView labelsPromotion, @NonNull View lineWorkHour,
      @NonNull LinearLayoutCompat llWorkHour, @NonNull ImageView logo,
      @NonNull TextView nextServiceTime, @NonNull ConstraintLayout nextServiceTimeLayout,
      @NonNull RecyclerView productRecyclerView, @NonNull ConstraintLayout promotionLayout,
      @NonNull TextView rate, @NonNull TextView rateCount, @NonNull TextView rest,
      @NonNull BLFrameLayout restFlag, @NonNull TextView sold, @NonNull ConstraintLayout storeLayout,
      @NonNull TextView storeName, @NonNull BLTextView storeNewFlag, @NonNull TextView timeBusi,
      @NonNull BLTextView tvInRange, @NonNull View view1, @NonNull TextView workHour) {
    this.rootView = rootView;
    this.busyView = busyView;
    this.cover = cover;
    this.deduceDeliveryFee = deduceDeliveryFee;
    this.distance = distance;
    this.dot2 = dot2;
    this.extenIcon = extenIcon;
    this.labelsPromotion = labelsPromotion;
    this.lineWorkHour = lineWorkHour;
    this.llWorkHour = llWorkHour;
    this.logo = logo;
    this.nextServiceTime = nextServiceTime;
    this.nextServiceTimeLayout = nextServiceTimeLayout;
    this.productRecyclerView = productRecyclerView;
    this.promotionLayout = promotionLayout;
    this.rate = rate;
    this.rateCount = rateCount;
    this.rest = rest;
    this.restFlag = restFlag;
    this.sold = sold;
    this.storeLayout = storeLayout;
    this.storeName = storeName;
    this.storeNewFlag = storeNewFlag;
    this.timeBusi = timeBusi;
    this.tvInRange = tvInRange;
    this.view1 = view1;
    this.workHour = workHour;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTopicStoreFragmentChildBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached from any parent, so the root's XML layout params are not resolved against
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTopicStoreFragmentChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps root pointing at the inflated item rather than at parent. bind
    // depends on that even when the caller asked for attachment.
    View root = inflater.inflate(R.layout.item_topic_store_fragment_child, parent, false);
    if (attachToParent) {
      // Attachment happens manually after inflation, so the returned binding still wraps the item
      // view.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTopicStoreFragmentChildBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.busy_view;
      // Each lookup searches beneath rootView. A null result leaves the labelled block, skipping
      // every later lookup.
      OrderBusyStatusView busyView = ViewBindings.findChildViewById(rootView, id);
      if (busyView == null) {
        break missingId;
      }

      id = R.id.cover;
      View cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.deduce_delivery_fee;
      AppCompatTextView deduceDeliveryFee = ViewBindings.findChildViewById(rootView, id);
      if (deduceDeliveryFee == null) {
        break missingId;
      }

      id = R.id.distance;
      TextView distance = ViewBindings.findChildViewById(rootView, id);
      if (distance == null) {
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
      // The ID mixes snake case and camel case, and the lookup must use that exact spelling.
      RecyclerView productRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (productRecyclerView == null) {
        break missingId;
      }

      id = R.id.promotion_layout;
      ConstraintLayout promotionLayout = ViewBindings.findChildViewById(rootView, id);
      if (promotionLayout == null) {
        break missingId;
      }

      // Lookups run in field order. For example, if both rate and sold are absent, the exception
      // names rate, because rate is checked first.
      id = R.id.rate;
      TextView rate = ViewBindings.findChildViewById(rootView, id);
      if (rate == null) {
        break missingId;
      }

      id = R.id.rate_count;
      TextView rateCount = ViewBindings.findChildViewById(rootView, id);
      if (rateCount == null) {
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
      ConstraintLayout storeLayout = ViewBindings.findChildViewById(rootView, id);
      if (storeLayout == null) {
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

      // Reached only after all 26 lookups succeed. The cast requires the layout's root element to
      // be a ConstraintLayout.
      return new ItemTopicStoreFragmentChildBinding((ConstraintLayout) rootView, busyView, cover,
          deduceDeliveryFee, distance, dot2, extenIcon, labelsPromotion, lineWorkHour, llWorkHour,
          logo, nextServiceTime, nextServiceTimeLayout, productRecyclerView, promotionLayout, rate,
          rateCount, rest, restFlag, sold, storeLayout, storeName, storeNewFlag, timeBusi,
          tvInRange, view1, workHour);
    }
    // id still holds the first missing view's ID, and getResourceName turns it into a readable
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
