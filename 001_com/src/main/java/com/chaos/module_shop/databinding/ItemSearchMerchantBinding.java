/*
 * Wraps one inflated item_search_merchant layout, exposing thirteen required views found by id
 * under a ConstraintLayout root. These include text views, two image views, a RecyclerView, a
 * LablesView from lib_common, and nested LinearLayout and ConstraintLayout containers. The two
 * inflate overloads create the tree and pass it to bind, while bind can also wrap a tree inflated
 * elsewhere, such as a recycled list row. bind checks every id in a fixed order and either returns
 * a binding with all thirteen fields filled or throws naming the first missing id. The constructor
 * is private, so bind is the only way to get an instance.
 */
package com.chaos.module_shop.databinding;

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
import com.chaos.module_shop.R;

public final class ItemSearchMerchantBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the supplied view to ConstraintLayout only after all thirteen
   * lookups succeed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView busiScope;

  @NonNull
  public final TextView counts;

  @NonNull
  public final ImageView extenIcon;

  /**
   * A LablesView from lib_common; the id lookup returns it typed through the generic return of
   * findChildViewById.
   */
  @NonNull
  public final LablesView labelsPromotion;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final RecyclerView productList;

  /**
   * A nested ConstraintLayout found by id inside the root, not the root itself.
   */
  @NonNull
  public final ConstraintLayout promotionLayout;

  @NonNull
  public final TextView rate;

  @NonNull
  public final LinearLayout scope;

  /**
   * A second nested ConstraintLayout, separate from both promotionLayout and the root.
   */
  @NonNull
  public final ConstraintLayout storeLayout;

  @NonNull
  public final TextView storeName;

  @NonNull
  public final LinearLayout storeNameLayout;

  @NonNull
  public final TextView workHour;

  /**
   * Parameters follow the same order as the lookups in bind; every one is non-null because bind
   * throws before this call if any lookup fails.
   */
  private ItemSearchMerchantBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView busiScope, @NonNull TextView counts, @NonNull ImageView extenIcon,
      @NonNull LablesView labelsPromotion, @NonNull ImageView logo,
      @NonNull RecyclerView productList, @NonNull ConstraintLayout promotionLayout,
      @NonNull TextView rate, @NonNull LinearLayout scope, @NonNull ConstraintLayout storeLayout,
      @NonNull TextView storeName, @NonNull LinearLayout storeNameLayout,
      @NonNull TextView workHour) {
    this.rootView = rootView;
    this.busiScope = busiScope;
    this.counts = counts;
    this.extenIcon = extenIcon;
    this.labelsPromotion = labelsPromotion;
    this.logo = logo;
    this.productList = productList;
    this.promotionLayout = promotionLayout;
    this.rate = rate;
    this.scope = scope;
    this.storeLayout = storeLayout;
    this.storeName = storeName;
    this.storeNameLayout = storeNameLayout;
    this.workHour = workHour;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchMerchantBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the root has no container layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchMerchantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the item root itself, which bind expects; the
    // parent only supplies layout params. attachToParent true with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.item_search_merchant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchMerchantBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first, so a null result breaks to the throw with id naming that
    // view. Lookups run in id name order from busi_scope to work_hour. Example: if both logo and
    // rate are missing, the break happens at logo and only logo is reported.
    missingId: {
      id = R.id.busi_scope;
      // findChildViewById returns a generic type, so a view with the right id but a different
      // class fails with ClassCastException at this assignment, not with the missing-view message.
      TextView busiScope = ViewBindings.findChildViewById(rootView, id);
      if (busiScope == null) {
        break missingId;
      }

      id = R.id.counts;
      TextView counts = ViewBindings.findChildViewById(rootView, id);
      if (counts == null) {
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

      id = R.id.product_list;
      RecyclerView productList = ViewBindings.findChildViewById(rootView, id);
      if (productList == null) {
        break missingId;
      }

      id = R.id.promotion_layout;
      // Searched below the root, since findChildViewById skips the root view itself.
      ConstraintLayout promotionLayout = ViewBindings.findChildViewById(rootView, id);
      if (promotionLayout == null) {
        break missingId;
      }

      id = R.id.rate;
      TextView rate = ViewBindings.findChildViewById(rootView, id);
      if (rate == null) {
        break missingId;
      }

      id = R.id.scope;
      LinearLayout scope = ViewBindings.findChildViewById(rootView, id);
      if (scope == null) {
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

      id = R.id.work_hour;
      TextView workHour = ViewBindings.findChildViewById(rootView, id);
      if (workHour == null) {
        break missingId;
      }

      // The root cast comes last, so a wrong root type is reported only when no child is missing.
      return new ItemSearchMerchantBinding((ConstraintLayout) rootView, busiScope, counts,
          extenIcon, labelsPromotion, logo, productList, promotionLayout, rate, scope, storeLayout,
          storeName, storeNameLayout, workHour);
    }
    // Builds the message from the resource name of the first missing id, for example
    // package:id/store_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
