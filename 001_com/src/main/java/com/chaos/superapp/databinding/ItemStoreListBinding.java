/*
 * Holds typed references to the views of the item_store_list layout for one store row: logo, name,
 * rating, promotion labels, busy status, and the service-time and scope sections. inflate builds
 * the tree from R.layout.item_store_list and passes the root to bind. bind resolves each child by
 * id in a fixed order and constructs the holder only when none is missing. Fields are final and
 * assigned once, so an instance always refers to the same tree, and binding a different view needs
 * another bind call.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.lib_common.widget.LablesView;
import com.chaos.module_common_business.view.OrderBusyStatusView;
import com.chaos.superapp.R;
import com.noober.background.view.BLView;

public final class ItemStoreListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Barrier is a ConstraintLayout helper view, so it is found by id like any other child even
   * though it draws nothing.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final TextView busiScope;

  @NonNull
  public final OrderBusyStatusView busyView;

  /**
   * cover is typed as plain View, so the lookup accepts any view class carrying this id.
   */
  @NonNull
  public final View cover;

  @NonNull
  public final BLView dot1;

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
  public final TextView restFlag;

  /**
   * Separate from restFlag: both ids are looked up, and both must be present for bind to succeed.
   */
  @NonNull
  public final TextView restFlagOrignal;

  @NonNull
  public final LinearLayout scope;

  @NonNull
  public final TextView sold;

  @NonNull
  public final TextView speedFlag;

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

  private ItemStoreListBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull TextView busiScope, @NonNull OrderBusyStatusView busyView, @NonNull View cover,
      @NonNull BLView dot1, @NonNull ImageView extenIcon, @NonNull LablesView labelsPromotion,
      @NonNull ImageView logo, @NonNull TextView nextServiceTime,
      @NonNull ConstraintLayout nextServiceTimeLayout, @NonNull ConstraintLayout promotionLayout,
      @NonNull TextView rate, @NonNull TextView restFlag, @NonNull TextView restFlagOrignal,
      @NonNull LinearLayout scope, @NonNull TextView sold, @NonNull TextView speedFlag,
      @NonNull TextView storeName, @NonNull LinearLayout storeNameLayout,
      @NonNull TextView storeNewFlag, @NonNull TextView timeBusi, @NonNull TextView workHour) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.busiScope = busiScope;
    this.busyView = busyView;
    this.cover = cover;
    this.dot1 = dot1;
    this.extenIcon = extenIcon;
    this.labelsPromotion = labelsPromotion;
    this.logo = logo;
    this.nextServiceTime = nextServiceTime;
    this.nextServiceTimeLayout = nextServiceTimeLayout;
    this.promotionLayout = promotionLayout;
    this.rate = rate;
    this.restFlag = restFlag;
    this.restFlagOrignal = restFlagOrignal;
    this.scope = scope;
    this.sold = sold;
    this.speedFlag = speedFlag;
    this.storeName = storeName;
    this.storeNameLayout = storeNameLayout;
    this.storeNewFlag = storeNewFlag;
    this.timeBusi = timeBusi;
    this.workHour = workHour;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attach, giving a detached root without container
   * layout params.
   */
  @NonNull
  public static ItemStoreListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStoreListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. false makes inflate return the inflated root
    // rather than the parent, so bind receives the row's own root. Attaching happens next and
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_store_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree already inflated whose root is a ConstraintLayout. Otherwise the final cast
   * throws ClassCastException, but only after every lookup has passed.
   */
  @NonNull
  public static ItemStoreListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup either yields a view or breaks out of this labeled block, skipping the return
    // and falling through to the exception.
    missingId: {
      // Setting id before each search keeps the failing id available after the break. If barrier
      // through logo resolve but next_service_time does not, id is R.id.next_service_time when
      // control leaves the block.
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.busi_scope;
      TextView busiScope = ViewBindings.findChildViewById(rootView, id);
      if (busiScope == null) {
        break missingId;
      }

      id = R.id.busy_view;
      OrderBusyStatusView busyView = ViewBindings.findChildViewById(rootView, id);
      if (busyView == null) {
        break missingId;
      }

      id = R.id.cover;
      View cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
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

      // Nested layouts are looked up from the root as well, since findChildViewById searches the
      // whole subtree and not only direct children.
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

      id = R.id.restFlag;
      TextView restFlag = ViewBindings.findChildViewById(rootView, id);
      if (restFlag == null) {
        break missingId;
      }

      id = R.id.restFlagOrignal;
      TextView restFlagOrignal = ViewBindings.findChildViewById(rootView, id);
      if (restFlagOrignal == null) {
        break missingId;
      }

      id = R.id.scope;
      LinearLayout scope = ViewBindings.findChildViewById(rootView, id);
      if (scope == null) {
        break missingId;
      }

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

      // Arguments follow the constructor's parameter order. Several share the TextView type, so
      // reordering them would compile yet swap fields such as rate and sold.
      return new ItemStoreListBinding((ConstraintLayout) rootView, barrier, busiScope, busyView,
          cover, dot1, extenIcon, labelsPromotion, logo, nextServiceTime, nextServiceTimeLayout,
          promotionLayout, rate, restFlag, restFlagOrignal, scope, sold, speedFlag, storeName,
          storeNameLayout, storeNewFlag, timeBusi, workHour);
    }
    // Only the first missing id is reported, because the block exits at the first null; restoring
    // that view may expose the next missing one on a later run.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is thrown instead of returning null, so callers never receive a binding
    // with absent views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
