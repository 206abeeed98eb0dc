/*
 * Binds the item_coupon_top_more_option layout. inflate builds the tree, and bind finds four
 * children of the root ConstraintLayout in a fixed order: a plain View, a BLLinearLayout and two
 * AppCompatTextViews. bind then constructs the binding from them. A missing id stops the search
 * and is thrown as a NullPointerException with its resource name, so a returned binding has every
 * field set.
 */
package com.chaos.module_common_business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.module_common_business.R;
import com.noober.background.view.BLLinearLayout;

public final class ItemCouponTopMoreOptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so a view of any class under arrow_up satisfies bind.
   */
  @NonNull
  public final View arrowUp;

  /**
   * Looked up under the id llOption. The view there must be a BLLinearLayout or subclass, or bind
   * throws ClassCastException.
   */
  @NonNull
  public final BLLinearLayout llOption;

  @NonNull
  public final AppCompatTextView tvPurchaseRecord;

  @NonNull
  public final AppCompatTextView tvUseRecord;

  /**
   * Private, so only bind creates instances, after every lookup has succeeded.
   */
  private ItemCouponTopMoreOptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull View arrowUp, @NonNull BLLinearLayout llOption,
      @NonNull AppCompatTextView tvPurchaseRecord, @NonNull AppCompatTextView tvUseRecord) {
    this.rootView = rootView;
    this.arrowUp = arrowUp;
    this.llOption = llOption;
    this.tvPurchaseRecord = tvPurchaseRecord;
    this.tvUseRecord = tvUseRecord;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCouponTopMoreOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCouponTopMoreOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the layout's root is what gets bound. Requesting attachment
    // with a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.item_coupon_top_more_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout, and the ids are searched among its children.
   */
  @NonNull
  public static ItemCouponTopMoreOptionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.arrow_up;
      View arrowUp = ViewBindings.findChildViewById(rootView, id);
      if (arrowUp == null) {
        break missingId;
      }

      id = R.id.llOption;
      BLLinearLayout llOption = ViewBindings.findChildViewById(rootView, id);
      if (llOption == null) {
        break missingId;
      }

      id = R.id.tv_purchase_record;
      AppCompatTextView tvPurchaseRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvPurchaseRecord == null) {
        break missingId;
      }

      id = R.id.tv_use_record;
      AppCompatTextView tvUseRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvUseRecord == null) {
        break missingId;
      }

      // The root cast happens only after all four children are found.
      return new ItemCouponTopMoreOptionBinding((ConstraintLayout) rootView, arrowUp, llOption,
          tvPurchaseRecord, tvUseRecord);
    }
    // Example: if only tv_use_record is absent, the first three lookups succeed, id holds
    // R.id.tv_use_record, and the message ends in ":id/tv_use_record".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
