/*
 * Binds the item_order_list layout, a ConstraintLayout root holding two images, seven text views
 * and a line view. Callers get the binding from inflate, which builds the tree from the layout and
 * passes it to bind, or by calling bind on a tree that is already inflated. bind looks up the ten
 * children in a fixed order and throws on the first one that is absent.
 */
package com.chaos.module_shop.databinding;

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

import com.chaos.module_shop.R;

public final class ItemOrderListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView businessLogoIv;

  @NonNull
  public final TextView desTv;

  @NonNull
  public final TextView evaluateTv;

  @NonNull
  public final View lineV;

  @NonNull
  public final ImageView logoIv;

  @NonNull
  public final TextView moneyTv;

  @NonNull
  public final TextView optionTv;

  @NonNull
  public final TextView statusTv;

  @NonNull
  public final TextView storeNameTv;

  @NonNull
  public final TextView timeTv;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private ItemOrderListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView businessLogoIv, @NonNull TextView desTv, @NonNull TextView evaluateTv,
      @NonNull View lineV, @NonNull ImageView logoIv, @NonNull TextView moneyTv,
      @NonNull TextView optionTv, @NonNull TextView statusTv, @NonNull TextView storeNameTv,
      @NonNull TextView timeTv) {
    this.rootView = rootView;
    this.businessLogoIv = businessLogoIv;
    this.desTv = desTv;
    this.evaluateTv = evaluateTv;
    this.lineV = lineV;
    this.logoIv = logoIv;
    this.moneyTv = moneyTv;
    this.optionTv = optionTv;
    this.statusTv = statusTv;
    this.storeNameTv = storeNameTv;
    this.timeTv = timeTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the item is created detached, and attaching it is
    // left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View view = inflater.inflate(R.layout.item_order_list, parent, false);
    // Attaching happens here, after inflation, so bind receives the inflated view rather than the
    // parent.
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static ItemOrderListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.business_logo_iv;
      ImageView businessLogoIv = ViewBindings.findChildViewById(rootView, id);
      if (businessLogoIv == null) {
        break missingId;
      }

      id = R.id.des_tv;
      TextView desTv = ViewBindings.findChildViewById(rootView, id);
      if (desTv == null) {
        break missingId;
      }

      id = R.id.evaluate_tv;
      TextView evaluateTv = ViewBindings.findChildViewById(rootView, id);
      if (evaluateTv == null) {
        break missingId;
      }

      // This id is spelled lineV, unlike the snake_case ids around it, so the layout must use
      // exactly that spelling or this lookup fails.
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

      id = R.id.money_tv;
      TextView moneyTv = ViewBindings.findChildViewById(rootView, id);
      if (moneyTv == null) {
        break missingId;
      }

      id = R.id.option_tv;
      TextView optionTv = ViewBindings.findChildViewById(rootView, id);
      if (optionTv == null) {
        break missingId;
      }

      id = R.id.status_tv;
      TextView statusTv = ViewBindings.findChildViewById(rootView, id);
      if (statusTv == null) {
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

      // The arguments follow the same order as the lookups and the fields. Two TextViews swapped
      // here would still compile, but text would then go to the wrong view.
      return new ItemOrderListBinding((ConstraintLayout) rootView, businessLogoIv, desTv,
          evaluateTv, lineV, logoIv, moneyTv, optionTv, statusTv, storeNameTv, timeTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
