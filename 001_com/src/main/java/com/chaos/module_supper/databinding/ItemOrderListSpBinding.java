/*
 * Binds the item_order_list_sp row: a ConstraintLayout root holding six TextViews, an ImageView, a
 * divider View and a nested RecyclerView. inflate creates the row and passes it to bind, which
 * resolves all nine children by id in a fixed order inside a labeled block. Only when every lookup
 * succeeds does bind cast the root and call the private constructor. The first failed lookup
 * instead ends the block and becomes a NullPointerException naming that id.
 */
package com.chaos.module_supper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.module_supper.R;

public final class ItemOrderListSpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView desTv;

  /**
   * Typed as plain View, so the layout may use any widget for lineV.
   */
  @NonNull
  public final View lineV;

  @NonNull
  public final ImageView logoIv;

  @NonNull
  public final TextView mainStatusTv;

  @NonNull
  public final TextView moneyTv;

  /**
   * Exposed as found; no adapter or layout manager is set on it here.
   */
  @NonNull
  public final RecyclerView optionRecycle;

  @NonNull
  public final TextView secStatusTv;

  @NonNull
  public final TextView storeNameTv;

  @NonNull
  public final TextView timeTv;

  private ItemOrderListSpBinding(@NonNull ConstraintLayout rootView, @NonNull TextView desTv,
      @NonNull View lineV, @NonNull ImageView logoIv, @NonNull TextView mainStatusTv,
      @NonNull TextView moneyTv, @NonNull RecyclerView optionRecycle, @NonNull TextView secStatusTv,
      @NonNull TextView storeNameTv, @NonNull TextView timeTv) {
    this.rootView = rootView;
    this.desTv = desTv;
    this.lineV = lineV;
    this.logoIv = logoIv;
    this.mainStatusTv = mainStatusTv;
    this.moneyTv = moneyTv;
    this.optionRecycle = optionRecycle;
    this.secStatusTv = secStatusTv;
    this.storeNameTv = storeNameTv;
    this.timeTv = timeTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderListSpBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent, so no parent layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderListSpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the row root because attachToRoot is false; parent is consulted only for layout
    // params.
    View root = inflater.inflate(R.layout.item_order_list_sp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderListSpBinding bind(@NonNull View rootView) {
    // On the first missing child, break out and report its id.
    int id;
    missingId: {
      id = R.id.des_tv;
      TextView desTv = ViewBindings.findChildViewById(rootView, id);
      if (desTv == null) {
        break missingId;
      }

      // Unlike its neighbours this id is camel-case, R.id.lineV, and must match the layout's id
      // exactly.
      id = R.id.lineV;
      View lineV = ViewBindings.findChildViewById(rootView, id);
      if (lineV == null) {
        break missingId;
      }

      id = R.id.logo_iv;
      ImageView logoIv = ViewBindings.findChildViewById(rootView, id);
      if (logoIv == null) {
        break missingId;
      }

      id = R.id.main_status_tv;
      TextView mainStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (mainStatusTv == null) {
        break missingId;
      }

      id = R.id.money_tv;
      TextView moneyTv = ViewBindings.findChildViewById(rootView, id);
      if (moneyTv == null) {
        break missingId;
      }

      id = R.id.option_recycle;
      RecyclerView optionRecycle = ViewBindings.findChildViewById(rootView, id);
      if (optionRecycle == null) {
        break missingId;
      }

      id = R.id.sec_status_tv;
      TextView secStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (secStatusTv == null) {
        break missingId;
      }

      id = R.id.store_name_tv;
      TextView storeNameTv = ViewBindings.findChildViewById(rootView, id);
      if (storeNameTv == null) {
        break missingId;
      }

      id = R.id.time_tv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      // All nine children are non-null here; the root cast is the last check and throws
      // ClassCastException for a root that is not a ConstraintLayout.
      return new ItemOrderListSpBinding((ConstraintLayout) rootView, desTv, lineV, logoIv,
          mainStatusTv, moneyTv, optionRecycle, secStatusTv, storeNameTv, timeTv);
    }
    // For example, if money_tv is missing while des_tv through main_status_tv are present, id
    // holds R.id.money_tv and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
