/*
 * Wraps the item_search_merchant_back_sp layout so adapter or screen code can reach its root
 * ConstraintLayout and 22 descendant views through typed final fields. inflate turns the layout
 * into a view tree and always finishes in bind. bind looks up each required child by ID, in a
 * fixed order. If a lookup fails, bind throws and names that ID. If all succeed, it passes every
 * view to the private constructor. The binding holds only view references and no state of its own.
 * Filling in text, images and list contents is left to the caller.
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
import com.chaos.module_supper.R;

public final class ItemSearchMerchantBackSpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView busiScope;

  @NonNull
  public final TextView counts;

  /**
   * Typed as plain View, so any kind of view carrying the cover ID satisfies bind.
   */
  @NonNull
  public final View cover;

  @NonNull
  public final ImageView extenIcon;

  /**
   * Typed as the custom LablesView, so bind's lookup is cast to that class and the layout must put
   * a LablesView under labels_promotion.
   */
  @NonNull
  public final LablesView labelsPromotion;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView nextServiceTime;

  @NonNull
  public final ConstraintLayout nextServiceTimeLayout;

  /**
   * Only the RecyclerView is found here. bind sets no adapter or layout manager, so the caller
   * must supply them before items show.
   */
  @NonNull
  public final RecyclerView productList;

  @NonNull
  public final ConstraintLayout promotionLayout;

  @NonNull
  public final TextView rate;

  @NonNull
  public final TextView rest;

  @NonNull
  public final TextView restOrignal;

  @NonNull
  public final LinearLayout scope;

  @NonNull
  public final TextView sold;

  @NonNull
  public final TextView speedFlag;

  @NonNull
  public final ConstraintLayout storeLayout;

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
   * Private and called only from bind, which guarantees every argument is non-null by the time it
   * runs.
   */
  private ItemSearchMerchantBackSpBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView busiScope, @NonNull TextView counts, @NonNull View cover,
      @NonNull ImageView extenIcon, @NonNull LablesView labelsPromotion, @NonNull ImageView logo,
      @NonNull TextView nextServiceTime, @NonNull ConstraintLayout nextServiceTimeLayout,
      @NonNull RecyclerView productList, @NonNull ConstraintLayout promotionLayout,
      @NonNull TextView rate, @NonNull TextView rest, @NonNull TextView restOrignal,
      @NonNull LinearLayout scope, @NonNull TextView sold, @NonNull TextView speedFlag,
      @NonNull ConstraintLayout storeLayout, @NonNull TextView storeName,
      @NonNull LinearLayout storeNameLayout, @NonNull TextView storeNewFlag,
      @NonNull TextView timeBusi, @NonNull TextView workHour) {
    this.rootView = rootView;
    this.busiScope = busiScope;
    this.counts = counts;
    this.cover = cover;
    this.extenIcon = extenIcon;
    this.labelsPromotion = labelsPromotion;
    this.logo = logo;
    this.nextServiceTime = nextServiceTime;
    this.nextServiceTimeLayout = nextServiceTimeLayout;
    this.productList = productList;
    this.promotionLayout = promotionLayout;
    this.rate = rate;
    this.rest = rest;
    this.restOrignal = restOrignal;
    this.scope = scope;
    this.sold = sold;
    this.speedFlag = speedFlag;
    this.storeLayout = storeLayout;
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
   * Inflates without a parent and without attaching. It suits callers that add the root to a
   * container themselves.
   */
  @NonNull
  public static ItemSearchMerchantBackSpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchMerchantBackSpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that bind receives the inflated root itself. Attachment
    // happens separately when attachToParent is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.item_search_merchant_back_sp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchMerchantBackSpBinding bind(@NonNull View rootView) {
    // id holds the last looked-up ID, reported if that view is missing.
    int id;
    // The labelled block lets any failed lookup jump straight to the error path below. id always
    // holds the ID of the lookup that just ran, so it names the first missing view. For example,
    // if all views through speedFlag are found but store_layout is absent, id equals
    // R.id.store_layout at the break, and none of the six remaining views is searched.
    missingId: {
      id = R.id.busi_scope;
      TextView busiScope = ViewBindings.findChildViewById(rootView, id);
      if (busiScope == null) {
        break missingId;
      }

      id = R.id.counts;
      TextView counts = ViewBindings.findChildViewById(rootView, id);
      if (counts == null) {
        break missingId;
      }

      id = R.id.cover;
      View cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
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

      id = R.id.product_list;
      RecyclerView productList = ViewBindings.findChildViewById(rootView, id);
      if (productList == null) {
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

      // The field keeps the layout ID's spelling, converted to camel case.
      id = R.id.restOrignal;
      TextView restOrignal = ViewBindings.findChildViewById(rootView, id);
      if (restOrignal == null) {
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

      // The cast fixes the root type. A layout whose root is not a ConstraintLayout fails here
      // with ClassCastException rather than with the missing-view error.
      return new ItemSearchMerchantBackSpBinding((ConstraintLayout) rootView, busiScope, counts,
          cover, extenIcon, labelsPromotion, logo, nextServiceTime, nextServiceTimeLayout,
          productList, promotionLayout, rate, rest, restOrignal, scope, sold, speedFlag,
          storeLayout, storeName, storeNameLayout, storeNewFlag, timeBusi, workHour);
    }
    // getResourceName turns the numeric ID into a readable name of the form package:id/entry. A
    // missing store_layout therefore yields a message ending in id/store_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
